/*
 * Shows a remote PDF. init reads the URL and an optional title from the intent, then starts a
 * RemotePDFViewPager download behind a loading dialog. The DownloadFile.Listener callbacks then
 * finish the job: success attaches a PDFPagerAdapter and swaps the pager into the root layout,
 * while failure dismisses the dialog and shows a toast. The adapter, once created, is closed in
 * onDestroy.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.ui.loading.LoadingDialog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PdfScale;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.List;

/**
 * 在线预览文件：先把文件下载，然后解析PDF。
 */
public class PdfActivity extends BaseWisdomSiteActivity implements DownloadFile.Listener {
    private static final String TAG = "PdfActivity";
    private String url;
    private String title;

    @BindView(R.id.remote_pdf_root)
    LinearLayout root;

    PDFPagerAdapter adapter;
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter.Builder builder;
    private LoadingDialog loadingDialog;


    @Override
    public int getLayoutID() {
        return R.layout.activity_pdf;
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra(StartActivityHelper.DOC_URL);
        title = getIntent().getStringExtra(StartActivityHelper.DOC_TITLE);
        // Only a non-empty intent title rebuilds the toolbar with that text; otherwise
        // initToolbar's "文档" title stays.
        if (title != null && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (url != null && !AppUtil.isEmpty(url)) {
            // Passing this activity as the listener routes the download result to onSuccess or
            // onFailure.
            remotePDFViewPager =
                    new RemotePDFViewPager(this, url, this);
            loadingDialog = new LoadingDialog(this, "正在加载......");
            // Both onSuccess and onFailure dismiss this dialog, so each outcome ends the loading
            // state.
            loadingDialog.showDialog();
        } else {
            // When there is no URL, the pager and dialog are never created and the screen closes
            // at once.
            AppUtil.toast(mContext, "文件加载失败");
            finish();
        }

    }

    @Override
    protected void initToolbar() {
        setTitle("文档");
    }

    private void setTitle(String title) {
        new BaseActivity.TitleBuilder(mContext).setTitle(title).setShowToolbar(true).setShowBackEnable().build();
    }

    @Override
    protected void afterReloginAction(List<Integer> unfinishedList) {

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        PDFPagerAdapter.Builder builder = new PDFPagerAdapter.Builder(mContext);
        PdfScale pdfScale = new PdfScale();
        pdfScale.setCenterX(0);
        pdfScale.setCenterY(0);
        pdfScale.setScale(10f);
        adapter =
                builder.setPdfPath(FileUtil.extractFileNameFromURL(url))
                        .setScale(pdfScale)
                        .create();
        // The adapter is attached first. updateLayout then puts the pager into the visible root,
        // and only after that is the dialog closed.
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

    public void updateLayout() {
        // removeAllViewsInLayout drops the existing children without requesting a layout, and the
        // following addView then lays out the pager across the full width.
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter stays null when the download failed or never started, so it is closed only
        // if onSuccess ran.
        if (adapter != null) {
            adapter.close();
        }
    }
}
