/*
 * Shows a paged list in two modes picked from a two-tab strip: mode "1" lists wuliao records and
 * mode "2" lists dibang records, and each mode has its own filter popup and filter fields. Every
 * request goes through materialLogic and comes back to onSuccessResponse or onErrorResponse, keyed
 * by a request id. Both list requests use get_gcwl_wuliao_list, so one response branch fills the
 * shared gcwlList for either mode. SmartRefreshLayout drives paging: onRefresh resets pageNum to 1
 * and onLoadMore advances it. Tab changes and popup confirms call autoRefresh to reload page 1,
 * while tender and type options are fetched only when their pickers are tapped.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.widget.popview.EasyPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.engineering.adapter.GcwlListAdapter;
import com.alvivik.szwh.ui.home.engineering.adapter.GcwlTypeAdapter;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlListBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlStockBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlTenderBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlTypeBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlWuliaoTypeBean;
import com.alvivik.szwh.ui.logic.MaterialLogic;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.ArrayList;
import java.util.List;

public class GcwlActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R.id.rc_type)
    RecyclerView rcType;
    @BindView(R.id.rc_content)
    RecyclerView rcGcwl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GcwlTypeAdapter typeAdapter;
    /**
     * Registered first in init, because the popups' pickers and the refresh listener send all
     * their requests through it.
     */
    private MaterialLogic materialLogic;
    //筛选类型
    private List<GcwlTypeBean> typeList = new ArrayList<GcwlTypeBean>();
    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore adds 1 before requesting, and
     * onErrorResponse takes 1 back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; a page that returns fewer rows than this is treated as the last
     * one.
     */
    private int pageSize = 10;
    /**
     * Accumulates the rows of every loaded page and is handed to gcwlAdapter by setNewData; page 1
     * clears it first.
     */
    private List<GcwlListBean> gcwlList = new ArrayList<GcwlListBean>();
    private GcwlListAdapter gcwlAdapter;
    //选中物料 1  选中底磅 2
    private String selectType = "1";
    //物料参数-------------------------------------------------
    //物料 库存
    private Integer wuliaoStock = 2;
    //物料 标段
    private String wuliaoTenderId = "";
    //物料 类型
    private Integer wuliaoType = null;
    //物料 关键字
    private String wuliaoSearch = "";
    //物料 --弹框
    private EasyPopup easyPopupWuliao;
    /**
     * Option views of the wuliao popup, assigned in its initViews callback; onSuccessResponse also
     * pushes fetched tender and type options into opWuliaoTender and opType.
     */
    private OptionLayout opType;
    private OptionLayout opWuliaoTender;
    private OptionLayout opStock;
    /**
     * Its text is copied into wuliaoSearch only when the popup's confirm button is pressed, so
     * typing alone changes no query.
     */
    private NoInterceptEventEditText etWuliaoSearch;
    /**
     * Fixed stock options with types 1, 2 and 3; wuliaoStock takes the type of the chosen entry.
     */
    private List<GcwlStockBean> wuliaoStockList = new ArrayList<GcwlStockBean>();
    /**
     * Tender options from the last tender response, shared by both popups: the dibang tender
     * picker indexes into this list as well.
     */
    private List<GcwlTenderBean> wuliaoTenderList = new ArrayList<GcwlTenderBean>();
    /**
     * Type options from the last type response; wuliaoType takes the id of the chosen entry and
     * stays null until one is picked.
     */
    private List<GcwlWuliaoTypeBean> wuliaoTypeList = new ArrayList<GcwlWuliaoTypeBean>();
    //底磅 参数信息--------------------------------------------
    //底磅 是否在线
    private Integer dibangOnline = null;
    //底磅 标段
    private Integer dibangTenderId = null;
    //底磅 关键字
    private String dibangSearch = "";
    //底磅--弹框
    private EasyPopup easyPopupDibang;
    /**
     * Option views of the dibang popup, assigned in its initViews callback.
     */
    private OptionLayout opOnline;
    private NoInterceptEventEditText etDibangSearch;
    private OptionLayout opDibangTender;
    /**
     * Fixed online-state options with types 0 and 1; dibangOnline takes the chosen type and is
     * null while no state is picked.
     */
    private List<GcwlStockBean> dibangOnlineList = new ArrayList<GcwlStockBean>();
    /**
     * Footer label of the list, shown only after a short final page; the footer is added once in
     * initContentAdapter.
     */
    private TextView tvNoMore;

    /**
     * Order matters: the logic is registered before anything can send a request, and initAddData
     * fills the lists that initType and the popups hand to their views. initContentAdapter runs
     * last, because it starts the first load.
     */
    @Override
    public void init() {
        materialLogic = registLogic(new MaterialLogic(this, this));
        initAddData();
        initPopupWuliao();
        initPopupDibang();
        initType();
        initContentAdapter();
    }

    /**
     * Builds the fixed data: two tab beans with the first checked, matching the initial selectType
     * of "1", then the three stock options and the two online-state options.
     */
    public void initAddData() {
        GcwlTypeBean wuliaoBean = new GcwlTypeBean();
        wuliaoBean.title = "物料";
        wuliaoBean.isCheck = true;
        GcwlTypeBean dibangBean = new GcwlTypeBean();
        dibangBean.title = "地磅";
        dibangBean.isCheck = false;
        typeList.add(wuliaoBean);
        typeList.add(dibangBean);
        //物料状态
        GcwlStockBean kucunBean = new GcwlStockBean();
        kucunBean.type = 1;
        kucunBean.content = "库存";
        wuliaoStockList.add(kucunBean);
        GcwlStockBean ruBean = new GcwlStockBean();
        ruBean.type = 2;
        ruBean.content = "入库";
        wuliaoStockList.add(ruBean);
        GcwlStockBean chuBean = new GcwlStockBean();
        chuBean.type = 3;
        chuBean.content = "出库";
        wuliaoStockList.add(chuBean);
        //底磅状态
        GcwlStockBean offlineBean = new GcwlStockBean();
        offlineBean.type = 0;
        offlineBean.content = "离线";
        dibangOnlineList.add(offlineBean);
        GcwlStockBean onlineBean = new GcwlStockBean();
        onlineBean.type = 1;
        onlineBean.content = "在线";
        dibangOnlineList.add(onlineBean);
    }

    /**
     * Sets up the horizontal tab strip over typeList; a tap switches mode and reloads.
     */
    public void initType() {
        typeAdapter = new GcwlTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcType.setLayoutManager(linearLayoutManager);
        rcType.setAdapter(typeAdapter);
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any position other than 0 selects mode "2", so the handler relies on exactly two
                // tabs. The checked flags are flipped on the shared typeList beans and then the
                // whole strip is redrawn.
                if (position == 0) {
                    selectType = "1";
                    typeList.get(0).isCheck = true;
                    typeList.get(1).isCheck = false;
                    typeAdapter.notifyDataSetChanged();
                } else {
                    selectType = "2";
                    typeList.get(0).isCheck = false;
                    typeList.get(1).isCheck = true;
                    typeAdapter.notifyDataSetChanged();
                }
                // autoRefresh leads to onRefresh, which resets pageNum and loads page 1 with the
                // new mode's own filters; the other mode's filters are kept, not cleared.
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Sets up the result list with an empty view and a footer, routes item taps by mode, and wires
     * paging to the refresh layout.
     */
    public void initContentAdapter() {
        gcwlAdapter = new GcwlListAdapter();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_null_view, null);
        gcwlAdapter.setEmptyView(view);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot,null);
        tvNoMore = footView.findViewById(R.id.tv_no_more);
        gcwlAdapter.addFooterView(footView);
        rcGcwl.setLayoutManager(new LinearLayoutManager(mContext));
        rcGcwl.setAdapter(gcwlAdapter);
        gcwlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current wuliaoStock is written onto the tapped row before it is serialized
                // under "bean", in either mode. Mode "1" opens GcwlDetailActivity and mode "2"
                // opens GcwlMapActivity.
                GcwlListBean bean = (GcwlListBean) adapter.getItem(position);
                bean.stockType =wuliaoStock;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                if (selectType.equals("1")) {
                    AppUtil.startActivity(mContext, GcwlDetailActivity.class, bundle);
                } else {
                    AppUtil.startActivity(mContext, GcwlMapActivity.class, bundle);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request is sent, so the response branch sees the page it
                // asked for; a failure steps it back.
                pageNum = pageNum + 1;
                if (selectType.equals("1")) {
                    materialLogic.getGcwlWuliaoList(wuliaoSearch, pageNum, pageSize, wuliaoTenderId, wuliaoStock, wuliaoType, R.id.get_gcwl_wuliao_list);
                }else{
                    // The dibang request reuses the get_gcwl_wuliao_list id, so its response is
                    // handled by the same branch as wuliao pages.
                    materialLogic.getGcwlDibangList(dibangSearch,pageNum,pageSize,dibangOnline,dibangTenderId,R.id.get_gcwl_wuliao_list);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1; the response branch then clears
                // gcwlList before adding rows.
                pageNum = 1;
                if (selectType.equals("1")) {
                    materialLogic.getGcwlWuliaoList(wuliaoSearch, pageNum, pageSize, wuliaoTenderId, wuliaoStock, wuliaoType, R.id.get_gcwl_wuliao_list);
                }else{
                    materialLogic.getGcwlDibangList(dibangSearch,pageNum,pageSize,dibangOnline,dibangTenderId,R.id.get_gcwl_wuliao_list);
                }
            }
        });
        // Placed after the listener is registered, so this refresh runs onRefresh and loads the
        // first page of mode "1".
        refreshLayout.autoRefresh();

    }

    /**
     * Builds the wuliao filter popup. Choices update the wuliao fields at once, reset restores the
     * defaults without reloading, and confirm reads the search text, closes the popup and reloads
     * page 1.
     */
    public void initPopupWuliao() {
        easyPopupWuliao = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_query_gcwl_wuliao)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup easyPopup) {
                        etWuliaoSearch = view.findViewById(R.id.edit_input_bh);
                        etWuliaoSearch.setInterceptEvent(true);
                        opStock = view.findViewById(R.id.option_kucun);
                        opWuliaoTender = view.findViewById(R.id.option_tender);
                        opType = view.findViewById(R.id.option_type);
                        // The stock options are local, so they are loaded at once; the label shown
                        // matches the default wuliaoStock of 2, which is the type of the second
                        // option.
                        opStock.notifyDataSetChanged(wuliaoStockList);
                        opStock.setEditText("入库");
                        opStock.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        opStock.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                // options1 is an index into wuliaoStockList, so the stored value
                                // is the option's type, not its position.
                                wuliaoStock = wuliaoStockList.get(options1).type;
                                opStock.setEditText(wuliaoStockList.get(options1).content);
                            }
                        });
                        opWuliaoTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tender options are requested on every tap; the picker itself is
                                // opened from onSuccessResponse once the list arrives.
                                showProgress();
                                materialLogic.getGcwlTenderList(R.id.get_gcwl_tender_list);
                            }
                        });
                        opWuliaoTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                // Skips the selection while the list is empty, which holds before
                                // any tender response and after a response whose data was null.
                                if (wuliaoTenderList.size() > 0) {
                                    // Stored as a String built from tenderId, while the dibang
                                    // popup keeps its tender as an Integer.
                                    wuliaoTenderId = wuliaoTenderList.get(options1).tenderId + "";
                                    opWuliaoTender.setEditText(wuliaoTenderList.get(options1).tenderName);
                                }
                            }
                        });
                        opType.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgress();
                                materialLogic.getGcwlTypeList(R.id.get_gcwl_type_list);
                            }
                        });
                        opType.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                if (wuliaoTypeList.size() > 0) {
                                    wuliaoType = wuliaoTypeList.get(options1).id;
                                    opType.setEditText(wuliaoTypeList.get(options1).name);
                                }
                            }
                        });
                        // Resets the text, labels and wuliao fields to their initial values,
                        // including the stock default of 2, but sends no request; the list changes
                        // only after confirm.
                        view.findViewById(R.id.option_layout_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                etWuliaoSearch.setText("");
                                opStock.setEditText("入库");
                                opWuliaoTender.setEditText("");
                                opType.setEditText("");
                                wuliaoSearch = "";
                                wuliaoStock = 2;
                                wuliaoTenderId = "";
                                wuliaoType = null;
                            }
                        });
                        // wuliaoSearch is read only here, so the search text applies to the next
                        // reload and to later pages from then on.
                        view.findViewById(R.id.option_layout_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wuliaoSearch = etWuliaoSearch.getText().toString();
                                easyPopupWuliao.dismiss();
                                refreshLayout.autoRefresh();
                            }
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.2f)
                .setDimView(rcType)
                .apply();
    }

    /**
     * Builds the dibang filter popup along the same lines as the wuliao one, with online-state and
     * tender filters. Unlike the stock picker, the online picker gets no starting label.
     */
    public void initPopupDibang() {
        easyPopupDibang = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_query_gcwl_dibang)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup easyPopup) {
                        etDibangSearch = view.findViewById(R.id.edit_input_bh);
                        etDibangSearch.setInterceptEvent(true);
                        opOnline = view.findViewById(R.id.option_online);
                        opDibangTender = view.findViewById(R.id.option_tender);
                        opOnline.notifyDataSetChanged(dibangOnlineList);
                        opOnline.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        opOnline.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                dibangOnline = dibangOnlineList.get(options1).type;
                                opOnline.setEditText(dibangOnlineList.get(options1).content);
                            }
                        });
                        // Uses the same tender request as the wuliao popup; the response opens
                        // whichever picker matches selectType.
                        opDibangTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgress();
                                materialLogic.getGcwlTenderList(R.id.get_gcwl_tender_list);
                            }
                        });
                        opDibangTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                // Reads the shared wuliaoTenderList, so a tender list fetched from
                                // either popup serves both.
                                if (wuliaoTenderList.size() > 0) {
                                    dibangTenderId = wuliaoTenderList.get(options1).tenderId;
                                    opDibangTender.setEditText(wuliaoTenderList.get(options1).tenderName);
                                }
                            }
                        });
                        // Clears both dibang filters back to null and the search text back to
                        // empty without reloading.
                        view.findViewById(R.id.option_layout_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                etDibangSearch.setText("");
                                opOnline.setEditText("");
                                opDibangTender.setEditText("");
                                dibangSearch = "";
                                dibangOnline = null;
                                dibangTenderId = null;
                            }
                        });
                        // Copies the search text, closes the popup and reloads page 1 with the
                        // dibang filters.
                        view.findViewById(R.id.option_layout_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dibangSearch = etDibangSearch.getText().toString();
                                easyPopupDibang.dismiss();
                                refreshLayout.autoRefresh();
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.2f)
                .setDimView(rcType)
                .apply();
    }


    /**
     * Opens the filter popup of the current mode, anchored to rlLine.
     */
    @OnClick(value = {R.id.text_cache_show_params})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cache_show_params:
                if (selectType.equals("1")) {
                    easyPopupWuliao.showAtAnchorView(rlLine, 2, 0, 0, 0);
                } else {
                    easyPopupDibang.showAtAnchorView(rlLine, 2, 0, 0, 0);
                }

                break;
        }
    }

    /**
     * Routes each successful response by msg.what; list results replace or extend gcwlList, while
     * option results refill a picker and open it.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.get_gcwl_tender_list:
                BaseResult<List<GcwlTenderBean>> tenderResult = (BaseResult<List<GcwlTenderBean>>) msg.obj;
                // Cleared before the null check, so a response with null data leaves the list
                // empty and the pickers' size guards ignore any selection.
                wuliaoTenderList.clear();
                List<GcwlTenderBean> tenderList = tenderResult.getData();
                if (tenderList != null) {
                    wuliaoTenderList.addAll(tenderList);
                    // Both tender pickers get the new list, but only the picker of the current
                    // mode is opened.
                    opWuliaoTender.notifyDataSetChanged(wuliaoTenderList);
                    opDibangTender.notifyDataSetChanged(wuliaoTenderList);
                    if (selectType.equals("1")) {
                        opWuliaoTender.showPickVerView();
                    } else {
                        opDibangTender.showPickVerView();
                    }
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_gcwl_wuliao_list:
                // Both indicators are stopped because this branch answers either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<GcwlListBean> wuliaoList = null;
                BaseDailyPageBean<GcwlListBean> bean = (BaseDailyPageBean<GcwlListBean>) msg.obj;
                wuliaoList = bean.getRows();
                // Page 1 replaces the list. With a total of 0, the empty list is shown, load-more
                // is switched off and the method returns early, leaving the footer as it was.
                if (pageNum == 1) {
                    gcwlList.clear();
                    if (bean.getTotal() == 0) {
                        gcwlAdapter.setNewData(gcwlList);
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                }
                // With pageSize 10, a first page of 10 rows gives 10 held rows, hides the footer
                // and keeps load-more on; a second page of 4 rows gives 14 held rows, shows the
                // footer label and turns load-more off.
                gcwlList.addAll(wuliaoList);
                if (gcwlList != null && gcwlList.size() > 0) {
                    for (int i = 0; i < gcwlList.size(); i++) {
                        // Every held row, old and new, is stamped with the current mode before the
                        // adapter gets the list.
                        gcwlList.get(i).selectType = selectType;
                    }
                    gcwlAdapter.setNewData(gcwlList);
                    // A short page is taken as the end, with no further check against the total
                    // from the page bean.
                    if (wuliaoList.size() < pageSize) {
                        if (gcwlList.size() > 0) {
                            tvNoMore.setVisibility(View.VISIBLE);
                        } else {
                            tvNoMore.setVisibility(View.GONE);
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        tvNoMore.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
                break;
            case R.id.get_gcwl_type_list:
                BaseResult<List<GcwlWuliaoTypeBean>> typeResult = (BaseResult<List<GcwlWuliaoTypeBean>>) msg.obj;
                // Cleared before the null check, so a null response leaves no type options and the
                // type picker ignores selections.
                wuliaoTypeList.clear();
                List<GcwlWuliaoTypeBean> wuliaoTypes = typeResult.getData();
                if (wuliaoTypes != null) {
                    wuliaoTypeList.addAll(wuliaoTypes);
                    opType.notifyDataSetChanged(wuliaoTypeList);
                    opType.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
        }
    }

    /**
     * Only list failures, matched through msg.arg1, get handling here; failed tender and type
     * requests are left to the base class.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request ends both spinners, and a failed load-more gives its page back,
        // so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_gcwl_wuliao_list) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_gcwl;
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext).setTitle("物料管理")
                .setShowToolbar(true)
                .setShowBackEnable(true);
        builder.build();
    }
}
