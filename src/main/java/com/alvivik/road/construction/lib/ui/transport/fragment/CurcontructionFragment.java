/*
 * Shows playback controls: a start button that expands the control bar, and two groups of text
 * options, playback speed and day range, each with one highlighted option. init fills the two id
 * groups. onClick routes each tap either to the bar change or to setTextColor with the matching
 * group.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;

import java.util.List;

/**
 * 当前施工: 播放控制, 播放速度和日期选择
 */

public class CurcontructionFragment extends BaseFragment {
    @BindView(R2.id.lin_play_back_speed)
    LinearLayout speedLayout;
    @BindView(R2.id.rel_play_controller)
    RelativeLayout layoutPlayController;
    /**
     * Four speed option ids, filled in init; setTextColor highlights one of them at a time.
     */
    private int[] resid;// 控制播放速度

    /**
     * Four day-range option ids, handled the same way as resid.
     */
    private int[] dayResid;//控制展示哪天的数据
    @Override
    protected void afterReloginAction(List<Integer> falseActions) {

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    public int getContentView() {
        return R.layout.road_activity_his_playback;
    }

    @Override
    public void init() {
        // Both arrays must be filled before any option click, since setTextColor iterates the one
        // it is given.
        resid = new int[]{R.id.text_speed_half,R.id.text_speed_one,
                R.id.text_speed_two,R.id.text_speed_four};
        dayResid = new int[]{R.id.text_custom_time,R.id.text_day_before,R.id.text_day_three,
                R.id.text_day_seven};
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    /**
     * 设置 播放控制布局的高度信息
     *
     * @param height 高度信息
     */
    private void setControlHeight(int height) {
        // The cast assumes layoutPlayController's parent is a FrameLayout. Any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = null;
        layoutParams = (FrameLayout.LayoutParams) layoutPlayController.getLayoutParams();
        // The height is in pixels from the caller, for example dpTopx(74) when playback starts.
        layoutParams.height = height;
        layoutParams.width = DisplayUtil.getScreenHeightPx(getActivity(), false);
        // Setting the params back is what applies the new size.
        layoutPlayController.setLayoutParams(layoutParams);
    }
    @OnClick({R2.id.lin_play_back_speed, R2.id.iv_start_play,R2.id.text_speed_half, R2.id.text_speed_two,R2.id.text_speed_one,
            R2.id.text_speed_four,R2.id.text_custom_time,R2.id.text_day_before,R2.id.text_day_three,
            R2.id.text_day_seven,
    })
    public void onClick(View view) {
        int id = view.getId();
        // Starting play needs layoutPlayController to have at least three children: child 1 is
        // hidden and child 2 is shown. A tap on lin_play_back_speed matches no branch.
        if (id == R.id.iv_start_play) {
            // 设置播放条显示的信息
            setControlHeight(DisplayUtil.dpTopx(74));
            layoutPlayController.getChildAt(1).setVisibility(View.GONE);
            layoutPlayController.getChildAt(2).setVisibility(View.VISIBLE);
        } else if (id == R.id.text_speed_half || id == R.id.text_speed_one
                || id == R.id.text_speed_two || id == R.id.text_speed_four) {
            setTextColor(view,resid);
        } else if (id == R.id.text_day_before || id == R.id.text_day_three
                || id == R.id.text_day_seven || id == R.id.text_custom_time) {
            //改变选中之后的状态颜色
            setTextColor(view,dayResid);
        }
    }

    /**
     * The tapped view gets 14dp white text and every other id in the group gets 12dp dark gray.
     * For example, tapping text_speed_two leaves text_speed_half, text_speed_one and
     * text_speed_four at 12dp gray.
     */
    private void setTextColor(View view,int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            // Each id is looked up in the whole activity, so every id in ids must be present
            // there; otherwise findViewById returns null and the next call throws.
            TextView textView = getActivity().findViewById(ids[i]);
            if (ids[i] == view.getId()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                textView.setTextColor(getResources().getColor(R.color.text_dark_gray));
            }
        }
    }
}
