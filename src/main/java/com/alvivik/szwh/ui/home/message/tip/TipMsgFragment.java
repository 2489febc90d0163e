/*
 * Shows notification categories in a side list and the paged notices of the selected category in a
 * refreshable list, and opens a screen chosen by a notice's codes when it is tapped. init requests
 * the category list. Its response fills typeList, checks one entry, and then either requests the
 * first page directly or starts a refresh. Every refresh or load-more goes through loadNoticeList,
 * which reads page and selectTypePos. Responses reach onResponse and failures reach
 * onErrorResponse, both keyed by request id. The static Constants.MSG_TIP_TYPE, when non-empty,
 * picks the selected category; it is cleared as soon as a content page arrives.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.HomeFragment;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.message.adapter.TipContentAdapter;
import com.alvivik.szwh.ui.home.message.adapter.TipTypeAdapter;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.alvivik.szwh.ui.home.message.bean.TipContentHeadBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TipMsgFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {

    /**
     * The three views are assigned by TipMsgFragment_ViewBinding from their layout ids, so they
     * are null before binding and again after unbind.
     */
    @BindView(R.id.msgLoading)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_tab_item)
    RecyclerView rcType;
    @BindView(R.id.super_recycle_list_item)
    SuperRecyclerView rcContent;

    private TipContentAdapter contentAdapter;
    private TipTypeAdapter typeAdapter;

    private TipMsgLogic msgLogic;
    private SubgradeLogic subgradeLogic;
    /**
     * Categories for the side list. typeAdapter is given this same list object, so changes show
     * after a notify call; selectTypePos is an index into it.
     */
    private List<SafetyWarnBean> typeList = new ArrayList<>();
    /**
     * Notices from all loaded pages, shared with contentAdapter: cleared when page 1 arrives and
     * appended to on later pages.
     */
    private List<TipContentBean> contentList = new ArrayList<>();
    /**
     * 1-based number of the page to request next; onLoadMore raises it before requesting and
     * onErrorResponse lowers it again when a content request above page 1 fails.
     */
    private int page = 1;

    /**
     * Turns true once a content page arrives or an update_other_reading event comes in; until then
     * setUserVisibleStatus does nothing.
     */
    private boolean isInit = false;
    private int selectTypePos = 0;
    /**
     * The last tapped notice, kept so the get_roll_data response can hand it to the rolling
     * screen.
     */
    private TipContentBean bean;
    private List<OtherAppBean> menuBeans = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.layout_yjmsg_tip_new;
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }

    @Override
    public void init() {
        loadingLayout.setStatus(LoadingLayout.Success);

        // Both logic objects are registered before any request is sent, because their answers come
        // back through onResponse under the request ids passed in.
        msgLogic = registLogic(new TipMsgLogic(this, getActivity()));

        subgradeLogic = registLogic(new SubgradeLogic(this, getActivity()));

        initTypeAdapter();
        initContentAdapter();

        // This category request starts the chain: its get_tip_type_list response selects a
        // category and triggers the first content load.
        msgLogic.getNotifyTypeList("module_push", R.id.get_tip_type_list);

    }

    /**
     * With no type at selectTypePos, nothing is requested, page goes back to 1 and both spinners
     * stop.
     */
    private void loadNoticeList() {
        if (selectTypePos >= typeList.size()) {
            page = 1;
            rcContent.completeRefresh();
            rcContent.completeLoadMore();
            return;
        }
        // The selected category's dicKey is sent as firstCode, and the result comes back as
        // get_tip_content_list.
        msgLogic.getNotifyContentList(page, typeList.get(selectTypePos).getDicKey(), R.id.get_tip_content_list);
    }

    /**
     * Tapping a different category moves the single check mark to it and starts a refresh; tapping
     * the current one returns at once.
     */
    public void initTypeAdapter() {
        typeAdapter = new TipTypeAdapter();
        rcType.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcType.setAdapter(typeAdapter);
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectTypePos == position) {
                    return;
                }
                selectTypePos = position;
                SafetyWarnBean bean = (SafetyWarnBean) adapter.getItem(position);
                // An item already marked as checked stops here, without redrawing or refreshing.
                if (bean.isCheck()) {
                    return;
                }
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setCheck(false);
                }
                typeList.get(position).setCheck(true);
                typeAdapter.notifyDataSetChanged();

                // No request is made here; the new category is loaded through the refresh path,
                // whose onRefresh resets page to 1.
                rcContent.setRefreshing(true);

            }
        });
    }

    /**
     * Turns on pull-to-refresh and load-more with this fragment as listener, so onRefresh and
     * onLoadMore drive all paging of contentList.
     */
    public void initContentAdapter() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcContent.setLayoutManager(layoutManager);
        rcContent.setRefreshEnabled(true);
        rcContent.setLoadMoreEnabled(true);
        rcContent.setLoadingListener(this);
        rcContent.setRefreshProgressStyle(13);
        rcContent.setLoadingMoreProgressStyle(13);
        contentAdapter = new TipContentAdapter(getActivity(), contentList);
        rcContent.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Adapter positions are one ahead of contentList indices, so a tap at position 3
                // reads contentList.get(2).
                if (contentList.get(position - 1) instanceof TipContentBean) {

                    bean = contentList.get(position - 1);
                    final Bundle bundle = new Bundle();

                    // Routes on firstCode, and for some codes also on secondCode; a code with no
                    // matching case does nothing.
                    switch (bean.firstCode) {

                        case "subgrade":

                            // rolling_range opens the detail screen. Any other subgrade notice
                            // continues only if the first ten characters of createTime equal
                            // today's date as formatted by TimeUtils.getTime; it then asks for the
                            // user's menus, answered as get_roll_data.
                            if (bean.secondCode.equals("rolling_range")) {
                                bundle.putSerializable("tip_content", bean);
                                AppUtil.startActivity(getActivity(), TipMsgDetailActivity.class, bundle);
                            } else {
                                if (bean.createTime.substring(0, 10).equals(TimeUtils.getTime(new Date()))) {
                                    showProgress();
                                    subgradeLogic.findAppMenuByUser("", R.id.get_roll_data);
                                }
                            }
                            break;

                        case "spzx":

                            // The web view opens only when HomeFragment's static menu list has
                            // entries. Its URL is that of the last entry with the matching name,
                            // or empty if none matches.
                            if (HomeFragment.menuChildList.size() > 0) {
                                Intent webIntent = new Intent(getActivity(), ModuleWebViewActivity.class);
                                String url = "";
                                for (int i = 0; i < HomeFragment.menuChildList.size(); i++) {
                                    if (HomeFragment.menuChildList.get(i).name.equals("现场直播")) {
                                        url = HomeFragment.menuChildList.get(i).url;
                                    }
                                }
                                bundle.putString("web_url", url);
                                bundle.putString("web_title", "现场直播");
                                webIntent.putExtras(bundle);
                                startActivity(webIntent);
                            }

                            break;

                        case "sbgl":
                            // 设备
                            switch (bean.secondCode) {

                                // sb_out_range opens the device screen, while sb_usage and
                                // sb_off_line open the detail screen; any other secondCode does
                                // nothing.
                                case "sb_out_range":
                                    bundle.putSerializable("tip_content", bean);
                                    AppUtil.startActivity(getActivity(), TipMsgDeviceActivity.class, bundle);

                                    break;

                                case "sb_usage":
                                case "sb_off_line":
                                    bundle.putSerializable("tip_content", bean);
                                    AppUtil.startActivity(getActivity(), TipMsgDetailActivity.class, bundle);

                                    break;

                            }
                            break;

                        // These three codes fall through to one shared branch that opens the
                        // detail screen.
                        case "environment":
                            // 环境
                        case "material":
                            // 材检
                        case "concrete":
                            // 混凝土

                            bundle.putSerializable("tip_content", bean);
                            AppUtil.startActivity(getActivity(), TipMsgDetailActivity.class, bundle);

                            break;

                        // The match is case-sensitive, so only this exact spelling opens the
                        // violation screen.
                        case "Illegal":
                            // 违规

                            bundle.putSerializable("tip_content", bean);
                            AppUtil.startActivity(getActivity(), TipMsgViolationActivity.class, bundle);

                            break;

                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the content response replace contentList instead of appending
        // to it.
        page = 1;
        loadNoticeList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; if the request fails, onErrorResponse steps it
        // back so the same page is asked for next time.
        page = page + 1;
        loadNoticeList();
    }

    @Override
    protected void onInvalidToken() {
    }

    @Override
    protected void onResponse(Message response) {
        super.onResponse(response);
        BaseResponse baseResponse;
        switch (response.what) {
            case R.id.get_roll_data:

                // Replaces menuBeans with the returned menus. It opens the rolling screen with the
                // last tapped notice at the first menu whose name matches; with no match, or no
                // menus, it shows a toast instead.
                BaseResult baseResults = (BaseResult) response.obj;

                menuBeans.clear();
                List<OtherAppBean> menuList = (List<OtherAppBean>) baseResults.getData();
                if (menuList != null && menuList.size() > 0) {
                    menuBeans.addAll(menuList);
                }
                if (menuBeans.size() > 0) {
                    for (int i = 0; i < menuBeans.size(); i++) {
                        if (menuBeans.get(i).getMenuName().equals("碾压管理")) {
                            final Bundle bundle = new Bundle();
                            bundle.putSerializable("tip_content", bean);
                            AppUtil.startActivity(getActivity(), TipMsgRollingActivity.class, bundle);
                            // Returning here skips the toast below and opens only one screen.
                            return;
                        }
                    }
                    AppUtil.toast(getActivity(), "请及时联系系统管理员配置菜单!");
                } else {
                    AppUtil.toast(getActivity(), "请及时联系系统管理员配置菜单!");
                }

                break;

            case R.id.get_tip_type_list:

                BaseResult baseResult = (BaseResult) response.obj;

                // Cleared first, so a repeated category response does not duplicate entries.
                typeList.clear();

                if (baseResult.getData() != null) {
                    typeList.addAll((List<SafetyWarnBean>) baseResult.getData());
                    if (typeList != null && typeList.size() > 0) {

                        for (int i = 0; i < typeList.size(); i++) {
                            // Removes only the first entry whose dicKey is person and then stops,
                            // so the indices used below are those after removal.
                            if (typeList.get(i).getDicKey().equals("person")) {
                                typeList.remove(i);
                                break;
                            }
                        }

                        // Checks index 0 and unchecks the rest, so by default exactly one entry is
                        // marked.
                        for (int i = 0; i < typeList.size(); i++) {
                            if (i == 0) {
                                typeList.get(i).setCheck(true);
                            } else {
                                typeList.get(i).setCheck(false);
                            }
                        }

                        typeAdapter.setNewData(typeList);

                        // With no pending category, the current page of the first category is
                        // requested directly. Otherwise the entry whose dicKey matches is checked
                        // and selected, and a refresh loads it. If nothing matches, every entry
                        // ends up unchecked and selectTypePos keeps its old value.
                        if (typeList.isEmpty()) {
                            AppUtil.toast(getActivity(), "暂无数据");
                        } else if (Constants.MSG_TIP_TYPE.equals("")) {
                            msgLogic.getNotifyContentList(page, typeList.get(0).getDicKey(), R.id.get_tip_content_list);
                        } else {
                            for (int i = 0; i < typeList.size(); i++) {
                                if (Constants.MSG_TIP_TYPE.equals(typeList.get(i).getDicKey())) {
                                    selectTypePos = i;
                                    typeList.get(i).setCheck(true);
                                } else {
                                    typeList.get(i).setCheck(false);
                                }
                            }
                            typeAdapter.notifyDataSetChanged();
                            rcContent.setRefreshing(true);
                        }

                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;

            case R.id.get_tip_content_list:
                // Clearing both statics here means a category pushed in from elsewhere is applied
                // once; later events and visibility changes refresh the current selection.
                Constants.MSG_TIP_TYPE = "";
                Constants.MSG_TIP_CODE = "";
                // Both spinners are stopped, whether a refresh or a load-more started the request.
                rcContent.completeRefresh();
                rcContent.completeLoadMore();
                baseResponse = (BaseResponse) response.obj;
                isInit = true;
                TipContentHeadBean headBean = (TipContentHeadBean) baseResponse.getPage();

                if (headBean != null && headBean.list != null) {
                    // Page 1 replaces the list and later pages append to it, and a missing page
                    // body or list clears it. For example, a reply for page 2 adds up to
                    // Constants.PAGE_NUM notices after the first page.
                    if (page == 1) {
                        contentList.clear();
                    }
                    contentList.addAll(headBean.list);
                } else {
                    contentList.clear();
                }

                contentAdapter.notifyDataSetChangedRefresh();
                break;
        }
    }

    /**
     * Stops both spinners on any failure. The failed request's id is read from arg1, and only a
     * content failure above page 1 undoes onLoadMore's step: a failed page 3 leaves page at 2.
     */
    @Override
    protected void onErrorResponse(Message response) {
        super.onErrorResponse(response);
        rcContent.completeRefresh();
        rcContent.completeLoadMore();
        if (response.arg1 == R.id.get_tip_content_list && page > 1) {
            page = page - 1;
        }
        switch (response.what) {

            case R.id.get_roll_data:

                AppUtil.toast(getActivity(), "请及时联系系统管理员配置菜单!");

                break;
        }
    }

    /**
     * Runs on the main thread. update_other_reading marks the fragment as loaded and refreshes,
     * first selecting the category named by Constants.MSG_TIP_TYPE when one is set.
     * update_tip_msg_list refreshes only when no category is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean bean) {
        if (bean != null) {

            if (bean.getMsgId() == R.id.update_other_reading) {

                if (Constants.MSG_TIP_TYPE.equals("")) {
                    isInit = true;
                    rcContent.setRefreshing(true);
                } else {

                    for (int i = 0; i < typeList.size(); i++) {
                        if (Constants.MSG_TIP_TYPE.equals(typeList.get(i).getDicKey())) {
                            selectTypePos = i;
                            typeList.get(i).setCheck(true);
                        } else {
                            typeList.get(i).setCheck(false);
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    rcContent.setRefreshing(true);
                }

            } else if (bean.getMsgId() == R.id.update_tip_msg_list) {
                if (Constants.MSG_TIP_TYPE.equals("")) {
                    rcContent.setRefreshing(true);
                }
            }

        }
    }

    /**
     * When the fragment becomes visible after its first load, it reloads the list, switching first
     * to the pending category from Constants.MSG_TIP_TYPE when one is set.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
        if (isVisibleToUser && isInit) {

            if (Constants.MSG_TIP_TYPE.equals("")) {
                rcContent.setRefreshing(true);
            } else {

                for (int i = 0; i < typeList.size(); i++) {
                    if (Constants.MSG_TIP_TYPE.equals(typeList.get(i).getDicKey())) {
                        selectTypePos = i;
                        typeList.get(i).setCheck(true);
                    } else {
                        typeList.get(i).setCheck(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
                rcContent.setRefreshing(true);
            }

        }
    }
}
