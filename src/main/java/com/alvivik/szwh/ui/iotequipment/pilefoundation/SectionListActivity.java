/*
 * Lists the ultrasonic profile records of one pile-foundation record, paging them from the server
 * through steelLogic, and imports new profiles that a detection device pushes over a WiFi
 * connector. The PileDataBean from the intent drives both paths: its id scopes list requests and
 * stamps imported profiles, and a status of "2" blocks both the long-press delete popup and device
 * imports. Device callbacks are wrapped as prefixed strings, routed through MyHanlder into setMsg,
 * parsed on the UI thread and saved, and each successful save or delete re-runs the refresh so the
 * adapter shows the server's list.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.protocol.device.ZBLDeviceConnector;
import com.fenvotia.protocol.device.ZBLDeviceType;
import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.adapter.SectionAdapter;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileListBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.SonicBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BaseSteelActivity;
import com.alvivik.szwh.ui.util.LogAllUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:剖面列表
 */
public class SectionListActivity extends BaseSteelActivity {

    @BindView(R.id.lin_steel_home)
    LinearLayout homeView;
    @BindView(R.id.super_steel_recycler)
    RecyclerView superRecyclerView;
    private SectionAdapter sectionAdapter;

    private PileDataBean pileDataBean;
    private EasyPopup mRvPop;

    private ZBLDeviceConnector zblDeviceConnector;
    private ZBLDeviceType zblDeviceType;

    /**
     * Latest batch of profiles parsed from a device data message; it is cleared and refilled for
     * each batch before being passed to addProfile.
     */
    private List<SonicBean> sonicBeans = new ArrayList<>();
    /**
     * Backing list of the adapter; page 1 responses replace its contents and later pages append,
     * and item positions from clicks index into it.
     */
    private List<PileListBean> pileListBeans = new ArrayList<>();

    /**
     * Pile details from the most recent detection-info message, used to fill pile number, diameter
     * and length of the profiles in the next data message; it stays null until such a message
     * arrives.
     */
    private PileBean pileBean;

    private Gson gson = new Gson();

    /**
     * Becomes true after the first list response, so onResume refreshes only once an initial load
     * has completed.
     */
    private boolean isInit = false;

    @Override
    public void init() {
        super.init();
        // The handler has to exist before initZblData starts the connector, because device
        // callbacks dispatch through it.
        myHanlder = new MyHanlder(this);
        // Without the intent extra, pileDataBean stays null: no popup is built and device messages
        // only raise a toast.
        if (getIntent() != null && getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
            pileDataBean = (PileDataBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            if (!"2".equals(pileDataBean.getStatus())) {
                initLongPop();
            } else {
                topLayout.setVisibility(View.VISIBLE);
                imageBlueIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_create_rebouncq));
                textBluestaus.setText("提示:您的桩基数据已提交,请勿再上传数据");
            }
        }
        // initRecycler runs after pileDataBean is read because it checks the status to decide
        // whether to bind long-press, and it also starts the first refresh.
        initRecycler();
        // The device connector starts only once both storage permissions are granted; on denial
        // nothing happens, so no device data is received.
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void grantPermission() {
                initZblData();
            }

            @Override
            public void denyPermission() {

            }
        });
        // The confirm callback of the base tip dialog, opened by the popup's delete entry, removes
        // the item at clickItem.
        setOnSureClickListner(new BaseWisdomSiteActivity.OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                removeProfile();
            }
        });
    }

    /**
     * 初始化桩基基础数据
     **/
    private void initZblData() {
        // Builds the JSON the connector is configured with; these values are literals and do not
        // come from pileDataBean.
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("baseInfoId", "0001");
            jsondata.put("machineId", "123456");
            jsondata.put("SerialNo", "1-2");
            jsondata.put("type", 0);
            JSONArray pileArr = new JSONArray();
            JSONObject pile = new JSONObject();
            pile.put("pileId", "63-1");
            pile.put("pileNo", "abc");
            pileArr.put(pile);
            jsondata.put("pileList", pileArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        zblDeviceType = new ZBLDeviceType();
        zblDeviceType.setType(ZBLDeviceType.DeviceEnum.WIFI);
        zblDeviceType.setProt(8888);
        zblDeviceType.setDataJson(jsondata.toString());
        // Receives device messages and turns each one into a string whose prefix setMsg later uses
        // to choose the parser.
        zblDeviceConnector = new ZBLDeviceConnector(mContext, zblDeviceType, new ZBLRecvDevMsgListener() {
            @Override
            public void onFileJson(ZBLMsg msg) {
                // Imports are refused when there is no record or its status is "2"; the device can
                // still send, but the user only sees a toast.
                if (pileDataBean != null && !"2".equals(pileDataBean.getStatus())) {
                    // deviceMsg is reset on every callback, so any type other than the three
                    // sonic-wave content types of a sonic-wave machine leaves it null and the
                    // message is dropped.
                    deviceMsg = null;
                    switch (msg.machineType) {
                        case MACHINE_SONICWAVE:
                            switch (msg.contentType) {
                                case CONTENT_SONICWAVE:
                                    deviceMsg = "超声波检测信息：" + msg.jsonMsg + "\n";
                                    break;

                                case CONTENT_SONICWAVE_DATA:
                                    deviceMsg = "超声波剖面信息数据：" + msg.jsonMsg + "\n";
                                    break;

                                // The end message is wrapped too, but it matches neither prefix
                                // that setMsg checks, so it has no effect there.
                                case CONTENT_SONICWAVE_END:
                                    deviceMsg = "超声波检测结束：" + msg.jsonMsg + "\n";
                                    break;
                            }
                            break;
                    }
                    if (deviceMsg == null) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = deviceMsg;
                    // handleMessage is called directly, so it runs on the callback's thread;
                    // setMsg then posts the parsing onto the UI thread.
                    myHanlder.handleMessage(message);
                } else {
                    // Showing a toast needs a Looper, so it is shown on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.toast(mContext, "您的桩基数据已提交,请勿再上传数据");
                        }
                    });
                }
            }

            @Override
            public void onEorre(String err) {
                // Connector errors are only logged; no retry or user message follows.
                LogAllUtil.e("Abc", "onEorre------ " + err);
            }
        });
        zblDeviceConnector.startTask();
    }


    /**
     * Reads the whole stream as GBK text line by line, ends every line with a single "\n"
     * (including the last), and returns an empty string for an empty stream; read errors are
     * logged and the text read so far is returned.
     */
    public String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Kept as fields so the connector callback built in initZblData can reach them.
     */
    private MyHanlder myHanlder;
    private String deviceMsg;

    /**
     * Holds the activity weakly; messages with what 1 carry the device text on to setMsg.
     */
    private class MyHanlder extends Handler {
        private WeakReference<SectionListActivity> mActivity;

        public MyHanlder(SectionListActivity activity) {
            mActivity = new WeakReference<SectionListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SectionListActivity activity = mActivity.get();
            switch (msg.what) {
                case 1:
                    activity.setMsg((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Runs on the UI thread, so pileBean and sonicBeans are only changed there. The JSON is
     * everything after the first full-width colon, which ends each prefix: for "<data
     * prefix>[{...}]\n" the parsed text is "[{...}]\n".
     */
    private void setMsg(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg.contains("超声波检测信息：")) {
                    String json = msg.substring(msg.indexOf("：")+1);
                    // The info message only stores pile details; nothing is saved until a data
                    // message follows it.
                    pileBean = gson.fromJson(json, PileBean.class);
                } else if (msg.contains("超声波剖面信息数据：")) {
                    String json = msg.substring(msg.indexOf("：")+1);
                    List<SonicBean> sonicBeanList = gson.fromJson(json,
                            new TypeToken<List<SonicBean>>() {
                            }.getType());
                    if (sonicBeanList.size() > 0) {
                        // Each profile is filled in place: the pile number is the file name up to
                        // its first dot ("A12.txt" gives "A12", a name without a dot leaves it
                        // unchanged), followed by diameter, length and the record id.
                        for (int j = 0; j < sonicBeanList.size(); j++) {
                            SonicBean sonicBean = sonicBeanList.get(j);
                            if (pileBean != null) {
                                if (!TextUtils.isEmpty(pileBean.getFileName())) {
                                    if (pileBean.getFileName().indexOf(".") != -1) {
                                        sonicBean.setPileNo(pileBean.getFileName().substring(0, pileBean.getFileName().indexOf(".")));
                                    }
                                }
                                sonicBean.setPileDiameter(pileBean.getPileDiameter());
                                sonicBean.setPileLength(pileBean.getPileLength());
                            }
                            if (pileDataBean != null) {
                                sonicBean.setBaseInfoId(pileDataBean.getId());
                            }
                        }
                    }
                    // The new batch replaces the previous one, and only this batch is sent; a
                    // successful save comes back as save_profile_data and triggers a page-1
                    // refresh.
                    sonicBeans.clear();
                    sonicBeans.addAll(sonicBeanList);
                    showProgress();
                    steelLogic.addProfile(sonicBeans, R.id.save_profile_data);
                }
            }
        });
    }


    //初始化剖面数据列表
    private void initRecycler() {
        superRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sectionAdapter = new SectionAdapter();
        // Shown by the adapter whenever the list is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
        sectionAdapter.setEmptyView(view);
        superRecyclerView.setAdapter(sectionAdapter);

        // Stores the raw screen position of each press in mLastX and mLastY; returning false lets
        // clicks and long-presses still fire.
        sectionAdapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
                return false;
            }
        });
        // Long-press is bound under the same condition that made init build mRvPop, so the popup
        // exists whenever this listener can run.
        if (pileDataBean != null && !"2".equals(pileDataBean.getStatus())) {
            //绑定长按条目事件
            sectionAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    clickItem = position;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Chooses the popup placement from the item's top edge: on a 1920-pixel
                    // screen, an item at y 1200 is past 960 and gets mode 1, while one at y 400
                    // gets mode 2.
                    if (location[1] > getResources().getDisplayMetrics().heightPixels / 2) {
                        mRvPop.showAtAnchorView(view, 1, 0);
                    } else {
                        mRvPop.showAtAnchorView(view, 2, 0);
                    }
                    return false;
                }
            });
        }
        //绑定点击条目
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // clickItem is shared with the long-press path and removeProfile, so it holds the
                // last tapped position.
                clickItem = position;
                //启动剖面详情页面
                PileListBean pileListBean = pileListBeans.get(position);
                Intent mIntent = new Intent(mContext, SectionDetailActivity.class);
                // The record's status is copied onto the item before it is passed to the detail
                // screen.
                if (pileDataBean != null) {
                    pileListBean.setStatus(pileDataBean.getStatus());
                }
                mIntent.putExtra(Constants.DATA_INTENT, pileListBean);
                startActivity(mIntent);
            }
        });
        // Load-more asks for the next page and refresh restarts at page 1; onSuccessResponse uses
        // page to decide between replacing and appending.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getProfileList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getProfileList();
            }
        });
        // autoRefresh goes through onRefresh, so the first page loads as soon as the list is set
        // up.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 描述:初始化条目长按弹窗
     */
    private void initLongPop() {
        // Reuses a shared popup layout: three entries are hidden and the remaining one is
        // relabelled as the delete action.
        mRvPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        view.findViewById(R.id.text_item_count).setVisibility(View.GONE);
                        view.findViewById(R.id.text_item_editgj).setVisibility(View.GONE);
                        view.findViewById(R.id.text_item_deletegj).setVisibility(View.GONE);
                        TextView deleteTextview = view.findViewById(R.id.text_item_lookcq);
                        deleteTextview.setText("删除数据");
                        deleteTextview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                // Delete goes through a confirmation dialog; the request itself is
                                // sent by the sure-click listener set in init.
                                showDialogTip("确定要删除相关内容?", false, null, false);
                            }
                        });
                    }
                })
                .apply();
    }

    /**
     * 描述:获取剖面数据
     */
    private void getProfileList() {
        // Requests the page held in page, with limit rows, for the current record; the response
        // arrives in onSuccessResponse under get_profile_list.
        Map<String, Object> params = new HashMap<>();
        params.put("baseInfoId", pileDataBean.getId());
        params.put("pageNum", page);
        params.put("pageSize", limit);
        steelLogic.getProfileList(params, R.id.get_profile_list);
    }


    /**
     * 删除数据
     */
    private void removeProfile() {
        // Deletes the item at clickItem, the position last clicked or long-pressed; a successful
        // delete refreshes the list.
        Map<String, Object> params = new HashMap<>();
        PileListBean pileListBean = pileListBeans.get(clickItem);
        params.put("id", pileListBean.getId());
        steelLogic.removeProfile(params, R.id.delete_pro_file);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("剖面列表")
                .setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connector is null when the permissions were never granted, so it is closed only if
        // it was started.
        if (zblDeviceConnector != null) {
            zblDeviceConnector.onClose();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Error results carry a BaseResult whose message is shown as a toast.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only code 0 is handled; any other code is ignored here.
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_profile_list:
                    // Both are finished because the same request serves pull-to-refresh and
                    // load-more.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                    //刷新剖面列表
                    BasePageTotalBean<PileListBean> pageBean = (BasePageTotalBean<PileListBean>) baseResult.getData();
                    List<PileListBean> pileListBeanList = pageBean.getRows();
                    // Page 1 replaces the list even when empty, so deleting the last item clears
                    // the screen; an empty later page keeps what is already shown.
                    if (pileListBeanList != null && pileListBeanList.size() > 0) {
                        if (page == 1) {
                            pileListBeans.clear();
                        }
                        pileListBeans.addAll(pileListBeanList);
                    } else {
                        if (page == 1) {
                            pileListBeans.clear();
                        }
                    }
                    sectionAdapter.setNewData(pileListBeans);
                    isInit = true;
                    break;
                case R.id.delete_pro_file:
                    // autoRefresh goes through onRefresh, which resets page to 1 before reloading.
                    smartRefreshLayout.autoRefresh();
                    showDialogTip("删除成功", true, null, false);
                    break;

                case R.id.save_profile_data:
                    page = 1;
                    smartRefreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, for example from the detail screen, but only after the first list
        // response has arrived.
        if(isInit){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> btnIdList) {

    }
}
