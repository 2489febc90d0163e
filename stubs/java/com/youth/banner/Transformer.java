// Small stand-in for Banner 1.x's Transformer, written for this app's calls.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for setBannerAnimation. */
public class Transformer {
    /** Plain sliding pages. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
