/*
 * Downloads and shows a PDF report, and unless Constants.REPORT_NEW_FLAG is 2 lets the user submit
 * it with a chosen auditor as a regular or rebound report, depending on the type extra. init
 * returns early when doc_url is empty; otherwise it starts the download, and the DownloadFile
 * callbacks install the page adapter or report failure. Auditor candidates are fetched on demand:
 * tapping the picker in the submit dialog calls selectUser, and the response replaces personBeans
 * and opens the picker. A successful submission shows a success tip instead of closing the screen.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gallelor.bean.SelectPeopleBean;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PdfScale;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportViewNewActivity extends BaseWisdomSiteActivity implements DownloadFile.Listener {
    @BindView(R.id.remote_pdf_root)
    LinearLayout root;
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter.Builder builder;
    PDFPagerAdapter adapter;
    private String url;
    private LoadingDialog loadingDialog;
    private ReportDetailBean detailBean;
    private SteelLogic steelLogic;
    private Dialog mDialog;
    /**
     * Chooses the submit call: "1" sends submitReport and "2" sends submitReboundReport.
     */
    private String type;
    /**
     * Replaced as a whole on each get_report_person response, so picker indexes always refer to
     * the latest list.
     */
    private List<SelectPeopleBean> personBeans = new ArrayList();

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("doc_url");
        // TextUtils.isEmpty treats null and "" the same.
        if (TextUtils.isEmpty(url) ) {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
            // Returning here skips reading the bean and creating the pager, so neither is set up
            // for a missing URL.
            return ;
        }
        // The bean is optional here; submit checks it for null before use.
        if (getIntent().hasExtra("doc_bean")) {
            detailBean = (ReportDetailBean) getIntent().getSerializableExtra("doc_bean");
        }
        // Building the pager starts the download, with this activity as the listener.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        loadingDialog = new LoadingDialog(this, "正在加载......");
        loadingDialog.showDialog();
    }

    public void updateLayout() {
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        PDFPagerAdapter.Builder builder = new PDFPagerAdapter.Builder(mContext);
        PdfScale scale = new PdfScale();
        scale.setCenterX(0);
        scale.setCenterY(0);
        scale.setScale(10);
        adapter = builder.setPdfPath(FileUtil.extractFileNameFromURL(url)).setScale(scale).create();
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        loadingDialog.dismissDialog();
    }

    @Override
    public void onFailure(Exception e) {
        loadingDialog.dismissDialog();
        Toast.makeText(this, "PDF加载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_file_pdf;
    }

    //提交报告
    public void submit() {
        // Without a bean no request is sent; the confirm handler still dismisses the dialog after
        // this returns.
        if (detailBean == null) {
            AppUtil.toast(mContext, "报告数据缺失");
            return;
        }
        detailBean.setAuditorId(auditorId);
        detailBean.setAuditorName(auditorName);
        showProgress();
        // Both branches report back under R.id.submit_report, so one success case handles both
        // report kinds.
        if (type.equals("1")) {
            steelLogic.submitReport(detailBean, R.id.submit_report);
        }else if (type.equals("2")){
            steelLogic.submitReboundReport(detailBean,R.id.submit_report);
        }

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult mBaseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_report_person:
                // Clearing first stops repeated picker taps from adding duplicates, which would
                // shift the selected indexes.
                personBeans.clear();
                List<SelectPeopleBean> workerPersonBeans = (List<SelectPeopleBean>) mBaseResult.getData();
                if (workerPersonBeans.size() > 0) {
                    personBeans.addAll(workerPersonBeans);
                }
                if (personBeans.size() > 0) {
                    // The picker gets the fresh list before it opens.
                    optionPerson.notifyDataSetChanged(personBeans);
                    // The picker opens only after data arrives, so selected indexes match
                    // personBeans.
                    optionPerson.showPickVerView();
                } else {
                    // An empty result only shows a toast, and the picker stays closed.
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.submit_report:
                // Uses the base class's four-argument tip overload with a success message and
                // icon; the screen stays open.
                showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgList) {

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResponse mBaseResult = (BaseResponse) msg.obj;
        switch (msg.what) {
            // Auditor lookup errors get no toast here, beyond whatever the superclass call does.
            case R.id.get_report_person:
                break;
            case R.id.submit_report:
                AppUtil.toast(mContext, mBaseResult.getMsg());
                break;
        }
    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext);
        // A value of 2 gives a read-only toolbar without the submit action.
        if (Constants.REPORT_NEW_FLAG == 2) {
            builder.setTitle("查看报告")
                    .setShowToolbar(true).setShowBackEnable().build();
        } else {
            builder.setTitle("查看报告")
                    .setShowToolbar(true).setShowBackEnable()
                    .setShowRightAction(true).setRightActionTxt("提交报告")
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogTip();
                        }
                    }).build();
        }
    }

    protected void showDialogTip() {

        // The Dialog is reused, but each open inflates a new view, so optionPerson and its
        // listeners are bound again.
        if (mDialog == null) {
            mDialog = new Dialog(mContext,
                    R.style.MyDialogStyle);
        }
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_submit_report, null);

        // 设置dialog的内容

        mDialog.setContentView(v);
        // 设置按钮监听
        TextView textSure = v.findViewById(R.id.text_sure);
        TextView textCancel = v.findViewById(R.id.text_cancel);
        textCancel.setTextColor(getResources().getColor(R.color.text_main_color));
        textCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionPerson = v.findViewById(R.id.option_yh_zhan);
        //人员数据展示
        optionPerson.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.selectUser(R.id.get_report_person);
            }
        });
        optionPerson.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Ignores selections while the list is empty.
                if (personBeans.size() > 0) {
                    // The name comes from the list entry, and the id from its third-party account.
                    auditorName = personBeans.get(options1).getPickerViewText();
                    auditorId = personBeans.get(options1).getThirdPartyAccount();
                    optionPerson.setEditText(auditorName);

                }
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the displayed text, so the user must pick in this dialog before
                // confirming.
                if (optionPerson.getEditText().equals("")) {
                    AppUtil.toast(mContext, "请选择人员！");
                } else {
                    submit();
                    mDialog.dismiss();
                }
            }
        });

        // Touching outside does not close the dialog; only cancel or a valid confirm does.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful download.
        if (adapter != null)
            adapter.close();
    }

    private String auditorId;
    private String auditorName;
    private OptionLayout optionPerson;
}
