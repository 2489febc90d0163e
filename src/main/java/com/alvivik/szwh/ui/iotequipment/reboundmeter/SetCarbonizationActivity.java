/*
 * Lets the user set the carbonation depth of each test zone of one component, then save them all
 * at once. init reads componentId and loads the zones in one request tagged get_survey_list. It
 * also sends item clicks to a number dialog and the save button to save. The dialog writes a valid
 * number back into the zone object in areas, and save builds one CarComitBean per zone from that
 * same list. Edits therefore live only in memory until the save request goes out; its reply shows
 * a success tip, and errors toast the server message.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.bean.CarComitBean;
import com.gallelor.bean.SuurveyAreaHttpBean;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.SetCarBonizationAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置碳化深度：列出构件的全部测区（序号与碳化深度，空为 0.0），点一个测区录入它的碳化深度（mm），
 * 保存时把每个测区的碳化深度一起提交。extras：componentId、StructureNameAndPile。
 */
public class SetCarbonizationActivity extends BaseWisdomSiteActivity {

    private SteelLogic steelLogic;
    private SetCarBonizationAdapter adapter;
    /**
     * Used both by the list and by save; dialog edits change these zone objects directly.
     */
    private final List<SuurveyAreaHttpBean.RowsBean> areas = new ArrayList<>();
    /**
     * Read from the Intent and sent with every zone on save.
     */
    private String componentId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_carbonization;
    }

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        componentId = getIntent().getStringExtra("componentId");
        String name = getIntent().getStringExtra("StructureNameAndPile");
        ((TextView) findViewById(R.id.tv_carbon_component)).setText(TextUtils.isEmpty(name) ? "" : name);

        SuperRecyclerView recyclerView = findViewById(R.id.recycler_carbonization);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        adapter = new SetCarBonizationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position is used as an index into areas; this holds because setNewData is handed
                // areas itself.
                showDepthDialog(position);
            }
        });
        findViewById(R.id.tv_carbon_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Cancel closes the screen without saving, so unsaved depths are lost.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                finish();
            }
        });

        // The reply comes back in onSuccessResponse under get_survey_list, and save works only on
        // the zones it places in areas.
        showProgress();
        // 一次取回全部测区
        steelLogic.reboundSurveyAreaList(componentId, "1000", 1, R.id.get_survey_list);
    }

    /**
     * Opens a decimal-number input prefilled with the zone's current depth. The title numbers
     * zones from 1, e.g. position 2 shows "测区3".
     */
    private void showDepthDialog(final int position) {
        final EditText editText = new EditText(mContext);
        editText.setId(R.id.edit_carbon_depth);
        // The keyboard offers digits and a decimal point, but the value is still checked with
        // parseDouble on confirm.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A null depth leaves the field empty.
        editText.setText(areas.get(position).getCarbonationDepth());
        new AlertDialog.Builder(mContext)
                .setTitle("测区" + (position + 1) + "碳化深度(mm)")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String depth = editText.getText().toString().trim();
                        // Parsing only validates; the trimmed text is stored, not the parsed
                        // double, so "2.50" stays "2.50". An empty or malformed entry makes
                        // parseDouble throw, so the dialog shows a toast and closes, keeping the
                        // old depth.
                        try {
                            Double.parseDouble(depth);
                        } catch (NumberFormatException e) {
                            AppUtil.toast(mContext, "请录入正确的碳化深度");
                            return;
                        }
                        // The change stays in memory until save sends it.
                        areas.get(position).setCarbonationDepth(depth);
                        // Redraws the list so the edited row shows the new depth.
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void save() {
        // Nothing is sent while no zones are loaded, e.g. before the list reply or after it
        // failed.
        if (areas.isEmpty()) {
            AppUtil.toast(mContext, "请录入测区数据");
            return;
        }
        List<CarComitBean> list = new ArrayList<>();
        // Every zone is sent, changed or not.
        for (SuurveyAreaHttpBean.RowsBean area : areas) {
            CarComitBean bean = new CarComitBean();
            bean.setId(area.getId());
            bean.setComponentId(componentId);
            // A null or empty depth is sent as "0.0", so blanks are saved as zero.
            bean.setCarbonationDepth(TextUtils.isEmpty(area.getCarbonationDepth()) ? "0.0" : area.getCarbonationDepth());
            list.add(bean);
        }
        showProgress();
        steelLogic.carbonization(list, R.id.save_carbonization);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("设置碳化深度")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Cast before the switch, so every success message reaching this method must carry a
        // BaseResult.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_survey_list:
                // The data must be a SuurveyAreaHttpBean. A null bean or null rows leaves the list
                // empty, and save then refuses.
                SuurveyAreaHttpBean bean = (SuurveyAreaHttpBean) result.getData();
                areas.clear();
                if (bean != null && bean.getRows() != null) {
                    areas.addAll(bean.getRows());
                }
                // Handing over areas itself keeps adapter positions and the list used by the
                // dialog and save in step.
                adapter.setNewData(areas);
                break;
            case R.id.save_carbonization:
                showDialogTip("保存成功", true, getResources().getDrawable(R.mipmap.icon_submit_success), true);
                break;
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
