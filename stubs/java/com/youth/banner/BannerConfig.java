// Small stand-in for Banner 1.x's BannerConfig, written for this app's calls.
package com.youth.banner;

/** Values for setBannerStyle and setIndicatorGravity. */
public class BannerConfig {
    /** Style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravities. */
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
