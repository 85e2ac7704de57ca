// Stand-in for youth Banner 1.4.x (com.youth.banner): told which banner page was tapped.
package com.youth.banner.listener;

/**
 * Told the position of a tapped page in the list given to Banner.setImages.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
