/*
 * Form for a structural layer material that reuses the daily report layout. On confirm it checks
 * the layer and all four stake-number fields, then builds a JiegoucBean with the layer, the
 * material type and the start and end stakes written as K km + m. It saves the bean through
 * PersonalLogic, and the reply shows a toast and closes the screen. Unlike EditDayPaperActivity,
 * it keeps the stake rows visible and reads the layer and material from their shown text.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.PersonalLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

/**
 * 编辑结构层材料：结构层、材料类型和起止桩号（K 公里 + 米），确定后保存（PersonSetting/addOrUpdateJiegoucailiao）
 */
public class EditJgcSettingActivity extends BaseRoadConstructionActivity {

    FormActionLayout formEditJgc;
    FormActionLayout formEditCltype;
    FormActionLayout formEditType;
    FormActionLayout formEditBname;
    FormActionLayout formEditbhzname;
    FormActionLayout formEdityljType;
    FormActionLayout formEditFu;
    LinearLayout layoutStart;
    LinearLayout layoutEnd;
    FormActionLayout formendDate;
    FormActionLayout formstartDate;
    FormActionLayout formEditme;
    EditText editStartKm;
    EditText editStartM;
    EditText editEndKm;
    EditText editEndM;
    LinearLayout layoutAddForm;
    Button btnSure;
    TextView textEndpoint;
    TextView textStartpoint;

    private PersonalLogic personalLogic;

    @Override
    public int getLayoutID() {
        // Shares road_activity_edit_day_paper with EditDayPaperActivity, so its view fields match
        // that screen's.
        return R.layout.road_activity_edit_day_paper;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("结构层设置").build();
    }

    @Override
    public void init() {
        personalLogic = registLogic(new PersonalLogic(this, mContext));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.edit_btn_sure) {
            // The layer, start km, end km, start m and end m must all be non-empty; the material
            // type is optional.
            if (AppUtil.isEmpty(formEditJgc.getShowText()) || AppUtil.isEmpty(editStartKm.getText().toString())
                    || AppUtil.isEmpty(editEndKm.getText().toString()) || AppUtil.isEmpty(editStartM.getText().toString()) || AppUtil.isEmpty(editEndM.getText().toString())) {
                AppUtil.toast(mContext, "请填写结构层和起止桩号");
                return;
            }
            JiegoucBean bean = new JiegoucBean();
            bean.setJiegouceng(formEditJgc.getShowText());
            bean.setCailiaoleixing(formEditCltype.getShowText());
            // Builds the stake as K, the km, a plus sign and the metres, taken exactly as typed
            // with no padding; e.g. 12 and 5 give K12+5.
            bean.setStartzhuanghao("K" + editStartKm.getText() + "+" + editStartM.getText());
            bean.setEndzhuanghao("K" + editEndKm.getText() + "+" + editEndM.getText());
            showProgress();
            // Reuses the save_day_paper request id, so onSuccessResponse handles this save in the
            // same branch.
            personalLogic.saveJiegoucailiao(bean, R.id.save_day_paper);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        if (msg.what == R.id.save_day_paper) {
            AppUtil.toast(mContext, "保存成功");
            finish();
        }
    }
}
