/*
 * Downloads a remote PDF and shows its pages in a pager, with the URL and title read from the
 * launching Intent's extras. init() starts the download by building a RemotePDFViewPager with this
 * activity as its listener, then shows a loading dialog. onSuccess builds the page adapter,
 * attaches the pager to the root layout and dismisses the dialog. onFailure dismisses the dialog
 * and shows a toast. onDestroy closes the adapter if one was created.
 */
package com.alvivik.szwh.ui.home.message.doc;

import android.text.TextUtils;
import android.view.ViewGroup;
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
 * PDF文件显示Acitivity
 *
 * PDF阅读采用开源项目 PdfViewPager
 * doc_url
 * doc_title
 */
public class ShowPdfActivity extends BaseWisdomSiteActivity implements DownloadFile.Listener {

    private String url;
    private String title;
    private LoadingDialog loadingDialog;

    /**
     * Created in init; it receives its adapter only in onSuccess.
     */
    RemotePDFViewPager remotePDFViewPager;
    /**
     * Stays null until onSuccess runs, which is why onDestroy checks it before closing.
     */
    PDFPagerAdapter adapter ;
    PDFPagerAdapter.Builder builder;

    @BindView(R.id.remote_pdf_root)
    LinearLayout root;

    @Override
    public int getLayoutID() {
        return R.layout.activity_file_pdf;
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra(StartActivityHelper.DOC_URL);
        title = getIntent().getStringExtra(StartActivityHelper.DOC_TITLE);

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // TextUtils.isEmpty treats null as empty. Returning here skips creating the pager and the
        // dialog, so no download starts.
        if (TextUtils.isEmpty(url)) {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
            return;
        }
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        loadingDialog = new LoadingDialog(this, "正在加载......");
        loadingDialog.showDialog();
    }

    @Override
    protected void afterReLoginAction(List<Integer> callerWhats) {}

    public void updateLayout() {
        // The root is emptied before the pager is added, so a repeated call does not add the pager
        // twice. The pager fills the width and wraps its content height.
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // 需要在onSuccess回调中实例化PDFPagerAdapter
        PDFPagerAdapter.Builder builder = new PDFPagerAdapter.Builder(mContext);

        // The scale object is centred at (0, 0) with a factor of 10 and handed to the adapter
        // builder.
        PdfScale pdfScale=new PdfScale();
        pdfScale.setCenterX(0);
        pdfScale.setCenterY(0);
        pdfScale.setScale(10);

        // The PDF path passed here is the file name extracted from the download URL.
        adapter = builder
                .setPdfPath(FileUtil.extractFileNameFromURL(url))
                .setScale(pdfScale)
                .create();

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
    public void onProgressUpdate(int progress, int total) {}

    @Override
    protected void initToolbar() {
        setTitle("PDF查看器");
    }

    private void setTitle(String title) {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when no download succeeded, so it is closed only if present.
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }
}
