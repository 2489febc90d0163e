/*
 * Form for a daily report setting. init hides the stake-number rows and wires three date fields so
 * each writes its picked date as yyyy-MM-dd. On confirm it requires the structural layer text and
 * the formEditme date, builds a NewDayBean from the layer, material type and date, and saves it
 * through PersonalLogic. The save reply shows 保存成功 and closes the screen.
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
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.personal.PersonalLogic;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.Date;

/**
 * 编辑日报设置：结构层、材料类型、日期，确定后保存（PersonSetting/addOrUpdate）
 */
public class EditDayPaperActivity extends BaseRoadConstructionActivity {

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
        return R.layout.road_activity_edit_day_paper;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("编辑日报").build();
    }

    @Override
    public void init() {
        personalLogic = registLogic(new PersonalLogic(this, mContext));
        // The start and end stake rows are hidden because this form does not send stake numbers.
        layoutStart.setVisibility(View.GONE);
        layoutEnd.setVisibility(View.GONE);
        // The loop variable is final so each anonymous listener writes to its own form;
        // formstartDate and formendDate get pickers, but their text is never sent.
        for (final FormActionLayout form : new FormActionLayout[]{formstartDate, formendDate, formEditme}) {
            form.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
                @Override
                public void onTimePickSelect(Date date, View v) {
                    form.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
                }
            });
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.edit_btn_sure) {
            // The layer is read as edit text but the date as shown text; the material type may be
            // empty and is sent as read.
            if (AppUtil.isEmpty(formEditJgc.getEditTextContent()) || AppUtil.isEmpty(formEditme.getShowText())) {
                AppUtil.toast(mContext, "请填写结构层和日期");
                return;
            }
            NewDayBean bean = new NewDayBean();
            bean.setJiegouceng(formEditJgc.getEditTextContent());
            bean.setCailiaoleixing(formEditCltype.getEditTextContent());
            bean.setDate(formEditme.getShowText());
            showProgress();
            // PersonalLogic sets the project id on the bean; with no saved token or project, no
            // request is made.
            personalLogic.saveDayPaper(bean, R.id.save_day_paper);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        if (msg.what == R.id.save_day_paper) {
            AppUtil.toast(mContext, "保存成功");
            // Finishes only when the reply id is save_day_paper.
            finish();
        }
    }
}
