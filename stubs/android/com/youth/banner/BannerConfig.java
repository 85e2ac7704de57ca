// Stand-in for youth Banner 1.4.x (com.youth.banner): the banner's style values.
package com.youth.banner;

/**
 * Values for Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /** A row of dots, the current page's one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** For Banner.setIndicatorGravity: the dots at the right. */
    public static final int RIGHT = 7;
}
