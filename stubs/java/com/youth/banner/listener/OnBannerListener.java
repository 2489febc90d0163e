// Small stand-in for Banner 1.x's OnBannerListener, written for this app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
