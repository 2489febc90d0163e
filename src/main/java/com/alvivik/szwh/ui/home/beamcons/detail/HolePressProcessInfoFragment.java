/*
 * Fragment that only supplies the `fragment_hole_press_process_info` layout. Its `init`, re-login
 * and visibility hooks are empty, so nothing in the layout is filled in or refreshed from code.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;

import java.util.List;

public class HolePressProcessInfoFragment extends BaseWisdomSiteFragment {

    @Override
    public int getContentView() {
        return R.layout.fragment_hole_press_process_info;
    }

    @Override
    public void init() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> hideLayouts) {

    }

    @Override
    public void setUserVisibleStatus(boolean b) {

    }
}
