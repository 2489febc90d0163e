/*
 * Lets the user create a new survey area for a component, or edit an existing one. init reads the
 * component id and an optional CqBean that prefills the two text fields. A non-empty "status"
 * extra switches the screen to edit mode. Tapping the record-code text asks SteelLogic for a
 * generated code. Submitting checks both fields and then sends an add or an edit request. Every
 * reply arrives in onSuccessResponse or onErrorResponse, where msg.what holds the resource id that
 * was passed with the request.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CqBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建/编辑测区
 */
public class CreateCqActivity extends BaseWisdomSiteActivity {
    private TitleBuilder builder;
    @BindView(R.id.think_option_checkname)
    OptionLayout optionCheckname;
    @BindView(R.id.think_option_record_code)
    OptionLayout optionRecordCode;
    @BindView(R.id.text_create_recordid)
    TextView textCreateCode;
    /**
     * Set only in init, when the "status" extra is non-empty. It chooses between the edit and add
     * requests in addSurveyArea and the wording of the success dialog.
     */
    private boolean isEdit = false;//判断编辑还是新建测区
    /**
     * Component id from the "componentId" extra. It is sent with every request, and it is null if
     * the extra is absent.
     */
    private String id;
    private SteelLogic steelLogic;
    /**
     * Assigned only when the DATA_INTENT extra is present. In edit mode its id identifies the
     * record being changed.
     */
    private CqBean cqBean;

    @Override
    public  void init() {
        steelLogic = registLogic(new SteelLogic(CreateCqActivity.this, mContext));
        // One filter instance is configured once and shared by both fields, so both get the same
        // input rules.
        PointLengthFilter pointLengthFilter = new PointLengthFilter();
        pointLengthFilter.setSetShowType(true);
        pointLengthFilter.setInputType(2);
        InputFilter[] filter = {pointLengthFilter};
        optionCheckname.setFilter(filter);
        optionRecordCode.setFilter(filter);
        if(getIntent() != null){
            id = getIntent().getStringExtra("componentId");
            if(getIntent().getSerializableExtra(Constants.DATA_INTENT) != null){
                cqBean = (CqBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
                // Null or empty values are replaced by an empty string before they are written to
                // the field.
                optionCheckname.setEditText(TextUtils.isEmpty(cqBean.getTestFaceName())?"":cqBean.getTestFaceName());
                optionRecordCode.setEditText(TextUtils.isEmpty(cqBean.getSurveyAreaCode())?"":cqBean.getSurveyAreaCode());
            }
            // Any non-empty status value means edit mode. The record-code button is disabled and
            // greyed so the code cannot be regenerated while editing.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("status"))){
                isEdit = true;
                setTitleName("编辑测区");
                textCreateCode.setClickable(false);
                textCreateCode.setTextColor(mContext.getResources().getColor(R.color.light_gray));
            }
        }
        // The toolbar cancel reopens CqActivity with status "onResume" before finishing. The
        // in-page cancel button only finishes.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                Intent intent = new Intent(mContext,CqActivity.class);
                intent.putExtra("status", "onResume");
                startActivity(intent);
                CreateCqActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_create_cq;
    }

    @Override
    protected void initToolbar() {
        builder = new TitleBuilder(mContext);
        setTitleName("新建测区");
    }

    /**
     * Rebuilds the toolbar on each call and needs builder from initToolbar. In edit mode it runs a
     * second time, and the edit title replaces the new-area title.
     */
    private void setTitleName(String pointName) {
        builder.setTitle(pointName)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * Only the component id is sent. The generated code comes back in the result message and fills
     * the record-code field.
     */
    private void createRecordno() {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("componentId",id);
        showProgress();
        steelLogic.createRecordCqno(params,R.id.create_record_no);
    }

    /**
     * Field text is sent as typed, and progress is shown before either request. The request id
     * decides which success branch handles the reply.
     */
    private void addSurveyArea() {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("componentId",id);
        params.put("surveyAreaCode",optionRecordCode.getEditText());
        params.put("testFaceName",optionCheckname.getEditText());
        // Edit mode reads cqBean's id, so the DATA_INTENT extra must accompany the status extra;
        // otherwise getId is called on null.
        if(isEdit){
            params.put("id",cqBean.getId());
            showProgress();
            steelLogic.editSurveyArea(params,R.id.edit_cq_item);
        }else{
            showProgress();
            steelLogic.addSurveyArea(params,R.id.create_cq_item);
        }
    }

    @OnClick({R.id.text_onsite_cancel, R.id.text_onsite_reset, R.id.text_onsite_submit, R.id.text_create_recordid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_onsite_cancel:
                finish();
                break;
            // Reset clears only the test face name; the record code keeps its value.
            case R.id.text_onsite_reset:
                optionCheckname.setEditText("");
                break;
            case R.id.text_onsite_submit:
                // Fields are checked in order, name first, and only the first empty one is
                // reported. Its hint text is used as the toast message.
                if(TextUtils.isEmpty(optionCheckname.getEditText())){
                    AppUtil.toast(mContext,optionCheckname.getEditHintText());
                    return;
                }
                if(TextUtils.isEmpty(optionRecordCode.getEditText())){
                    AppUtil.toast(mContext,optionRecordCode.getEditHintText());
                    return;
                }
                addSurveyArea();
                break;
            case R.id.text_create_recordid:
                createRecordno();
                break;

        }
    }

    /**
     * 请求成功的处理方法
     * @param msg
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult)msg.obj;
        // Only result code 0 is handled here; any other code is ignored by this method.
        if(result.getCode() == 0){
            switch (msg.what) {
                case R.id.create_record_no:
                    // The generated code is carried in the message text of the result.
                    String surveyAreaCode = result.getMsg();
                    optionRecordCode.setEditText(surveyAreaCode);
                    break;
                case R.id.edit_cq_item:
                case R.id.create_cq_item:
                    // Add and edit share this branch. Both fields are cleared, and isEdit picks
                    // the wording, for example edit gives "测区修改成功!".
                    optionCheckname.setEditText("");
                    optionRecordCode.setEditText("");
                    showDialogTip((isEdit ? "测区修改" : "测区新建")+"成功!",true,getResources().getDrawable(R.mipmap.icon_cache_success),false);
                    break;
            }
        }
    }

    /**
     * 请求出错的处理方法
     *
     * @param msg
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Shows the server's message. It expects msg.obj to be a BaseResult.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext,result.getMsg());
    }

    /**
     * Nothing is reloaded after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> needReloadList) {

    }

}
