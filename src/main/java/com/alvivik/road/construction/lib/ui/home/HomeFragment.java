/*
 * Builds a home screen with a banner, a bid picker, two rolling text views for time and type, a
 * weather readout and two grids of module entries, and sends taps to detail screens. Data arrives
 * in two ways: sticky EventBus messages handled by onEventPost (project change, weather, project
 * menu) and network replies handled by onResponse. A project change sends the bid and
 * banner-picture requests. The bid reply builds the picker, selects the first bid and requests
 * that bid's records, and that reply fills the rolling views. The grids share their backing lists
 * with their adapters, so dealWithMenu refills those lists in place and then notifies. The chosen
 * bid, the bid list, the menu and the module flags are written to shared preferences.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.environment.EnvironmentManagerActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ByBidBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeImageBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeMenuBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.WeatherLastBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.logic.WeatherLogic;
import com.alvivik.road.construction.lib.ui.home.menu.MenuEditAdapter;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.ShuiWenMixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.transport.AsphalTransActivity;
import com.alvivik.road.construction.lib.ui.transport.BaseWorkAdapter;
import com.alvivik.road.construction.lib.ui.transport.ContractAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.MyAdapter;
import com.alvivik.road.construction.lib.ui.transport.MyData;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.view.BannerImageLoader;
import com.alvivik.road.construction.lib.view.BannerStringImageLoader;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.utils.DimenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These views are read from init onward, so they must already be bound when init runs. The
     * lifecycle overrides below use banner, textTime and textType without null checks.
     */
    Banner banner;
    SuperRecyclerView superRecyclerView;
    VerTextScrollTextView textTime, textType;
    TextView textBids, textTemperature;
    AppBarLayout appBarLayout;
    ImageView ivWeatherIcon;

    /**
     * Turns the bid list and the matched menu list into JSON strings before they are written to
     * shared preferences.
     */
    private Gson gson;
    private BaseInfoSP baseInfoSP;
    /**
     * Built only after a non-empty bid list arrives and null until then, which onViewClick checks
     * before showing it.
     */
    private OptionsPickerView optionsPickerView;
    private LinearLayout hasEdit, notEdit;
    private TextView textEditmenu, textSuremenu;
    private MyAdapter adapter;
    /**
     * Row list handed to the outer MyAdapter; the two header views added in setData come before
     * its rows.
     */
    private List<MyData> homeRowList = new ArrayList<>();
    private RecyclerView recycleMenu, recyclerEditMenu;
    private SuperRecyclerView recycleWork, recycleBase;
    private MenuAdapter menuAdapter;
    private MenuEditAdapter menuEditAdapter;
    private LinearLayout Lqmoudle, Swmoudle, Spmoudle;
    private View headViewMenu, headViewWork, headViewbase, footView;
    private LinearLayout layoutFrontVideo, layoutBackVideo, layoutEnvironment;
    /**
     * menuBeanList feeds the horizontal strip with small icons and url "1"+index. editMenuList
     * feeds the edit grid with names, large icons and flag 0, plus one flag-1 entry appended in
     * setData.
     */
    private List<MenuBean> menuBeanList = new ArrayList<>();
    private List<MenuBean> editMenuList = new ArrayList<>();
    /**
     * Shared by reference with ContractAdapter and BaseWorkAdapter. dealWithMenu clears and
     * refills them and then notifies, so the grids update without new adapters.
     */
    private List<MenuBean> constractList = new ArrayList<>();
    private List<MenuBean> baseList = new ArrayList<>();
    private ContractAdapter contractAdapter;
    private BaseWorkAdapter baseWorkAdapter;
    /**
     * The picker built in initCustomPickerDialog captures this same list object, so a later clear
     * and addAll in onResponse change what its selection callback indexes into.
     */
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    private List<ByBidBean> byBidBeanList = new ArrayList<>();
    private List<HomeImageBean> homeImageBeans = new ArrayList<>();
    /**
     * Holds every matched getLiqings and getShuiwens bean in matching order. It is serialized
     * under home_menu_data at the end of dealWithMenu.
     */
    private List<MenuBean> allMenu = new ArrayList<>();
    /**
     * images holds remote paths from the picture reply. imagesRes holds the four bundled fallbacks
     * added in init and is used only when images is empty.
     */
    private List<String> images = new ArrayList<>();
    private List<Integer> imagesRes = new ArrayList<>();
    private HomeLogic homeLogic;
    private WeatherLogic weatherLogic;
    private HomeMenuBean homeMenuBean;
    /**
     * Count of real edit-menu entries, taken before the trailing flag-1 entry is added. With the
     * 13 entries built in setData it is 13, and it is passed to each new MenuEditAdapter.
     */
    private int MaxCount = 0;
    /**
     * Parallel by index with menuResBig and LqTextRes: a server bean whose id equals menuLqids[j]
     * gets icon menuResBig[j] and text LqTextRes[j]. dealWithMenu loops over the six ids only, so
     * each index must line up across the three arrays.
     */
    private String[] menuLqids = {"3e5efdb4797f4fe7b4a882d2fd8da10a", "d9bac5f4ed114fb08aa5739f68220181",
            "29ee5faebcf9474b853f8fa63e473e29", "82252319503244e0a796e0e4c3d298a4", "d9e5da50234a4c0f88424e2dc936debc",
            "5eebf5579163457a89ef25af38920daf"};
    private int[] LqTextRes = {R.string.text_grid_product, R.string.text_grid_transport,
            R.string.text_grid_ban, R.string.text_grid_trans, R.string.text_grid_tan,
            R.string.text_grid_ya, R.string.text_grid_test};
    private int[] menuResBig = {R.mipmap.icon_lmsg_gxlqsc, R.mipmap.icon_lmsg_lqys, R.mipmap.icon_lmsg_hhbhl,
            R.mipmap.icon_lmsg_hhlys, R.mipmap.icon_lmsg_hhltp, R.mipmap.icon_lmsg_syjc, R.mipmap.icon_lmsg_check
    };
    /**
     * Parallel with swTextResIds and menuResWen for the same id-to-icon-and-text lookup. All three
     * have four entries, and dealWithMenu bounds its loop by menuResWen.length.
     */
    private String[] menuSwids = {"22559560023246f88c3ab5260be1f7cc", "d3d3cd72975b475ca7524430deeda0f9",
            "6b74b208068f491d9dcd467d02844658", "82252319503244e0a796e0e4c3d298a0"};
    private int[] swTextResIds = {R.string.text_sw_bh, R.string.text_sw_tp, R.string.text_sw_ys, R.string.text_sw_transport};
    private int[] menuResWen = {R.mipmap.icon_sw_lqhhlbh, R.mipmap.icon_sw_hhltp, R.mipmap.icon_sw_hhlys, R.mipmap.icon_sw_ys,};
    private int[] menuManager = {R.mipmap.icon_spgl_qcsp, R.mipmap.icon_sp_hcsp};

    @Override
    public int getContentView() {
        return R.layout.road_home_fragment;
    }

    @Override
    public void init() {
        // The logic objects are created first because the handlers wired in setData call
        // homeLogic. The four bundled images are queued as the banner fallback before any picture
        // reply arrives.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        weatherLogic = registLogic(new WeatherLogic(this, getActivity()));
        gson = new Gson();
        baseInfoSP = BaseInfoSP.getInstance();
        imagesRes.add(R.mipmap.index_bg1);
        imagesRes.add(R.mipmap.index_bg2);
        imagesRes.add(R.mipmap.index_bg3);
        imagesRes.add(R.mipmap.index_bg4);
        // setData wires every list and adapter before any event is handled. setUnkonwn then puts
        // one placeholder in each rolling view until real bid records arrive.
        setData();
        setUnkonwn();
    }

    /**
     * Sends two requests that share the same projectid map: the bid list and the banner pictures.
     * Their replies come back to onResponse under the given ids, in no order this code enforces.
     */
    private void getBidsData(ProjectBean projectBean) {
        Map<String, String> params = new HashMap<>();
        params.put("projectid", projectBean.getId());
        homeLogic.getBidByProjectId(params, R.id.get_bids_by_pid);
        homeLogic.getPicByProject(params, R.id.get_home_pic);
    }

    /**
     * Sets the banner height to half the screen width, so a screen 1080 px wide gives a 540 px
     * tall banner. It then starts the banner with the remote paths if any were returned, or else
     * with the bundled drawables. Each source is paired with its own loader, string path or
     * resource id.
     */
    private void initBanner() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getScreenWidth(getContext()) / 2);
        banner.setLayoutParams(layoutParams);
        // Cleared first so that a repeated picture reply replaces the old paths instead of adding
        // to them.
        images.clear();
        if (homeImageBeans.size() > 0) {
            for (int i = 0; i < homeImageBeans.size(); i++) {
                images.add(homeImageBeans.get(i).getImgPath());
            }
        }
        if (images.size() > 0) {
            banner.setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .isAutoPlay(true)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new BannerStringImageLoader())
                    .start();
        } else {
            banner.setImages(imagesRes)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .isAutoPlay(true)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new BannerImageLoader())
                    .start();
        }
    }

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        headViewMenu = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head, null);
        headViewWork = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head_two, null);
        headViewbase = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head_three, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_foot_video, null);
        Lqmoudle = headViewWork.findViewById(R.id.lin_layout_lq_moudle);
        Swmoudle = headViewbase.findViewById(R.id.lin_layout_sw_moudle);
        Spmoudle = footView.findViewById(R.id.lin_sp_moudle);
        layoutFrontVideo = footView.findViewById(R.id.layout_front_video);
        layoutBackVideo = footView.findViewById(R.id.layout_back_video);
        layoutEnvironment = footView.findViewById(R.id.lin_environment_manager);
        layoutFrontVideo.setOnClickListener(this);
        layoutBackVideo.setOnClickListener(this);
        layoutEnvironment.setOnClickListener(this);
        recycleMenu = headViewMenu.findViewById(R.id.recycle_menu);
        recyclerEditMenu = headViewMenu.findViewById(R.id.recycle_edit_menu);
        recycleWork = headViewWork.findViewById(R.id.recycle_work);
        recycleBase = headViewbase.findViewById(R.id.recycle_base);
        hasEdit = headViewMenu.findViewById(R.id.lin_has_edit);
        notEdit = headViewMenu.findViewById(R.id.lin_not_edit);
        textEditmenu = headViewMenu.findViewById(R.id.text_edit_menu);
        textSuremenu = headViewMenu.findViewById(R.id.text_sure_menu);
        // headViewWork and headViewbase are added as headers at indexes 0 and 1, so the
        // recycle_work grid sits above the recycle_base grid.
        adapter = new MyAdapter(getActivity(), homeRowList);
        adapter.addHeaderView(headViewWork, 0);
        adapter.addHeaderView(headViewbase, 1);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        adapter.notifyDataSetChanged();
        // The three arrays are parallel and each has 13 entries. Index i yields one strip item and
        // one edit-grid item, so lengthening menuIcons alone makes the loop below throw
        // ArrayIndexOutOfBoundsException.
        int[] menuIcons = {R.mipmap.icon_chy_gxlq, R.mipmap.icon_lmsg_lqys_small, R.mipmap.icon_lmsg_hhbhl_small, R.mipmap.icon_chy_hhlys,
                R.mipmap.icon_chy_hhltp, R.mipmap.icon_small_hhlyuns, R.mipmap.icon_lmsg_check_small, R.mipmap.icon_small_hhltp,
                R.mipmap.icon_chy_lqhhlbh, R.mipmap.icon_small_hhlys, R.mipmap.icon_small_hhlysys,
                R.mipmap.icon_chy_qcsp, R.mipmap.icon_chy_hcsp};
        int[] menuTexts = {R.string.text_grid_product, R.string.text_grid_transport,
                R.string.text_grid_ban, R.string.text_grid_trans, R.string.text_grid_tan,
                R.string.text_grid_ya, R.string.text_grid_test, R.string.text_grid_tan,
                R.string.text_grid_lq_ban, R.string.text_grid_ya, R.string.text_grid_trans, R.string.text_before_vidio, R.string.text_after_vidio};
        int[] menuIconsBig = {R.mipmap.icon_lmsg_gxlqsc, R.mipmap.icon_lmsg_lqys, R.mipmap.icon_lmsg_hhbhl,
                R.mipmap.icon_lmsg_hhlys, R.mipmap.icon_lmsg_hhltp, R.mipmap.icon_lmsg_syjc, R.mipmap.icon_lmsg_check,
                R.mipmap.icon_sw_hhltp, R.mipmap.icon_sw_lqhhlbh, R.mipmap.icon_sw_hhlys, R.mipmap.icon_sw_ys,
                R.mipmap.icon_spgl_qcsp, R.mipmap.icon_sp_hcsp};
        for (int i = 0; i < menuIcons.length; i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setUrl("1" + i);
            menuBean.setResId(menuIcons[i]);
            menuBeanList.add(menuBean);
            MenuBean menuBean1 = new MenuBean();
            menuBean1.setName(getResources().getString(menuTexts[i]));
            menuBean1.setResId(menuIconsBig[i]);
            menuBean1.setFlag(0);
            editMenuList.add(menuBean1);
        }
        // Taken before the trailing entry is appended, so it counts only the 13 real entries.
        MaxCount = editMenuList.size();
        MenuBean menuBean = new MenuBean();   //用于判断添加的menu
        menuBean.setFlag(1);
        editMenuList.add(menuBean);
        for (int i = 0; i < menuIconsBig.length - 6; i++) {
            MenuBean menuBean1 = new MenuBean();
            menuBean1.setUrl("1" + i);
            menuBean1.setName(getResources().getString(menuTexts[i]));
            menuBean1.setResId(menuIconsBig[i]);
        }


        for (int i = 7; i < menuIconsBig.length - 2; i++) {
            MenuBean menuBean1 = new MenuBean();
            menuBean1.setUrl("1233" + i);
            menuBean1.setName(getResources().getString(menuTexts[i]));
            menuBean1.setResId(menuIconsBig[i]);
        }

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleMenu.setLayoutManager(linearLayoutManager1);
        menuAdapter = new MenuAdapter(getActivity(), menuBeanList);
        recycleMenu.setAdapter(menuAdapter);
        recycleMenu.setNestedScrollingEnabled(false);
        // Tapping any strip item, at whatever position, switches to edit mode and rebuilds the
        // edit grid.
        menuAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                notEdit.setVisibility(View.GONE);
                hasEdit.setVisibility(View.VISIBLE);
                setEditAdapter();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleWork.setLayoutManager(gridLayoutManager);
        contractAdapter = new ContractAdapter(getActivity(), constractList);
        if (constractList.size() > 0) {
            constractList.remove(constractList.size() - 1);
        }
        recycleWork.setAdapter(contractAdapter);
        recycleWork.setLoadMoreEnabled(false);
        recycleWork.setRefreshEnabled(false);
        recycleWork.setNestedScrollingEnabled(false);
        contractAdapter.notifyDataSetChanged();
        contractAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // These entries need a selected project. Without one, the tap only shows a toast
                // and no screen opens.
                if (homeLogic.getSProject() == null) {
                    AppUtil.toast(getActivity(), "请先选择项目");
                    return;
                }
                // The adapter position is one past the list index, so position 1 maps to
                // constractList.get(0).
                MenuBean menuBean = constractList.get(position - 1);
                // Routing goes by display name, which dealWithMenu set from string resources, so
                // those resources must resolve to exactly these literals. There is no default, so
                // an unmatched name does nothing. Four labels open AsphalTransActivity with the
                // bean and serviceType "0", one opens MixtureMixingMapViewActivity with no extras,
                // and one opens MixtureTransportActivity with only the bean.
                switch (constractList.get(position - 1).getName()) {
                    case "改性沥青生产":
                    case "沥青运输":
                        Intent intent = new Intent(getActivity(), AsphalTransActivity.class);
                        intent.putExtra("MENU_BEAN", menuBean);
                        intent.putExtra("serviceType", "0");
                        startActivity(intent);
                        break;
                    case "混合料拌和":
                        startActivity(new Intent(getActivity(), MixtureMixingMapViewActivity.class));
                        break;
                    case "混合料运输":
                        Intent intent1 = new Intent(getActivity(), MixtureTransportActivity.class);
                        intent1.putExtra("MENU_BEAN", menuBean);
                        startActivity(intent1);
                        break;
                    case "混合料摊铺":
                        Intent intent2 = new Intent(getActivity(), AsphalTransActivity.class);
                        intent2.putExtra("MENU_BEAN", menuBean);
                        intent2.putExtra("serviceType", "0");
                        startActivity(intent2);
                        break;
                    case "混合料压实":
                        Intent intent3 = new Intent(getActivity(), AsphalTransActivity.class);
                        intent3.putExtra("MENU_BEAN", menuBean);
                        intent3.putExtra("serviceType", "0");
                        startActivity(intent3);
                        break;
                }
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleBase.setLayoutManager(gridLayoutManager1);
        baseWorkAdapter = new BaseWorkAdapter(getActivity(), baseList);
        recycleBase.setAdapter(baseWorkAdapter);
        recycleBase.setLoadMoreEnabled(false);
        recycleBase.setRefreshEnabled(false);
        recycleBase.setNestedScrollingEnabled(false);
        baseWorkAdapter.notifyDataSetChanged();
        baseWorkAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the same one-past-index mapping as the grid above. Unlike that grid, there
                // is no project check, unmatched names reach the default toast, and the
                // AsphalTransActivity cases pass serviceType "1" instead of "0".
                MenuBean menuBean = baseList.get(position - 1);
                switch (baseList.get(position - 1).getName()) {
                    case "水稳拌和":
                        startActivity(new Intent(getActivity(), ShuiWenMixtureMixingMapViewActivity.class));
                        break;
                    case "水稳摊铺":
                        Intent intent = new Intent(getActivity(), AsphalTransActivity.class);
                        intent.putExtra("MENU_BEAN", menuBean);
                        intent.putExtra("serviceType", "1");
                        startActivity(intent);
                        break;
                    case "水稳压实":
                        Intent intent2 = new Intent(getActivity(), AsphalTransActivity.class);
                        intent2.putExtra("MENU_BEAN", menuBean);
                        intent2.putExtra("serviceType", "1");
                        startActivity(intent2);
                        break;
                    case "水稳运输":
                        Intent intent3 = new Intent(getActivity(), MixtureTransportActivity.class);
                        intent3.putExtra("MENU_BEAN", menuBean);
                        startActivity(intent3);
                        break;
                    default:
                        AppUtil.toast(getActivity(), "暂未开放");
                        break;
                }
            }
        });
        // The edit and confirm buttons only swap which of the two containers is visible.
        // Confirming does not write editMenuList anywhere.
        textEditmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notEdit.setVisibility(View.GONE);
                hasEdit.setVisibility(View.VISIBLE);
                setEditAdapter();
            }
        });
        textSuremenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notEdit.setVisibility(View.VISIBLE);
                hasEdit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置编辑菜单
     */
    private void setEditAdapter() {
        // A new layout manager and adapter are built each time edit mode opens, but over the same
        // editMenuList, so entries deleted earlier stay gone in later sessions.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerEditMenu.setLayoutManager(gridLayoutManager1);
        menuEditAdapter = new MenuEditAdapter(getActivity(), editMenuList);
        menuEditAdapter.setMaxCount(MaxCount);
        recyclerEditMenu.setAdapter(menuEditAdapter);
        recyclerEditMenu.setNestedScrollingEnabled(false);
        menuEditAdapter.setOnItemClickListener(new MenuEditAdapter.OnChidItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int viewId = view.getId();
                // Delete removes the entry at the reported position from editMenuList itself, then
                // does a full refresh. The add button only leaves edit mode.
                if (viewId == R.id.menu_iv_delete) {
                    editMenuList.remove(position);
                    menuEditAdapter.notifyDataSetChanged();
                } else if (viewId == R.id.menu_iv_add) {
                    notEdit.setVisibility(View.VISIBLE);
                    hasEdit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the bid picker only when it has been built and there is at least one bid. With an
     * empty list it shows a no-data toast instead.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.framelayout_bids) {
            if (optionsPickerView != null && bidsBeanList.size() > 0) {
                optionsPickerView.show();
            }
            if (bidsBeanList.size() <= 0) {
                AppUtil.toast(getActivity(), "暂无数据");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both video entries open the same VideoListActivity with no extras, so the target
        // receives nothing that tells them apart.
        if (viewId == R.id.layout_front_video) {
            startActivity(new Intent(getActivity(), VideoListActivity.class));
        } else if (viewId == R.id.layout_back_video) {
            startActivity(new Intent(getActivity(), VideoListActivity.class));
        } else if (viewId == R.id.lin_environment_manager) {
            startActivity(new Intent(getActivity(), EnvironmentManagerActivity.class));
        }
    }

    /**
     * Builds a fresh picker over the given list each time bids arrive. Choosing a row updates the
     * label, stores the bid id under option_bid and requests that bid's records, the same three
     * steps onResponse applies to the first bid. The custom finish view calls returnData, which
     * delivers the current choice to onOptionsSelect, and then dismisses.
     */
    private void initCustomPickerDialog(final List<BidsBean> bidsBeanList) {
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                BidsBean bidsBean = bidsBeanList.get(options1);
                textBids.setText(bidsBean.getPickerViewText());
                SharedPrefsUtil.putValue(getActivity(), "option_bid", bidsBean.getId());
                getBhzInfoByBid(bidsBean);
            }
        }).setOutSideCancelable(true)
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_option_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();
        // In dialog mode the container is 30dp narrower than the screen and pinned to the bottom;
        // at density 3 a 1080 px screen gives 1080 − 90 = 990 px. The dialog and its window are
        // each null-checked before use.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(), 30),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            ViewGroup dialogView = (ViewGroup) optionsPickerView.getDialogContainerLayout();
            dialogView.setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);      //改成Bottom,底部显示
            }
        }
        // Data is attached last, after the layout changes. Only the first wheel index, options1,
        // is read on selection.
        optionsPickerView.setPicker(bidsBeanList);
    }

    /**
     * Sticky, so the most recent Message posted before this subscriber registered is delivered on
     * registration, on the main thread. Every event here is a Message, so only one of the three
     * kinds can be pending that way. Each branch ignores a null obj.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventPost(Message message) {
        if (message.what == R.id.update_project) {  //合同段id给页面拿到
            if (message.obj != null) {
                getBidsData((ProjectBean) message.obj);
            }
        } else if (message.what == R.id.get_weather_info) {
            if (message.obj != null) {
                WeatherLastBean weatherLastBean = (WeatherLastBean) message.obj;
                // The unit suffix is appended before conversion; exchangeTemperature reorders a
                // two-number range.
                String tempture = exchangeTemperature(weatherLastBean.temp + " ℃");
                textTemperature.setText(tempture + "\n" + weatherLastBean.type);
                // Matched by substring in array order, and the first hit wins. A type such as
                // 小雨转多云 contains 多云 (index 1) before 小雨 (index 3), so it shows the cloudy icon.
                // The arrays are parallel with 14 entries each, and when nothing matches the
                // previous icon stays.
                String[] weatherType = {"晴", "多云", "阴", "小雨", "阵雨", "中雨", "大雨", "暴雨", "雨夹雪", "小雪", "中雪", "大雪", "暴雪", "雾"};
                int[] weatherIcon = {R.mipmap.icon_sun, R.mipmap.icon_cloudy_daytime, R.mipmap.icon_shade,
                        R.mipmap.icon_small_rain, R.mipmap.icon_small_rain, R.mipmap.icon_moderate,
                        R.mipmap.icon_rainstorm, R.mipmap.icon_rainstorm, R.mipmap.icon_rainandsnow,
                        R.mipmap.road_icon_snow, R.mipmap.road_icon_snow, R.mipmap.road_icon_snow,
                        R.mipmap.road_icon_snow, R.mipmap.road_icon_fog
                };
                for (int i = 0; i < weatherType.length; i++) {
                    if (weatherLastBean.type.contains(weatherType[i])) {
                        ivWeatherIcon.setImageResource(weatherIcon[i]);
                        break;
                    }
                }
            }
        }
        // A separate if, not an else-if, but the three ids differ, so only one branch runs per
        // message.
        if (message.what == R.id.get_pro_menu) {
            if (message.obj != null) {
                homeMenuBean = (HomeMenuBean) message.obj;
                dealWithMenu((homeMenuBean));
            }
        }
    }

    /**
     * 温度转化
     */
    private String exchangeTemperature(String temperature) {
        // Collects integer tokens, keeping a directly preceding minus as a sign. With two or more
        // tokens it returns the second, then the first: "25/12 ℃" yields 25 and 12 and becomes "12
        // ~ 25℃", and "5-12 ℃" yields 5 and -12 and becomes "-12 ~ 5℃". With fewer than two tokens
        // the input is returned unchanged, suffix included.
        String regEx = "(-)?\\d+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(temperature);
        List<String> strings = new ArrayList<>();
        while (m.find()) {
            strings.add(m.group());
        }
        if (strings.size() > 1) {
            return strings.get(1) + " ~ " + strings.get(0) + "℃";
        }
        return temperature;
    }

    private void getBhzInfoByBid(BidsBean bidsBean) {
        Map<String, String> params = new HashMap<>();
        // Requests records for one bid. The reply under get_bh_by_bid feeds setTimeandType.
        params.put("bid", bidsBean.getId());
        homeLogic.getBhzInfoByBid(params, R.id.get_bh_by_bid);
    }

    @Override
    protected void onResponse(Message response) {
        super.onResponse(response);
        // Every reply is cast to BaseResult and acted on only when its success field is the string
        // "true"; otherwise the current lists and views stay as they are.
        BaseResult r = (BaseResult) response.obj;
        if ("true".equals(r.getSuccess())) {
            if (response.what == R.id.get_bids_by_pid) {
                bidsBeanList.clear();
                bidsBeanList.addAll((List<BidsBean>) r.getData());
                // With bids, it rebuilds the picker, shows and stores the first bid, requests its
                // records and saves the whole list as JSON under home_bid_data. With none, the
                // rolling views return to placeholders and the saved list is removed; the old
                // picker object remains, but onViewClick will not show it while the list is empty.
                if (bidsBeanList.size() > 0) {
                    initCustomPickerDialog(bidsBeanList);
                    textBids.setText(bidsBeanList.get(0).getPickerViewText());
                    SharedPrefsUtil.putValue(getActivity(), "option_bid", bidsBeanList.get(0).getId());
                    getBhzInfoByBid(bidsBeanList.get(0));
                    String data = gson.toJson(bidsBeanList);
                    SharedPrefsUtil.putValue(getActivity(), "home_bid_data", data);
                } else {
                    setUnkonwn();
                    SharedPrefsUtil.clearData(getActivity(), "home_bid_data");
                }
            } else if (response.what == R.id.get_bh_by_bid) {
                byBidBeanList.clear();
                // When data is null the list stays cleared, but the rolling views keep their
                // earlier text.
                if (r.getData() != null) {
                    byBidBeanList.addAll((List<ByBidBean>) r.getData());
                    setTimeandType(byBidBeanList);
                }
            } else if (response.what == R.id.get_home_pic) {
                homeImageBeans.clear();
                // After the paths are replaced the banner is rebuilt, and an empty reply falls
                // back to the bundled drawables.
                homeImageBeans.addAll((List<HomeImageBean>) r.getData());
                initBanner();
            }
        }
    }

    /**
     * Rebuilds both module grids from the server menu. Each server bean is matched by id against
     * the local arrays, and that same bean object gets its icon and display name and is added to
     * its grid list and to allMenu; beans with unknown ids are dropped. The is_asphalt and
     * is_shuiwen flags are saved, and each section is hidden when its list is empty.
     */
    private void dealWithMenu(HomeMenuBean homeMenuBean) {
        constractList.clear();
        baseList.clear();
        allMenu.clear();
        if (homeMenuBean.getLiqings() != null && homeMenuBean.getLiqings().size() > 0) {
            for (int i = 0; i < homeMenuBean.getLiqings().size(); i++) {
                MenuBean menuBean = homeMenuBean.getLiqings().get(i);
                for (int j = 0; j < menuLqids.length; j++) {
                    //使用外部拌合站时跳过下标为1的入口
                    if (RoadModuleInit.isIsExternal() && j == 1) {
                        continue;
                    }
                    // In external mode an id equal to menuLqids[1] never matches, so that bean is
                    // left out of constractList and allMenu.
                    if (menuBean.getId().equals(menuLqids[j])) {
                        menuBean.setResId(menuResBig[j]);
                        menuBean.setName(getResources().getString(LqTextRes[j]));
                        constractList.add(menuBean);
                        allMenu.add(menuBean);
                        break;
                    }
                }
            }
        }
        if (constractList.size() > 0) {
            baseInfoSP.saveInfo(getContext(), "is_asphalt", true);
            Lqmoudle.setVisibility(View.VISIBLE);
        } else {
            baseInfoSP.saveInfo(getContext(), "is_asphalt", false);
            Lqmoudle.setVisibility(View.GONE);
        }
        contractAdapter.notifyDataSetChanged();
        if (homeMenuBean.getShuiwens() != null && homeMenuBean.getShuiwens().size() > 0) {
            for (int i = 0; i < homeMenuBean.getShuiwens().size(); i++) {
                MenuBean menuBean = homeMenuBean.getShuiwens().get(i);
                for (int j = 0; j < menuResWen.length; j++) {
                    if (menuBean.getId().equals(menuSwids[j])) {
                        menuBean.setResId(menuResWen[j]);
                        menuBean.setName(getResources().getString(swTextResIds[j]));
                        baseList.add(menuBean);
                        allMenu.add(menuBean);
                        break;
                    }
                }
            }
        }
        if (baseList.size() > 0) {
            baseInfoSP.saveInfo(getContext(), "is_shuiwen", true);
            Swmoudle.setVisibility(View.VISIBLE);
        } else {
            baseInfoSP.saveInfo(getContext(), "is_shuiwen", false);
            Swmoudle.setVisibility(View.GONE);
        }
        baseWorkAdapter.notifyDataSetChanged();
        // Stored after both grids are filled, so the JSON lists getLiqings matches first, then
        // getShuiwens matches.
        String data = gson.toJson(allMenu);
        SharedPrefsUtil.putValue(getActivity(), "home_menu_data", data);
    }

    /**
     * Feeds the two rolling views from bid records, skipping blank times and blank type names
     * separately, so the two lists can differ in length. An empty record list shows one unknown
     * placeholder in each.
     */
    private void setTimeandType(List<ByBidBean> byBidBeans) {
        ArrayList<String> times = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        if (byBidBeans.size() > 0) {
            for (int i = 0; i < byBidBeans.size(); i++) {
                ByBidBean byBidBean = byBidBeans.get(i);
                if (!TextUtils.isEmpty(byBidBean.getDTime())) {   //数据库中时间类型的字段为空的处理
                    times.add(byBidBean.getDTime());
                }
                if (!TextUtils.isEmpty(byBidBean.getTypeName())) {
                    types.add(byBidBean.getTypeName());
                }
            }
            textTime.setResource(times);
            textType.setResource(types);
        } else {
            times.clear();
            types.clear();
            times.add(getResources().getString(R.string.text_unkonwn));
            types.add(getResources().getString(R.string.text_unkonwn));
            textTime.setResource(times);
            textType.setResource(types);
        }
    }

    /**
     * Resets both rolling views to one unknown placeholder and turns on multi-line mode;
     * setTimeandType does not switch that mode off.
     */
    private void setUnkonwn() {
        ArrayList<String> times = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        times.add(getResources().getString(R.string.text_unkonwn));
        types.add(getResources().getString(R.string.text_unkonwn));
        textTime.setIsmutileline(true);
        textType.setIsmutileline(true);
        textTime.setResource(times);
        textType.setResource(types);
    }

    @Override
    public void onPause() {
        // Pausing stops banner autoplay and text rolling, and onResume restarts both, so they
        // animate only while the fragment is resumed.
        super.onPause();
        banner.stopAutoPlay();
        textTime.stopRolling();
        textType.stopRolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        textTime.startRolling();
        textType.startRolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rolling views' switchers are torn down after super.onDestroy; no lifecycle method in
        // this class restarts them.
        textType.destroySwitcher();
        textTime.destroySwitcher();
    }

    protected void afterReloginAction(List<Integer> requestSet) {
    }

    protected void onInvaildToken() {
    }

    /**
     * Empty, so visibility changes reported here neither stop nor start the banner or the rolling
     * views.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    /**
     * Throws AbstractMethodError on every call instead of returning. It differs in capitalisation
     * and parameter type from afterReloginAction above, which is empty.
     */
    protected void afterReLoginAction(List requestSet) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
