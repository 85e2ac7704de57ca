package com.garvarex.cktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * List player whose cover is an image loaded from the video's cover url.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView coverImage;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverImage);
    }

    /**
     * 加载封面: coverUrl of the video at url; res shows while it loads and when it fails.
     */
    public void loadCoverImage(String url, String coverUrl, int res) {
        Glide.with(getContext()).load(coverUrl).placeholder(res).error(res).into(coverImage);
    }
}
