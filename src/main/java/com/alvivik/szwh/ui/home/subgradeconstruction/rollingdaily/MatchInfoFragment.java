/*
 * Shows one machine's details on a pager page. init first measures the content view so
 * getContentViewHeight can report its natural height. It then writes the name, speed, hours and
 * vcv labels of the MatchineBean stored in the arguments into four option rows.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.MatchineBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

public class MatchInfoFragment extends BaseWisdomSiteFragment {

    @BindView(R.id.lin_matchine_info)
    LinearLayout layoutMatchine;

    @BindView(R.id.option_ylj_name)
    OptionLayout optYljname;
    @BindView(R.id.option_ylj_speed)
    OptionLayout optYljspeed;
    @BindView(R.id.option_ylj_time)
    OptionLayout optYljtime;
    @BindView(R.id.option_ylj_vcv)
    OptionLayout optYljvcv;

    private int contentViewHeight;
    /**
     * Stays 0 until init has measured the content view.
     */
    public int getContentViewHeight() {
        return contentViewHeight;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_matchine_info;
    }

    @Override
    public void init() {
        //如果打开的此页面是滚动布局中的一个 就需要手动调用以下两句  手动测量一次布局的高度  这样在外层嵌套滚动view里面才能获取到此高度
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the height is what the layout asks
        // for with no parent limit; it is taken before the rows get their text.
        contentViewHeight = contentView.getMeasuredHeight();

        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchineBean bean = (MatchineBean) bundle.getSerializable(Constants.FRAGMENT_NAME);
            if (bean != null) {
                // Null or empty values are shown as a single space; a missing bundle or bean
                // leaves the rows as the layout defines them.
                optYljname.setEditText(TextUtils.isEmpty(bean.getMachineName())?" ":bean.getMachineName());
                optYljspeed.setEditText(TextUtils.isEmpty(bean.getSpeedLabel())?" ":bean.getSpeedLabel());
                optYljtime.setEditText(TextUtils.isEmpty(bean.getHoursLabel())?" ":bean.getHoursLabel());
                optYljvcv.setEditText(TextUtils.isEmpty(bean.getVcvLabel())?" ":bean.getVcvLabel());
            }

        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    protected void afterReLoginAction(List<Integer> methodNameList) {

    }
}
