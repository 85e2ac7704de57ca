package com.garvarex.cktv.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathFromUriUtils {

    /**
     * File path of a picked image: a file Uri gives its path; a media document Uri (from
     * ACTION_OPEN_DOCUMENT) or a content Uri is looked up in the MediaStore DATA column. Null when
     * nothing is found.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A media document id looks like "image:123"; the part after ':' is the MediaStore _id.
            args = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
            selection = MediaStore.Images.Media._ID + "=?";
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
