/*
 * Shows one measured test zone, read only. init fills the header from the launching Intent's
 * extras and builds a four-column grid over the points list. It then shows progress and asks
 * SteelLogic for the zone's points, tagged with R.id.survey_see_data. When that reply arrives,
 * onSuccessResponse refills points in place; an error reply only toasts the server message.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gallelor.bean.SurveySeeBean;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.SeeTestZoneAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看测区数据：一个已测测区的 16 个回弹值（四列），以及构件和测区的信息。
 * 由测区列表打开，extras 与开始检测页相同（autorecordno、structureNamePile、number、goujian、
 * componentId、surveyAreaId），另有测区的更新时间 updataTime。
 */
public class SeeTestZoneNewActivity extends BaseWisdomSiteActivity {

    /**
     * Created in init and used for the single request this screen makes.
     */
    private SteelLogic steelLogic;
    private SeeTestZoneAdapter adapter;
    /**
     * Passed to the adapter in init, then only cleared and refilled in place, each time followed
     * by notifyDataSetChanged.
     */
    private final List<SurveySeeBean> points = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_see_test_zone;
    }

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        Intent intent = getIntent();
        // -1 means the extra is missing; in that case the zone-number view keeps its layout text.
        int number = intent.getIntExtra("number", -1);
        if (number != -1) {
            ((TextView) findViewById(R.id.testZoneNumber_value)).setText("测区序号：" + number);
        }
        // Header values go through setText, so a null, empty or "null" extra shows as blank.
        setText(R.id.tv_his_num, intent.getStringExtra("structureNamePile"));
        setText(R.id.project_rwbh_value, intent.getStringExtra("autorecordno"));
        setText(R.id.component_jgbw_value, intent.getStringExtra("goujian"));
        setText(R.id.testZoneDate_value, intent.getStringExtra("updataTime"));

        SuperRecyclerView recyclerView = findViewById(R.id.recycler_test_zone);
        // Four columns, so the sixteen values of a zone fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Refresh and load-more are off because all points come in one reply.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter = new SeeTestZoneAdapter(mContext, points);
        recyclerView.setAdapter(adapter);

        showProgress();
        // surveyAreaId is passed on as is, even when the extra is missing and the id is null.
        steelLogic.reboundMeasuringPointList(intent.getStringExtra("surveyAreaId"), R.id.survey_see_data);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) || "null".equals(text) ? "" : text);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("查看测区")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Only this request id is handled here; any other success message goes to the superclass
        // alone.
        if (msg.what == R.id.survey_see_data) {
            // 测点列表是整个返回体（rows），按测点顺序排列
            BaseDailyPageBean<SurveySeeBean> page = (BaseDailyPageBean<SurveySeeBean>) msg.obj;
            points.clear();
            // Null rows leave the grid empty instead of throwing.
            if (page.getRows() != null) {
                points.addAll(page.getRows());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Assumes msg.obj is a BaseResult and toasts its message.
        AppUtil.toast(mContext, ((BaseResult) msg.obj).getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
