/*
 * Downloads a PDF report from the doc_url extra, shows it in a page viewer, and lets the user
 * submit it with a chosen auditor unless Constants.REPORT_FLAG is 2. init reads the intent extras,
 * starts the download and shows a loading dialog. The DownloadFile.Listener callbacks then either
 * build the page adapter and put the pager into the bound root layout, or close the dialog and
 * show a failure toast. Auditor candidates from the get_report_person response collect in
 * personBeans and fill the picker in the submit dialog. The picked auditorId and auditorName are
 * copied into the ReportDetailBean before submitReport is sent, and a successful submit response
 * closes the screen.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.app.Dialog;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ReportPersonBean;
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

/**
 * The activity is the listener for its own RemotePDFViewPager download, so onSuccess and onFailure
 * run here.
 */
public class ReportViewActivity extends BaseWisdomSiteActivity implements DownloadFile.Listener {
    @BindView(R.id.remote_pdf_root)
    LinearLayout root;
    /**
     * Created in init only when doc_url is non-empty, and added to root only after the download
     * succeeds.
     */
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter.Builder builder;
    /**
     * Kept as a field so onDestroy can close it; it stays null if the download never succeeded.
     */
    PDFPagerAdapter adapter;
    private String pdfUrl;
    private LoadingDialog loadingDialog;
    private ReportDetailBean detailBean;
    protected SteelLogic steelLogic;
    private Dialog mDialog;
    /**
     * Filled by get_report_person responses with addAll and never cleared, so a repeated response
     * appends its entries again.
     */
    private List<ReportPersonBean> personBeans = new ArrayList();

    @Override
    public void init() {
        // steelLogic sends the requests, and each result comes back to onSuccessResponse or
        // onErrorResponse with msg.what set to the id passed in, such as R.id.get_report_person.
        steelLogic = registLogic(new SteelLogic(this, mContext));
        if (getIntent().getSerializableExtra("doc_bean") != null) {
            detailBean = (ReportDetailBean) getIntent().getSerializableExtra("doc_bean");
            // Auditors are fetched only when a report bean was passed. Otherwise personBeans
            // stays empty and the submit dialog only shows the no-data toast.
            steelLogic.getReportViewPerson(R.id.get_report_person);
        }
        pdfUrl = getIntent().getStringExtra("doc_url");
        // Both a missing extra and an empty string end in the toast and finish.
        if (pdfUrl == null || AppUtil.isEmpty(pdfUrl)) {
            AppUtil.toast(mContext, "文件加载失败");
            // finish() only schedules the close, so the else branch is what keeps the pager and
            // the loading dialog from being created for a missing URL.
            finish();
        } else {
            // Building the pager starts the download, with this activity as the callback listener.
            remotePDFViewPager = new RemotePDFViewPager(this, pdfUrl, this);
            loadingDialog = new LoadingDialog(this, "正在加载......");
            // The dialog stays up until onSuccess or onFailure dismisses it.
            loadingDialog.showDialog();
        }
    }

    public void updateLayout() {
        // Removes any children that root already holds, so only the pager remains after the next
        // line.
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // This local builder shadows the field of the same name; only the local one is used.
        PDFPagerAdapter.Builder builder = new PDFPagerAdapter.Builder(mContext);
        PdfScale scale = new PdfScale();
        scale.setCenterX(0);
        scale.setCenterY(0);
        // The center and scale values go to the adapter unchanged as its starting page scale.
        scale.setScale(10);
        // The adapter gets the file name taken from the URL, not the destinationPath argument.
        adapter = builder.setPdfPath(FileUtil.extractFileNameFromURL(url)).setScale(scale).create();
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        // The dialog is closed only after the pager is in the layout.
        loadingDialog.dismissDialog();
    }

    @Override
    public void onFailure(Exception e) {
        // On failure root keeps its earlier children, and no new download is started here.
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
        // auditorId and auditorName come from the last picker selection and are written into the
        // bean just before the request.
        detailBean.setAuditorId(auditorId);
        detailBean.setAuditorName(auditorName);
        showProgress();
        steelLogic.submitReport(detailBean, R.id.submit_report);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is read as a BaseResult for both request ids.
        BaseResult mBaseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_report_person:
                List<ReportPersonBean> workerPersonBeans = (List<ReportPersonBean>) mBaseResult.getData();
                // An empty list leaves personBeans as it was, and the dialog then shows the
                // no-data toast.
                if (workerPersonBeans.size() > 0) {
                    personBeans.addAll(workerPersonBeans);
                }
                break;
            case R.id.submit_report:
                // Shows the server's message, then closes the screen.
                AppUtil.toast(mContext, mBaseResult.getMsg());
                finish();
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgList) {

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // The error message is shown for every request id, including the auditor lookup.
        BaseResponse mBaseResult = (BaseResponse) msg.obj;
        AppUtil.toast(mContext, mBaseResult.getMsg());
    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext);
        // A value of 2 gives a read-only toolbar; any other value adds the submit action, which
        // opens the auditor dialog.
        if (Constants.REPORT_FLAG == 2) {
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
        // The Dialog object is reused, but the content view is inflated again on every open.
        // optionPerson therefore points to a new picker each time, while auditorId and auditorName
        // keep their last values until a new pick.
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
        if (personBeans.size() > 0) {
            optionPerson.notifyDataSetChanged(personBeans);
            optionPerson.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int options2, int options3, View view) {
                    // options1 indexes personBeans; only the first picker column is used.
                    optionPerson.setEditText(personBeans.get(options1).getPickerViewText());
                    // The id comes from the bean's third-party account, and the name is read back
                    // from the text just set.
                    auditorId = personBeans.get(options1).getThirdPartyAccount();
                    auditorName = optionPerson.getEditText();
                }
            });
        } else {
            AppUtil.toast(mContext, "提交报告人员暂无数据");
        }
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the displayed text, not on auditorId, so the user must pick in
                // this dialog before submitting.
                if (optionPerson.getEditText().equals("")) {
                    AppUtil.toast(mContext, "请选择人员！");
                } else {
                    // submit runs before dismiss, so the progress indicator is already shown when
                    // the dialog closes.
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
        // The adapter exists only if the download succeeded, hence the null check.
        if (adapter != null)
            adapter.close();
    }

    /**
     * These fields are written by the picker listener and read by submit.
     */
    private String auditorId;
    private String auditorName;
    private OptionLayout optionPerson;
}
