/*
 * Shows one insurance record: a header with its tender, code, type and dates, followed by a list
 * of its attached files. init inflates the header, adds it to the file adapter and, when the
 * launching intent carries an "id" extra, requests that record from AttendanceLogic. The reply
 * reaches onSuccessResponse, which fills the header and replaces the file list through
 * setDetailData. Tapping a file opens it in the picture preview when its type is "1", and in the
 * PDF viewer otherwise.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.labormanager.adapter.FileListAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.FileBean;
import com.alvivik.szwh.ui.home.labormanager.bean.InsuranceBean;
import com.alvivik.szwh.ui.home.message.doc.ShowPdfActivity;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 民工保险详情
 */

public class WorkerInsuranceDetailActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_insuance_detail)
    SuperRecyclerView recyclerView;

    /**
     * These views belong to the inflated header, not to the activity layout, so init looks them up
     * by hand instead of binding them.
     */
    private TextView textTender, textInsuranceCode, textInsuranceType, textInsuranceEffect,
            textInsuranceStart, textInsuranceEnd;
    private View viewTop;
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * A one-entry list for the picture preview, cleared before each use.
     */
    private List<String> fileImages = new ArrayList<>();
    private FileListAdapter fileListAdapter;
    /**
     * Null until the detail reply arrives; setDetailData runs only after a non-null record is
     * stored here.
     */
    private InsuranceBean insuranceBean;
    private AttendanceLogic attendanceLogic;

    @Override
    public int getLayoutID() {
        return R.layout.activity_worker_insurance_detail;
    }

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are both off, because the record is requested once, in init.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        viewTop = View.inflate(mContext, R.layout.layout_worker_insurance_top, null);
        textTender = viewTop.findViewById(R.id.text_insurance_tender_name);
        textInsuranceCode = viewTop.findViewById(R.id.text_insurance_code);
        textInsuranceType = viewTop.findViewById(R.id.text_insurance_type);
        textInsuranceEffect = viewTop.findViewById(R.id.text_insurance_effect);
        textInsuranceStart = viewTop.findViewById(R.id.text_insurance_start);
        textInsuranceEnd = viewTop.findViewById(R.id.text_insurance_end);

        fileListAdapter = new FileListAdapter(mContext,fileBeans);

        // With the header added, click positions are one ahead of fileBeans indexes: position 1 is
        // fileBeans.get(0).
        fileListAdapter.addHeaderView(viewTop);
        recyclerView.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are ignored while no files are loaded.
                if (fileBeans.size() > 0) {
                    fileImages.clear();
                    // Only the exact type "1" counts as an image; a null, empty or any other type
                    // goes to the PDF viewer.
                    if (!TextUtils.isEmpty(fileBeans.get(position - 1).getFileType()) && fileBeans.get(position - 1).getFileType().equals("1")) {
                        fileImages.add(fileBeans.get(position - 1).getUrl());
                        // The preview opens at index 0, the only entry in the list.
                        PicturePreviewActivity.actionStart(mContext, fileImages, 0);
                    } else {
                        Intent pdfIntent = new Intent(mContext, ShowPdfActivity.class);
                        pdfIntent.putExtra(StartActivityHelper.DOC_TITLE, "民工保险");
                        pdfIntent.putExtra(StartActivityHelper.DOC_URL, fileBeans.get(position - 1).getUrl());
                        startActivity(pdfIntent);
                    }
                }
            }
        });

        // Without this extra no request is sent, and the screen keeps its initial views.
        if (getIntent().getStringExtra("id") != null) {
            String id = getIntent().getStringExtra("id");
            showProgress();
            attendanceLogic.getInsuranceDetail(id, R.id.get_insurance_detail);
        }

    }

    @Override
    protected void afterReLoginAction(List<Integer> actionMsgs) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("民工保险")
                .setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    /***
     * 给页面赋值
     */
    private void setDetailData() {
        textTender.setText(insuranceBean.getTenderName());
        textInsuranceCode.setText(insuranceBean.getInsuranceCode());
        textInsuranceType.setText(insuranceBean.getInsuranceType());
        textInsuranceEffect.setText(insuranceBean.getInsuranceEffectTime());
        textInsuranceStart.setText(insuranceBean.getInsuranceStartTime());
        textInsuranceEnd.setText(insuranceBean.getInsuranceEndTime());
        // Cleared before adding, so a repeated reply replaces the files instead of appending to
        // them.
        fileBeans.clear();
        fileBeans.addAll(insuranceBean.getFileList());
        fileListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Uses the same success test as the list screen: success is "true" or code is 0.
        if (("true".equals(result.getSuccess()) || result.getCode() == 0)) {
            switch (msg.what) {
                case R.id.get_insurance_detail:
                    insuranceBean = (InsuranceBean) result.getData();
                    // A reply without a record leaves the screen unchanged.
                    if (insuranceBean != null) {
                        setDetailData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
