// Stand-in for youth Banner 1.4.x (com.youth.banner): shows one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one item of the banner's image list into a page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
