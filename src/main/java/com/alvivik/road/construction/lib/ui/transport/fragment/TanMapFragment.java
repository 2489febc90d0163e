/*
 * Map screen that adds a white bottom info panel, inflated from a separate layout, across the full
 * width of layout_container and pinned to its bottom edge. Its lifecycle hooks are empty.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;

import java.util.List;

public class TanMapFragment extends BaseFragment {
    @BindView(R2.id.layout_container)
    RelativeLayout layoutContainer;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_map_tan;
    }

    @Override
    public void init() {
        // Inflating without a parent drops the panel's own root layout params, so the params built
        // below decide its size and position.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_bottom_compaction_info, null, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        // Full width and wrap-content height, aligned to the parent bottom, so the panel sits over
        // the lower part of the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutContainer.addView(view, params);

    }

    /**
     * These BaseFragment hooks are left empty.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    protected void onInvaildToken() {

    }
}
