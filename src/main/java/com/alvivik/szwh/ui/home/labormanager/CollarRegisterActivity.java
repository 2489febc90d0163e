/*
 * Records an item being handed out to a person. init takes a scanned string from the intent, keeps
 * the text after its last "//", and requests that item's details under the request id
 * get_antiepie. The success response fills collarBean and the read-only text views. On confirm,
 * the person and quantity are checked, and the quantity is compared with the item's stock.
 * insertSelective then sends the id, person and amount under insert_selective, and that success
 * opens a dialog whose button closes the screen. All results come back through onSuccessResponse
 * and onErrorResponse, keyed by msg.what.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.labormanager.bean.CollarBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollarRegisterActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_collar_person)
    NoInterceptEventEditText editCollarPerson;
    @BindView(R.id.edit_out_num)
    NoInterceptEventEditText editTextNum;
    @BindView(R.id.text_collar_tender)
    TextView textTender;
    @BindView(R.id.text_collar_company)
    TextView textCompany;
    @BindView(R.id.text_collar_type)
    TextView textType;
    @BindView(R.id.text_collar_name)
    TextView textName;
    @BindView(R.id.text_collar_specifications)
    TextView textSpecification;
    @BindView(R.id.text_collar_measure)
    TextView textMeasure;
    @BindView(R.id.text_collar_inventory)
    TextView textInventory;

    /**
     * Sends both requests; the results return through the response callbacks below.
     */
    private AttendanceLogic attendanceLogic;
    /**
     * Stays null until the detail request succeeds. Submitting is blocked while it is null.
     */
    private CollarBean collarBean;

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("领用登记")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_collar_register;
    }

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        editCollarPerson.setInterceptEvent(true);
        editTextNum.setInterceptEvent(true);
        if (getIntent() != null && getIntent().getStringExtra(Constants.DATA_INTENT) != null) {
            String num = getIntent().getStringExtra(Constants.DATA_INTENT);
            // Keeps the part after the last "//". For example, "x//123" gives an index of 1, so
            // the substring starts at 3 and yields "123".
            num = num.substring(num.lastIndexOf("//") + 2);
            attendanceLogic.getAntiepidemic(num, R.id.get_antiepie);
        }
    }

    /**
     * Requires a non-null collarBean. textInventory shows the stock string that the confirm check
     * compares against.
     */
    private void showData() {
        textTender.setText(collarBean.getTenderName());
        textCompany.setText(collarBean.getDeptName());
        textType.setText(collarBean.getItemName());
        textName.setText(collarBean.getGoodsName());
        textSpecification.setText(collarBean.getSpecifications());
        textMeasure.setText(collarBean.getQuantityUnit());
        textInventory.setText(collarBean.getAmount());
    }

    private void insertSelective() {
        // The id is the key the registration is sent under, so nothing is sent without it.
        if (collarBean != null && collarBean.getId() != null) {
            showProgress();
            Map<String, Object> param = new HashMap<>();
            param.put("id", collarBean.getId());
            param.put("storagePerson", editCollarPerson.getText().toString());
            // Person and amount are sent as the raw text typed into the fields.
            param.put("amount", editTextNum.getText().toString());
            attendanceLogic.insertSelective(param, R.id.insert_selective);
        }
    }

    @OnClick({R.id.sure_update_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_update_btn:
                // An empty field shows that field's own hint as the prompt.
                if (TextUtils.isEmpty(editCollarPerson.getText().toString())) {
                    AppUtil.toast(mContext, editCollarPerson.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(editTextNum.getText().toString())) {
                    AppUtil.toast(mContext, editTextNum.getHint().toString());
                    return;
                }
                // The item details have not loaded yet, so the tap is ignored silently.
                if (collarBean == null) {
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal(editTextNum.getText().toString());
                // When the stock string is empty, 1000 is used as the limit, both here and in the
                // message.
                BigDecimal decimal = new BigDecimal(TextUtils.isEmpty(collarBean.getAmount()) ? "1000" : collarBean.getAmount());
                // compareTo gives 1 only when the entered quantity is larger. For example, "5"
                // against a stock of "3" is rejected, while "3" against "3" gives 0 and is
                // allowed.
                if (bigDecimal.compareTo(decimal) == 1) {
                    AppUtil.toast(mContext, "借出数量不能超出" + (TextUtils.isEmpty(collarBean.getAmount()) ? "1000" : collarBean.getAmount()));
                    return;
                }
                insertSelective();
                break;
            default:
                break;
        }
    }

    /**
     * Created once and reused, but the content view is inflated again on every showDialog call.
     */
    private Dialog mDialog;

    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
        mDialog.setContentView(view);
        TextView textMsg = view.findViewById(R.id.edit_input_phone);
        TextView textSure = view.findViewById(R.id.text_sure);
        textMsg.setText(TextUtils.isEmpty(msg) ? "" : msg);
        textMsg.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textMsg.setTextColor(getResources().getColor(R.color.black));
        // Hides the divider and the cancel button, so the dialog offers a single confirm action.
        view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        textSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        textSure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textSure.setTextColor(getResources().getColor(R.color.color_25A2FE));
        textSure.setText("确定");
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog and closes the screen. A tap outside only
                // dismisses it, because setCanceledOnTouchOutside is true.
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A reply counts as success when its success flag is the string "true" or its code is 0.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_antiepie:
                    // The data of a get_antiepie reply is cast to CollarBean. A null result leaves
                    // the views blank.
                    collarBean = (CollarBean) baseResult.getData();
                    if (collarBean != null) {
                        showData();
                    }
                    break;
                case R.id.insert_selective:
                    showDialog("恭喜您,登记成功");
                    break;
            }

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Every failed request, whatever msg.what is, is reported only by a toast of the server
        // message.
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }
}
