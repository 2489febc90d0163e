/*
 * Shows one device's details. It reads a serializable list item passed under the "bean" key and at
 * once fills the title, status and total-work-time views from it. It then requests the full record
 * by the item's id and fills the other rows when the success message tagged with that request id
 * arrives. Rows with an empty value are hidden rather than shown blank. Tapping the phone row asks
 * for the call permission and, if it is granted, dials the number shown in that row.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlDetailBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlListBean;
import com.alvivik.szwh.ui.logic.RyglLogic;

import java.util.List;

//设备管理详情
public class DeviceGlDetailActivity extends BaseWisdomSiteActivity{

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.stv_online_time)
    SuperTextView stvOnlineTime;
    @BindView(R.id.stv_device_shuxing)
    SuperTextView stvShuxing;
    @BindView(R.id.stv_device_type)
    SuperTextView stvType;
    @BindView(R.id.stv_device_bianma)
    SuperTextView stvBianma;
    @BindView(R.id.stv_device_sn)
    SuperTextView stvSn;
    @BindView(R.id.stv_device_zhonglei)
    SuperTextView stvZhonglei;
    @BindView(R.id.stv_device_paizhao)
    SuperTextView stvPaizhao;
    @BindView(R.id.stv_chuchang_date)
    SuperTextView stvChuchang;
    @BindView(R.id.stv_check_result)
    SuperTextView stvCheckResult;
    @BindView(R.id.stv_tender)
    SuperTextView stvTender;
    @BindView(R.id.stv_company)
    SuperTextView stvCompany;
    @BindView(R.id.stv_in_time)
    SuperTextView stvInTime;
    @BindView(R.id.stv_out_time)
    SuperTextView stvOutTime;
    @BindView(R.id.stv_shigong)
    SuperTextView stvShigong;
    @BindView(R.id.stv_charge)
    SuperTextView stvCharge;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    /**
     * Created in initToolbar and used by setTitleName without a null check, so the title can only
     * be set after initToolbar has run.
     */
    private BaseActivity.TitleBuilder titleBuilder;
    private RyglLogic ryglLogic;
    /**
     * Item handed over by the list screen; its id keys the detail request and its fields fill the
     * header before any reply arrives.
     */
    private DeviceGlListBean bean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_device_gl_detail;
    }

    @Override
    public void init() {
        ryglLogic = registLogic(new RyglLogic(this, this));
        // The screen must be started with extras holding a DeviceGlListBean under "bean"; the cast
        // and the field reads below assume it is there.
        bean = (DeviceGlListBean) getIntent().getExtras().getSerializable("bean");
        // A null or empty type name falls back to a fixed title text.
        setTitleName(TextUtils.isEmpty(bean.equipmentTypeName) ? "详情" : bean.equipmentTypeName);
        tvStatus.setText(TextUtils.isEmpty(bean.status) ? "" : bean.status);
        stvOnlineTime.setRightString(TextUtils.isEmpty(bean.totalWorkTime) ? "" : bean.totalWorkTime);
        showProgress();
        // The numeric id is turned into a string by concatenation; the resource id tags the
        // request so onSuccessResponse can tell its reply apart.
        ryglLogic.getDeviceDetail(bean.id + "",R.id.get_device_gl_detail);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only the reply tagged with the detail request id is handled, and its data is cast on the
        // assumption that it is a DeviceGlDetailBean.
        if (msg.what == R.id.get_device_gl_detail){
            DeviceGlDetailBean data = (DeviceGlDetailBean) baseResult.getData();
            // With null data every detail row keeps its layout default and no call handler is
            // attached to the phone row.
            if (data != null){
                setValue(stvShuxing,data.ownershipValue);
                setValue(stvType,data.equipmentTypeName);
                setValue(stvBianma,data.equipmentNumber);
                setValue(stvSn,data.equipmentSnNumber);
                setValue(stvZhonglei,data.equipmentCategory);
                setValue(stvPaizhao,data.deviceLicensePlate);
                setValue(stvChuchang,data.produceDate);
                setValue(stvCheckResult,data.testingCheckValue);
                setValue(stvTender,data.tenderName);
                setValue(stvCompany,data.deptName);
                setValue(stvInTime,data.approachDate);
                setValue(stvOutTime,data.leavingDate);
                setValue(stvShigong,data.jobName);
                setValue(stvCharge,data.leading);
                setValue(stvPhone,data.leadingPhone);
                // The number is read back from the row when it is tapped rather than captured from
                // data; an empty phone value has already hidden the row, and a GONE view receives
                // no taps.
                stvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                            @Override
                            public String[] initPermissionList() {
                                return new String[]{Manifest.permission.CALL_PHONE};
                            }

                            @Override
                            public void denyPermission() {
                                AppUtil.toast(mContext,"关闭权限则无法拨打电话");
                            }

                            @Override
                            public void grantPermission() {
                                // ACTION_CALL places the call directly without the dialer's
                                // confirmation step, so CALL_PHONE must be granted first, which
                                // this callback guarantees.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + stvPhone.getRightString());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * A null or empty value hides the row with GONE, which also removes its space from the layout;
     * nothing here makes a row visible again, so a hidden row stays hidden for the life of the
     * screen.
     */
    public void setValue(SuperTextView superTextView,String value){
        if (TextUtils.isEmpty(value)){
            superTextView.setVisibility(View.GONE);
        }else {
            superTextView.setRightString(value);
        }
    }
    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    /**
     * Each call rebuilds the toolbar from the shared builder with the given title and back
     * navigation shown.
     */
    public void setTitleName(String title) {
        titleBuilder.setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> needLoginTask) {

    }
}
