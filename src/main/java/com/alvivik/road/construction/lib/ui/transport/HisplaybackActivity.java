/*
 * Shows historical work for a section. On start it reads the intent extras, turns the bean extra
 * into a request for a playback URL through todayLogic, and loads the returned URL into
 * webViewHis. A calendar callback picks a work date, which builds a photo query sent through
 * homeLogic. The decoded images land in playBackImg and imageViewBst, and tapping playBackImg
 * opens the full picture. Both requests answer asynchronously through onSuccessResponse, which
 * dispatches on the request id. Fields such as workDate, lastDate and addr carry state between
 * those callbacks and the click handlers.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.alvivik.road.construction.lib.ui.transport.bean.XiangqingBean;
import com.alvivik.road.construction.lib.ui.transport.logic.TodayLogic;
import com.alvivik.road.construction.lib.ui.util.Base64BitmapUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.view.calendar.CalendarView;
import com.alvivik.road.construction.lib.view.calendar.CalendarViewPagerAdapter;
import com.alvivik.road.construction.lib.view.calendar.CalendarViewPagerListener;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.OnCalenderListener;
import com.alvivik.road.construction.lib.view.calendar.RecordState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class HisplaybackActivity extends BaseRoadConstructionActivity implements OnCalenderListener {
    private TodayLogic todayLogic;
    private HomeLogic homeLogic;
    /**
     * Intent extra key read into type in init; it is public so callers can use the same key when
     * building the intent.
     */
    public static final String TAG_TYPE="type";
    TextView textToday;
    RelativeLayout relLayoutDate;
    RadioGroup radioGroup;
    ViewPager monthViewPager;
    RelativeLayout layoutPlayController;
    ImageView playBackImg;
    PhotoView photoView;
    ImageView imageViewBst;
    ProgressBar progressBar;
    WebView webViewHis;

    private BaseActivity.TitleBuilder titleBuilder;

    private String biaoduanid;
    private String[] radioBtns;
    private String checkedText;

    // 日历组件
    private CalendarView[] monthViews;
    private CalendarViewPagerListener monthPagerListener;
    private int cellHeight;
    private int rows = 6; // 行数
    private CustomDate mShowDate;

    private Handler mHandler = new Handler();
    private Bitmap bp, bistBp;
    private String vehicleType = ""; // 车辆（摊铺主车或从车）
    private String qualityType = ""; // 质量类型（平整度，压实度等）
    private String workDate = ""; // 作业日期
    private String addr;
    private String addrtuli;
    private XiangqingBean bean;
    /**
     * Last date a photo query was sent for; clickDate compares against it so that tapping the same
     * date again sends no second request.
     */
    private String lastDate = "";
    private String type="";

    /**
     * Passed to both getHistoyWorkURL calls that take field values; it stays "0" unless the intent
     * carries a serviceType extra.
     */
    private String serviceType="0";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_his_playback;
    }

    @Override
    public void init() {
        // Both logic objects are registered here so their responses come back through
        // onSuccessResponse, with the request id in msg.what.
        homeLogic=registLogic(new HomeLogic(mContext,mContext));
        todayLogic=registLogic(new TodayLogic(this,mContext));
        biaoduanid=getIntent().getStringExtra("biaoduanid");
        type=getIntent().getStringExtra(TAG_TYPE);
        if(getIntent().hasExtra("serviceType")){
            serviceType=getIntent().getStringExtra("serviceType");
        }
        // Exactly one URL request is sent, chosen by the runtime class of the BEAN extra; any
        // other class, or no extra, sends nothing and leaves the web view empty.
        if(getIntent()!=null && getIntent().getSerializableExtra("BEAN")!=null){
            if(getIntent().getSerializableExtra("BEAN") instanceof CompactionDataBean){
                CompactionDataBean bean =(CompactionDataBean) getIntent().getSerializableExtra("BEAN");
                // Empty bean fields are sent as "", except lasttime, which falls back to the
                // current time formatted by TimeUtils.getTime, so the request always carries a
                // time.
                todayLogic.getHistoyWorkURL(TextUtils.isEmpty(bean.getBid())?"":bean.getBid(),
                        TextUtils.isEmpty(bean.getCailiaoleixing())?"":bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getLasttime())?TimeUtils.getTime(new Date()):bean.getLasttime(),
                        TextUtils.isEmpty(bean.getJiegouceng())?"":bean.getJiegouceng(),
                       serviceType, R.id.get_his_url);
            }else if(getIntent().getSerializableExtra("BEAN") instanceof TanpuBean){//摊铺设备界面
                TanpuBean bean =(TanpuBean)getIntent().getSerializableExtra("BEAN");
                todayLogic.getHistoyWorkURL(TextUtils.isEmpty(bean.getBiaoduanid())?"":bean.getBiaoduanid(),
                        TextUtils.isEmpty(bean.getCailiaoleixing())?"":bean.getCailiaoleixing(),
                        TextUtils.isEmpty(bean.getLasttime())?TimeUtils.getTime(new Date()):bean.getLasttime(),
                        TextUtils.isEmpty(bean.getJiegouceng())?"":bean.getJiegouceng(),
                        serviceType, R.id.get_his_url);
            }else if(getIntent().getSerializableExtra("BEAN") instanceof ReportBean){
                ReportBean bean =(ReportBean) getIntent().getSerializableExtra("BEAN");
                // ReportBean has its own overload that takes the whole bean instead of single
                // fields.
                todayLogic.getHistoyWorkURL(bean, R.id.get_his_url);
            }
        }
        // A non-empty Title extra replaces the default title set in initToolbar; setTitlename
        // needs titleBuilder, which only initToolbar creates, so that must already have run.
        if(getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("Title"))){
            setTitlename(getIntent().getStringExtra("Title"));
        }
    }


    // 获取作业照片数据
    private void getPicData() {
        // The query combines the current project id with the section id from the intent and the
        // three filters held in fields; workDate comes from clickDate.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", homeLogic.getSProject().getId());
        map.put("biaoduanId", biaoduanid);
        map.put("vehicleType", vehicleType);
        map.put("workDate", workDate);
        map.put("qualityType", qualityType);
        // The progress display is shown before the request is sent; the answer comes back in
        // onSuccessResponse under R.id.get_pic_bybid.
        showProgress();
        homeLogic.getPic(map, R.id.get_pic_bybid);
    }

    private void setViewPager() {
        CalendarViewPagerAdapter monthPagerAdapter = new CalendarViewPagerAdapter<>(monthViews);
        monthViewPager.setAdapter(monthPagerAdapter); //设置适配器
        monthViewPager.setCurrentItem(498);
        monthPagerListener = new CalendarViewPagerListener(monthViewPager,monthPagerAdapter);
        monthViewPager.addOnPageChangeListener(monthPagerListener);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // 延迟后重新计算pager的高度
                monthViewPager.requestLayout();
            }
        }, 150);
    }
    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        // Default title; init may overwrite it from the Title extra.
        setTitlename(getResources().getString(R.string.text_dangqian_work));
    }

    private void setTitlename(String title) {
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(title)
                .build();
    }

    public void onClick(View view) {
        int id = view.getId();
        // The arrows step the month pager one page back or forward, and its page listener updates
        // the calendar.
        if (id == R.id.img_cal_left) {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1);
        } else if (id == R.id.img_cal_right) {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1);
        } else if (id == R.id.img_play_back) {
            // addr is set only once a photo response has arrived, so before that the tap shows a
            // toast instead of opening the viewer.
            if (!TextUtils.isEmpty(addr)) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("PIC_ADDR", addr);
                startActivity(intent);
                overridePendingTransition(com.alvivik.baselib.R.anim.zoomin, com.alvivik.baselib.R.anim.zoomout);
            }else {
                AppUtil.toast(mContext,"暂无图片");
            }
        } else if (id == R.id.date_layout_show) {
            hideCalendar();
        }
    }

    // 设置文字颜色
    private void setTextColor(View view, int[] ids) {
        // Highlights the tapped view among ids: it gets 14dip white text and every other id gets
        // 12dip dark gray text, so each id must name a TextView in this layout.
        for (int i = 0; i < ids.length; i++) {
            TextView textView = findViewById(ids[i]);
            if (ids[i] == view.getId()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(getResources().getColor(R.color.text_dark_gray));
            }
        }
    }

    @Override
    public void clickDate(CustomDate date) {
        // The date is built without zero padding, e.g. year Y, month 4, day 5 gives "Y-4-5", and
        // it is sent to the server as is.
        workDate = date.year + "-" + date.month + "-" + date.day;
        // A new date sends a query and closes the calendar. Tapping the date already queried does
        // neither, so the calendar stays open.
        if (lastDate != null) {
            if (!lastDate.equals(workDate)) {
                getPicData();
                lastDate = workDate;
                hideCalendar();
            }
        } else {
            lastDate = workDate;
            getPicData();
            hideCalendar();
        }
    }

    /**
     * Despite its name this toggles the calendar panel, which is why the date header click uses it
     * to both open and close the panel.
     */
    private void hideCalendar() {
        if (relLayoutDate.getVisibility() == View.VISIBLE) {
            relLayoutDate.setVisibility(View.GONE);
        } else {
            relLayoutDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDate(CustomDate date) {
        // 改变页面头部显示的日期
        if (mShowDate == null || !date.isSameDay(mShowDate)) {
            mShowDate = date;
            textToday.setText(date.year + "年" + date.month + "月");
        }
    }

    @Override
    public void onMeasureCellHeight(int cellSpace) {
    }

    @Override
    public void changeRowCount(int rows) {
        // Stored from the calendar's row count callback; nothing else in this class reads it.
        this.rows = rows;
    }
    @Override
    public RecordState setSignDateStatus(CustomDate customDate) {
        // Only month 4 passes this test. On days 0-4, 10-14, 20-24 and 26 it returns Sign, e.g.
        // day 12 gives 12 % 10 = 2, which is not above 4. Every other day and month returns null.
        if (customDate.getMonth() > 3 && customDate.getMonth() <= 4) {
            List<String> list = new ArrayList<>();
            //设置假数据
            for (int i = 0; i < 30; i++) {
                if (i % 10 <= 4) {
                    list.add(String.valueOf(i));
                }
                if (i == 26) {
                    list.add(String.valueOf(i));
                }
            }
            //设置假数据
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(String.valueOf(customDate.getDay()))) {
                    return RecordState.Sign;
                }
            }
        }
        return null;
    }

    private void loadWebView(String url) {
        WebSettings settings = webViewHis.getSettings();
        // 设置支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 禁止JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 关闭应用缓存
        settings.setAppCacheEnabled(false);
        // Together with the app cache being off, every load goes to the network, so a reopened
        // playback never shows stale content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        // 启用或禁用WebView访问文件数据
        settings.setAllowFileAccess(true);
        // 支持viewport
        settings.setUseWideViewPort(true);
        // 设置布局方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 显示缩放控件
        settings.setDisplayZoomControls(true);
        // 设定默认字体大小
        settings.setDefaultFontSize(12);

        // 支持H5的js
        settings.setDomStorageEnabled(true);
        // 设置支持WebChrome处理标签调用函数
        webViewHis.setWebChromeClient(new WebChromeClient());

        // 链接在当前WebView中打开
        webViewHis.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Each followed link is loaded into this same view, and returning true stops the
                // system from handing it to another app.
                view.loadUrl(url);
                // 表示已经处理了WebView重定向
                return true;
            }
        });
        // 更新加载进度
        webViewHis.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webViewHis.loadUrl(url);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Success is a string compared with "true"; any other value, including null, drops the
        // response without any update.
        if ("true".equals(baseResult.getSuccess())) {
            // The request id in msg.what tells which of the two calls answered, so each cast of
            // getData matches the call that used that id.
            if(msg.what == R.id.get_pic_bybid){
                bean = (XiangqingBean) baseResult.getData();
                getPicAddr(bean);
            }else if(msg.what == R.id.get_his_url){
                // The URL is logged and loaded as received; a null URL is passed on to loadWebView
                // unchanged.
                String url = (String) baseResult.getData();
                Log.e("TAG","url-------- "+url);
                loadWebView(url);
            }
        }
    }

    private void getPicAddr(XiangqingBean beanXiangqingBean) {
        // A null bean leaves the previous images and addr in place.
        if (beanXiangqingBean != null) {
            addr = beanXiangqingBean.getTupian();
            addrtuli = beanXiangqingBean.getTupian2();
            // Each Base64 string is decoded to a bitmap. When decoding gives null the view is
            // cleared, so a failed image is not left showing the previous date's picture.
            bp = Base64BitmapUtil.stringtoBitmap(addr,true);
            if (bp != null) {
                playBackImg.setImageBitmap(bp);
            } else {
                playBackImg.setImageBitmap(null);
            }
            bistBp = Base64BitmapUtil.stringtoBitmap(addrtuli , false);
            if (bistBp != null) {
                imageViewBst.setImageBitmap(bistBp);
            } else {
                imageViewBst.setImageBitmap(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the bitmap fields and clearing both image views leaves the decoded images
        // referenced nowhere in this activity.
        bp = null;
        bistBp = null;
        playBackImg.setImageBitmap(null);
        imageViewBst.setImageBitmap(null);
    }

    protected void afterReloginAction(List<Integer> reloginLogicArr) {
    }

    protected void afterReLoginAction(List reloginLogicArr) {
        throw new AbstractMethodError();
    }
}
