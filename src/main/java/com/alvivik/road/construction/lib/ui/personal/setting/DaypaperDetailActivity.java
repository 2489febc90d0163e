/*
 * Daily report detail screen. init hides both list views, puts today's date in formDate and loads
 * the report. The toolbar's 筛选 action opens the end drawer, and the drawer's confirm button closes
 * it and loads again with the chosen date. Each load shows progress and asks PersonalLogic for the
 * report under get_project_daily_by_date. The reply toggles the empty view and sets the header
 * text.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.PersonalLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayDataBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.expandheader.PinnedHeaderRecyclerView;

import java.util.Date;

/**
 * 日报详情：右侧抽屉里选日期，确定后查当天的项目日报并显示得分；没有数据时显示缺省页
 */
public class DaypaperDetailActivity extends BaseRoadConstructionActivity {

    LinearLayout layoutTitle;
    TextView textView;
    ExpandableListView expandableListView;
    PinnedHeaderRecyclerView recyclerView;
    RelativeLayout emptyView;
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formBname;
    FormActionLayout formChoose;
    FormActionLayout formDate;

    private PersonalLogic personalLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daypaper_detail;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("日报详情")
                .setShowRightAction(true).setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.END);
                    }
                }).build();
    }

    @Override
    public void init() {
        personalLogic = registLogic(new PersonalLogic(this, mContext));
        expandableListView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Uses the same yyyy-MM-dd pattern as the picker, so the request always sends one date
        // format.
        formDate.setShowText(DateUtil.getDateStringGiven(new Date(), "yyyy-MM-dd"));
        formDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Picking a date only updates the text; no request is made until the confirm
                // button is pressed.
                formDate.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
            }
        });
        loadDaily();
    }

    private void loadDaily() {
        showProgress();
        // tenderid is sent as null, and the date is read back from formDate's text, so whatever
        // date is shown is the one queried.
        personalLogic.getProjectDailyByDate(null, formDate.getShowText(), R.id.get_project_daily_by_date);
    }

    public void onClick(View view) {
        // Only the drawer's confirm button is handled; any other id is ignored.
        if (view.getId() == R.id.choose_btn_sure) {
            drawerLayout.closeDrawer(Gravity.END);
            loadDaily();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // super runs first, so the base handling comes before this screen's own.
        super.onSuccessResponse(msg);
        if (msg.what == R.id.get_project_daily_by_date) {
            DayDataBean bean = (DayDataBean) ((BaseResult) msg.obj).getData();
            // A null bean or an empty score counts as no data: the empty view is shown and the
            // header shows just the queried date. Otherwise the header reads the bean's date, two
            // spaces, 得分： and the score, e.g. a score of 92 ends in "得分：92".
            boolean empty = bean == null || AppUtil.isEmpty(bean.getScore());
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            textView.setText(empty ? formDate.getShowText() : bean.getDate() + "  得分：" + bean.getScore());
        }
    }
}
