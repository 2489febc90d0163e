package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.adapter.PileFoundationAdapter;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BaseSteelActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists pile detection records for the current project page by page, filtered by submit status,
 * with long-press actions to view, delete or upload a record.
 */
public class PileFoundationListActivity  extends BaseSteelActivity  implements View.OnCreateContextMenuListener {
    @BindView(R.id.lin_steel_home)
    LinearLayout homeView;
    @BindView(R.id.super_steel_recycler)
    RecyclerView superRecyclerView;
    @BindView(R.id.lin_option_submit)
    LinearLayout linOptionSubmit;
    @BindView(R.id.text_status)
    TextView textStatus;
    private PileFoundationAdapter pileFoundAdapter;
    /**
     * Set before leaving for a detail or action. The next refresh then reloads every row already
     * shown and scrolls back to clickItem instead of starting from the first page.
     */
    private boolean isRefreshByPosition = false;
    private List<PileDataBean> pileDataBeans = new ArrayList<>();
    private EasyPopup mQQPop;
    private EasyPopup mRvPop;
    private EasyPopup mPopRight;
    private boolean isInit = false;
    /**
     * Compared against the stored first-visit flag. The guide dialog shows while the flag is empty
     * or "true".
     */
    private String goStatus="";
    /**
     * Filter value sent as "status": "" means all, "2" submitted, "1" not submitted, as set by the
     * right-hand popup.
     */
    private String status="";

    @Override
    public void init() {
        super.init();
        // The list is not loaded here. It is loaded only when the item_save_token response arrives
        // and triggers autoRefresh, so the token is saved before the first list request.
        steelLogic.saveWlwToken(R.id.item_save_token);
        linOptionSubmit.setVisibility(View.VISIBLE);
        initRecycler();
        initPopLayout();
        initPopRight();
        goStatus=SharedPrefsUtil.getValue(mContext,Constants.IS_FIRST_GOIN_ZJJC,"");
    }

    private void initRecycler() {
        superRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        pileFoundAdapter = new PileFoundationAdapter();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
        pileFoundAdapter.setEmptyView(emptyView);
        superRecyclerView.setAdapter(pileFoundAdapter);
        pileFoundAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // clickItem is shared by the long-press popup, the delete confirmation and the
                // upload. It must be set before initLongPop reads it.
                clickItem = position;
                // The popup is rebuilt on every long press so initViews reads the status and pile
                // number of the row pressed now.
                initLongPop();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Show the popup above the item when it sits in the lower half of the screen
                if (location[1] > getResources().getDisplayMetrics().heightPixels / 2) {
                    mRvPop.showAtAnchorView(view, 1, 0);
                } else {
                    mRvPop.showAtAnchorView(view, 2, 0);
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        pileFoundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isRefreshByPosition=true;
                clickItem = position;
                Intent intent = new Intent(mContext, SectionListActivity.class);
                intent.putExtra(Constants.DATA_INTENT, pileDataBeans.get(clickItem));
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh restarts at page 1 so the response handler clears the list before
                // adding rows.
                page = 1;
                if (isRefreshByPosition){
                    getPileListByPosition();
                }else {
                    getPileList();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is increased before the request. A later page == 1 check in the response
                // therefore tells a refresh from a load-more.
                page++;
                getPileList();
            }
        });
        setOnSureClickListner(new BaseWisdomSiteActivity.OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                // Runs when the confirmation dialog opened from the long-press popup is accepted.
                // It deletes the row at clickItem.
                steelLogic.deletePile(pileDataBeans.get(clickItem).getId(), R.id.delete_pile);
            }
        });
    }

    private void getPileList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("pageNum", page);
        map.put("pageSize", limit);
        map.put("status",status);
        steelLogic.getPileFoundList(map, R.id.get_pile_list);
    }

    /**
     * Fetches, as one page, as many rows as are currently loaded. For example, three pages of 10
     * rows give pageNum 1 and pageSize "30", so the user's scroll position can be restored after
     * returning.
     */
    private void getPileListByPosition() {
        Map map=new HashMap();
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("pageNum", page);
        // Sent as a String here, while getPileList sends limit unchanged.
        map.put("pageSize", pileDataBeans.size()+"");
        map.put("status", status);
        steelLogic.getPileFoundList(map, R.id.get_pile_list);
    }
    private void uploadData() {
        steelLogic.dataUpload(pileDataBeans.get(clickItem).getId(), R.id.up_pile_list);
    }

    private void initPopLayout() {
        mQQPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pp_new_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        View v = view.findViewById(R.id.view_day);
                        v.setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_clear).setVisibility(View.GONE);
                        view.findViewById(R.id.lin_config).setVisibility(View.GONE);
                        TextView textView=view.findViewById(R.id.text_build_gj);
                        textView.setText("新建检测桩");
                        view.findViewById(R.id.lin_new_build).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mQQPop.dismiss();
                                startActivity(new Intent(mContext, CreatePileActivity.class));
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(homeView)
                .apply();
    }

    private void initLongPop() {
        mRvPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_zj_longpopo)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        TextView textDeletePile = view.findViewById(R.id.text_item_editgj);
                        TextView textEditPile = view.findViewById(R.id.text_item_lookcq);
                        TextView textUploadData = view.findViewById(R.id.text_item_deletegj);
                        // "2" is the submitted status. Submitted rows hide the delete and edit
                        // entries and relabel the view entry.
                        if ("2".equals(pileDataBeans.get(clickItem).getStatus())){
                            textEditPile.setText("查看检测桩");
                            textUploadData.setVisibility(View.GONE);
                            textDeletePile.setVisibility(View.GONE);
                        }else {
                            textEditPile.setVisibility(View.VISIBLE);
                            textDeletePile.setVisibility(View.VISIBLE);
                            // Grey marks the upload entry as unavailable when the row has no pile
                            // number. Its click handler checks the same condition.
                            if (TextUtils.isEmpty(pileDataBeans.get(clickItem).getPileNo())){
                                textUploadData.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                            }else {
                                textUploadData.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                            }
                        }
                        textEditPile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition=true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, CreatePileActivity.class);
                                intent.putExtra("id",pileDataBeans.get(clickItem).getId());
                                startActivity(intent);
                            }
                        });
                        // This entry only opens the delete confirmation. The deletion itself
                        // happens in onSureClick.
                        textDeletePile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                showDialogTip("确定要删除相关内容?",false,null,false);
                            }
                        });
                        textUploadData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                // With no pile number the popup stays open and nothing is sent.
                                // isRefreshByPosition is still set, so the next refresh reloads by
                                // position.
                                if (!TextUtils.isEmpty(pileDataBeans.get(clickItem).getPileNo())) {
                                    mRvPop.dismiss();
                                    uploadData();
                                }
                            }
                        });
                    }
                })
                .apply();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("桩基检测超声波")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.meun_icon)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mQQPop.showAtAnchorView(view,2,4,0,DisplayUtil.dpTopx(7));
                    }
                }).build();
    }

    /**
     * 获取wifi热点的名称
     */
    public String getWifiApName() {

        try {

            WifiManager wifimanager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // Reaches a WifiManager method through reflection. Any of the three caught failures is
            // logged and "" is returned.
            Method method = wifimanager.getClass().getDeclaredMethod("getWifiApConfiguration");

            WifiConfiguration config = (WifiConfiguration) method.invoke(wifimanager);

            return config.SSID;

        } catch (NoSuchMethodException e) {

            e.printStackTrace();

        } catch (InvocationTargetException e) {

            e.printStackTrace();

        } catch (IllegalAccessException e) {

            e.printStackTrace();

        }

        return "";

    }

    public boolean isWifiApOpen(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
            // Both the state and the enabled constant are read by reflection rather than
            // hard-coded. Any lookup or invoke failure yields false.
            Method method = wifiManager.getClass().getDeclaredMethod("getWifiApState");
            int state = (Integer) method.invoke(wifiManager);
            Field field = wifiManager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int value = (Integer) field.get(wifiManager);
            if (state == value) {
                return true;
            } else {
                return false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Logs hotspot state changes only. It changes no activity state.
     */
    class HotsspotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 表示WIFI热点状态改变了
            if (action.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
                // 获取热点当前状态编号
                int state = intent.getIntExtra("wifi_state", 0);
                Log.e("Hmy", "state------- "+state);
                // 热点正在关闭
                if (state == 10) {
                    Log.e("Hmy", "热点状态：正在关闭-------- ");
                }
                // 热点已经关闭
                else if (state == 11) {
                    Log.e("Hmy", "热点状态：已关闭-------- ");
                }
                // 热点正在开启
                else if (state == 12) {
                    Log.e("Hmy", "热点状态：正在开启-------- ");
                }
                // 热点已经开启
                else if (state == 13) {
                    Log.e("Hmy", "热点状态：已开启-------- ");
                }
            }
        }
    }
    private void initPopRight() {
        mPopRight = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pp_select_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        View v = view.findViewById(R.id.view_day);
                        v.setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.ll_arr).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopRight.dismiss();
                                // Each filter sets status before autoRefresh, so onRefresh
                                // requests page 1 with the new filter. The label is updated
                                // afterwards.
                                status="";
                                smartRefreshLayout.autoRefresh();
                                textStatus.setText("全部");
                            }
                        });
                        view.findViewById(R.id.ll_comit_y).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopRight.dismiss();
                                status="2";
                                smartRefreshLayout.autoRefresh();
                                textStatus.setText("已提交");
                            }
                        });

                        view.findViewById(R.id.ll_comit_n).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopRight.dismiss();
                                status="1";
                                smartRefreshLayout.autoRefresh();
                                textStatus.setText("未提交");
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(homeView)
                .apply();
    }


    private void showGuideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_first_guide, null, false);
        AlertDialog dialog = builder.create();
        // The guide can only be closed with its button, which also records that it has been seen.
        dialog.setCanceledOnTouchOutside(false);
        TextView textSure = view.findViewById(R.id.tv_sure);
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Storing "false" stops showGuideDialog from being called again on later list
                // loads.
                SharedPrefsUtil.putValue(mContext, Constants.IS_FIRST_GOIN_ZJJC,"false");
            }
        });
        dialog.show();
        // The custom view is set after show() so it replaces the dialog's default content.
        dialog.setContentView(view);
    }

    @OnClick({R.id.lin_option_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.lin_option_submit){
            // Offsets are given in dp and converted to pixels.
            mPopRight.showAtAnchorView(view, 2, 4, -DisplayUtil.dpTopx(10), -DisplayUtil.dpTopx(7));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInit stays false until the first list response. The first resume therefore does not
        // request the list before the token has been saved.
        if (isInit)
            smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCodes) {

    }
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
            BaseResult result = (BaseResult) msg.obj;
            if (result.getCode() == 0) {
                switch (msg.what) {
                    case R.id.item_save_token:
                        smartRefreshLayout.autoRefresh();
                        break;
                    case R.id.get_pile_list:
                        // Refresh and load-more share this request id, so both indicators are
                        // finished.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        BasePageTotalBean<PileDataBean> pageTotalBean = (BasePageTotalBean<PileDataBean>) result.getData();
                        List<PileDataBean> rows = pageTotalBean.getRows();
                        if (rows != null && rows.size() > 0) {
                            // A first page with no rows still clears the list, so a filter with no
                            // matches leaves nothing from the previous filter.
                            if (page == 1) {
                                pileDataBeans.clear();
                            }
                            pileDataBeans.addAll(rows);
                        } else {
                            if (page == 1) {
                                pileDataBeans.clear();
                            }
                        }
                        pileFoundAdapter.setNewData(pileDataBeans);
                        // When the list ends up empty, the scroll and guide steps are skipped.
                        if (pileDataBeans.size() > 0) {
                            if (isRefreshByPosition){
                                // Cleared before scrolling so only the refresh right after a
                                // detail visit or action restores the position.
                                isRefreshByPosition = false;
                                page = (pileDataBeans.size() + limit - 1) / limit;
                                superRecyclerView.scrollToPosition(clickItem);
                            }
                            if (pileDataBeans.get(0) instanceof PileDataBean) {
                                // Re-read on each load because the guide dialog may have stored a
                                // new value since init.
                                goStatus=SharedPrefsUtil.getValue(mContext, Constants.IS_FIRST_GOIN_ZJJC,"");
                                if (TextUtils.isEmpty(goStatus) || goStatus.equals("true")){
                                    showGuideDialog();
                                }
                            }
                        }
                        // From now on every onResume reloads the list.
                        isInit = true;
                        break;
                    case R.id.up_pile_list:
                        // After an upload, isRefreshByPosition was set by the upload click, so
                        // this refresh reloads all shown rows and scrolls back to the uploaded
                        // one.
                        smartRefreshLayout.autoRefresh();
                        showDialogTip("上传成功",true,getResources().getDrawable(R.mipmap.icon_submit_success),false);
                        break;
                    case R.id.delete_pile:
                        smartRefreshLayout.autoRefresh();
                        showDialogTip("删除成功",true,getResources().getDrawable(R.mipmap.icon_cache_success),false);
                        break;
                }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
            // Failed requests and non-zero result codes arrive here, so the refresh and load-more
            // indicators are finished and the server message is shown.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            // A failed load-more gives its page back, so the next one asks for the same rows.
            if (msg.arg1 == R.id.get_pile_list && page > 1) {
                page--;
            }
            BaseResult result = (BaseResult) msg.obj;
            AppUtil.toast(mContext,result.getMsg());
    }
}
