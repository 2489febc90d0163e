/*
 * Shows one notice in detail. init reads the summary NotifyBean and the list position from the
 * intent, fills in the title and date, and requests the full detail under R.id.get_notice_detail.
 * onSuccessResponse fills the attachment list and posts an UpdateStatusEvent back for the list
 * position. It then shows the body either as plain text in textContent or as HTML in webView. The
 * inner classes form an Html.ImageGetter chain: a placeholder drawable is returned at once, and
 * when Glide finishes loading it swaps in the bitmap and re-sets the text.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.MessageLogic;
import com.alvivik.szwh.ui.home.message.adapter.NotifyAttachmentAdapter;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.alvivik.szwh.ui.home.message.event.UpdateStatusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotifyActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.text_show_notifi_tpname)
    TextView textTpname;
    @BindView(R.id.text_show_notifi_time)
    TextView textTime;
    @BindView(R.id.text_show_notifi_content)
    TextView textContent;
    @BindView(R.id.web_view)
    WebView webView;


    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    private MessageLogic messageLogic;

    private NotifyAttachmentAdapter attachmentAdapter;
    /**
     * Reused buffer that is handed to the adapter; it is cleared and refilled only when a response
     * has attachments.
     */
    private List<NotifyBean.FileBean> fileBeanList = new ArrayList<>();
    /**
     * -1 means the intent gave no list position, so no status-update event is posted.
     */
    private int pos = -1;
    private NotifyBean returnNotifiBean = null;

    @Override
    protected void initToolbar() {

        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("通知公告")
                .setShowRightAction(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> logicId) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_notify;
    }


    @Override
    public void init() {
        messageLogic = registLogic(new MessageLogic(mContext, mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        attachmentAdapter = new NotifyAttachmentAdapter();
        recyclerView.setAdapter(attachmentAdapter);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);  // 不支持缩放
        webSettings.setBuiltInZoomControls(false);  // 不使用内置缩放控件
        webSettings.setDisplayZoomControls(false); // 隐藏缩放工具
        webSettings.setBlockNetworkImage(true);  // 是否阻止网络图像
        webSettings.setAllowFileAccess(false);  // 禁止访问文件
        webSettings.setSaveFormData(false);  // 不保存表单数据
        webSettings.setDomStorageEnabled(true);  // 开启 DOM storage
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default
        // mixed-content mode; on later versions http resources may load inside https content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Overrides the earlier setBlockNetworkImage(true), so network images in the HTML do load.
        webView.getSettings().setBlockNetworkImage(false);


        // Precondition: the intent carries a NotifyBean under "NOTIFIBEAN". Its fields are read
        // without a null check.
        if (getIntent() != null) {
            NotifyBean notifyBean = (NotifyBean) getIntent().getSerializableExtra("NOTIFIBEAN");
            pos = getIntent().getIntExtra("POS",-1);

            textTpname.setText(notifyBean.getTitle());
            // Keeps the first ten characters of createTime, so any non-empty value must be at
            // least ten characters long or substring throws.
            textTime.setText(TextUtils.isEmpty(notifyBean.getCreateTime()) ? "" : notifyBean.getCreateTime().substring(0, 10));

            messageLogic.getNoticeNewDetail(notifyBean.getId(), R.id.get_notice_detail);

        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_notice_detail) {
            returnNotifiBean = (NotifyBean) baseResult.getData();

            // Attachments are replaced only when the detail has a non-empty list; otherwise the
            // adapter keeps what it already shows.
            if (returnNotifiBean != null &&returnNotifiBean.getFileList() != null && !returnNotifiBean.getFileList().isEmpty()){
                fileBeanList.clear();
                fileBeanList.addAll(returnNotifiBean.getFileList());
                attachmentAdapter.setNewData(fileBeanList);
            }
            // Posted before the content check, so the event fires even when the detail or its
            // content is null.
            if (pos != -1) {
                EventBus.getDefault().post(new UpdateStatusEvent(pos));
            }
            if (returnNotifiBean == null || returnNotifiBean.getContent() == null) {
                return;
            }
            // Plain-text test: content containing none of these markers goes to the TextView. For
            // example, "Meeting moved" shows as text, while "<p>Meeting</p>" contains "</p>" and
            // is rendered in the WebView.
            if (!returnNotifiBean.getContent().contains("<ul>") && !returnNotifiBean.getContent().contains("src")
                    &&!returnNotifiBean.getContent().contains("<br>") &&!returnNotifiBean.getContent().contains("</p>")
                    &&!returnNotifiBean.getContent().contains("<div>") &&!returnNotifiBean.getContent().contains("<span>")
                    &&!returnNotifiBean.getContent().contains("<a") &&!returnNotifiBean.getContent().contains("style=")){
                webView.setVisibility(View.GONE);
                textContent.setText(returnNotifiBean.getContent());
            }else {
                textContent.setVisibility(View.GONE);
                // A null base URL gives relative paths in the content no host to resolve against;
                // the content is decoded as UTF-8 HTML.
                webView.loadDataWithBaseURL(null, returnNotifiBean.getContent(), "text/html", "utf-8", null);
            }

        }
    }

    /**
     * Wrapper that can be returned to Html before the image exists. draw delegates to the inner
     * drawable and draws nothing while it is null, so the content can be swapped later.
     */
    class MyDrawableWrapper extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }


    /**
     * Returns a placeholder right away and starts an asynchronous Glide bitmap load whose result
     * replaces the placeholder inside the same wrapper.
     */
    class MyImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String imageUrl) {
            MyDrawableWrapper drawableWrapper = new MyDrawableWrapper();
            //这里还可以给Drawable设置一个初始化的图片
            Drawable drawable = getResources().getDrawable(R.drawable.icon_photo_placeholder);
            // The placeholder is sized by its intrinsic dimensions so it takes space before the
            // real image arrives.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawableWrapper.setDrawable(drawable);

            Glide.with(mContext)
                    .load(imageUrl)
                    .asBitmap()
                    .into(new BitmapTarget(drawableWrapper));

            return drawableWrapper;
        }
    }

    /**
     * Glide callback target that holds the wrapper it must fill once the bitmap is ready.
     */
    class BitmapTarget extends SimpleTarget<Bitmap> {
        private final MyDrawableWrapper myDrawable;

        public BitmapTarget(MyDrawableWrapper myDrawable) {
            this.myDrawable = myDrawable;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            Drawable drawable = new BitmapDrawable(getResources(), resource);
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // 固定显示为 500x500
            int rWidth = 500;
            int rHeight = 500;

            // Both the inner drawable and the wrapper get the 500x500 bounds. The TextView lays
            // out using the wrapper's bounds, while draw paints the inner drawable.
            drawable.setBounds(0, 0, rWidth, rHeight);
            myDrawable.setBounds(0, 0, rWidth, rHeight);
            myDrawable.setDrawable(drawable);
            //替换了内容的高度 就重新设置text 到刷新
            textContent.setText(textContent.getText());
            textContent.invalidate();
        }
    }
}
