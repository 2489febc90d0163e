/*
 * Builds a module home screen: a header view with either a banner and a server-supplied menu or,
 * for one specific menu name, an animation, a three-card ViewPager and a fixed two-item menu,
 * above a pull-to-refresh list of recent dynamic entries. init() registers two logic objects,
 * inflates the header, reads the arguments to pick a mode, and then initRecycler() attaches the
 * header to the list adapter. Requests are answered asynchronously in onResponse(), which uses
 * msg.what to route banner data to initBanner(), menu data to initHeadMenu() after icons are
 * matched by name, and dynamic data into the shared list, trimmed to five entries. The "more" link
 * posts an EventBus message.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.view.BannerImageLoader;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLimitWithEmptyBean;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.beamcons.IntelligentActivity;
import com.alvivik.szwh.ui.home.beamcons.adapter.SectionsPagerAdapter;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.alvivik.szwh.ui.home.beamcons.fragment.BeamCardFragment;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.AutoCheckActivity;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.moudlecheck.GuidelinesActivity;
import com.alvivik.szwh.ui.home.moudlecheck.OnSiteInspectionActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.DynamicAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.BannerBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.DynamicBean;
import com.alvivik.szwh.ui.iotequipment.EquipmentActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.ReportListActivity;
import com.alvivik.szwh.ui.view.BannerUrlmageLoader;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 试验检测 首页
 */
public class ExperHomeFragment extends BaseWisdomSiteFragment implements View.OnClickListener {

    /**
     * List filled in by ExperHomeFragment_ViewBinding; it shows headView as its header and the
     * dynamic entries below it.
     */
    @BindView(R.id.trend_super_recycler)
    SuperRecyclerView superTends;
    /**
     * Header inflated in init() and added to the adapter in initRecycler(); the banner, menu row,
     * card pager and animation are all looked up inside it.
     */
    private View headView;
    private LinearLayout addMenuLayout;
    Banner banner;
    private TextView textmore,textleast;
    private ImageView imageGif;
    private LottieAnimationView animationView;
    private ViewPager viewPager;

    private ExperLogic experLogic;
    private DetectionLogic detectionLogic;
    /**
     * items and imageRes are parallel arrays: the label at index j uses the icon at imageRes[j].
     * Both the local menu build and the icon matching in onResponse depend on this pairing.
     */
    private String[] items;
    private int[] imageRes;
    /**
     * Set only when the arguments contain BEAM_MENU_NAME; while it is empty the fragment is in
     * default mode, and refreshing fetches dynamic data.
     */
    private String menuName;
    /**
     * Menu entries; initHeadMenu() inflates one item view for each entry.
     */
    private List<OtherAppBean> menunBeans = new ArrayList<>();
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private List<DynamicBean> dynamicBeans = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;

    /**
     * Sent as request parameters. Refresh resets page to 1 and load-more is disabled, so no shown
     * code moves page past 1.
     */
    private int limit = 5;
    private int page = 1;


    /**
     * Order matters: the logics must be registered before getBanner() reads experLogic's project,
     * and headView must be inflated before Intelligent() uses it and before initRecycler() adds it
     * as the header.
     */
    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this, getActivity()));
        detectionLogic = registLogic(new DetectionLogic(this, getActivity()));

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_exper_top_item,null);
        addMenuLayout = headView.findViewById(R.id.lin_add_menu);
        banner = headView.findViewById(R.id.exper_home_banner);
        textmore = headView.findViewById(R.id.text_check_home_more);
        textmore.setOnClickListener(this);

        // With no arguments neither branch runs, so no banner or menu is requested, but the
        // recycler is still set up in default mode.
        Bundle bundle = getArguments();
        if (bundle != null){
            String menuId = bundle.getString(ExperimentActivity.MENU_ID);
            // Beam mode builds its header locally; default mode loads the banner and menu from the
            // server.
            if (bundle.containsKey("BEAM_MENU_NAME")){
                this.menuName = bundle.getString("BEAM_MENU_NAME");
                Intelligent();
            }else {
                // Labels must match the server menu names exactly, because onResponse and the
                // click switch compare them as strings.
                items = new String[]{"自动检测", "现场检测", "物联设备", "操作指南", "报告查询"};
                imageRes = new int[]{R.mipmap.icon_exper_test, R.mipmap.icon_exper_checking,
                        R.mipmap.icon_exper_equipment, R.mipmap.icon_exper_guidelines, R.mipmap.icon_exper_report_find};
                getBanner();
                // menuId is null if the argument is absent; the menu result comes back under
                // get_menu_bean.
                experLogic.getHomeModule(menuId,R.id.get_menu_bean);
            }
        }
        initRecycler();
    }

    /**
     * Does nothing unless menuName equals the single label it checks, so any other BEAM_MENU_NAME
     * value leaves the header with no banner or menu.
     */
    private void Intelligent() {
        if (!TextUtils.isEmpty(menuName) && this.menuName.equals("梁场施工")) {
            // Backgrounds are cycled with i % cardBgs.length, so card i gets cardBgs[i % 3].
            cardBgs = new int[]{R.mipmap.icon_pink_bg, R.mipmap.icon_orange_bg, R.mipmap.icon_sky_blue_bg};

            headView.findViewById(R.id.layout_view_pager).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.card_view_exper).setVisibility(View.GONE);
            animationView = headView.findViewById(R.id.animation_view);
            animationView.setVisibility(View.VISIBLE);
            animationView.setAnimation("znyj.json");
            animationView.setImageAssetsFolder("imageZnyj/");
            animationView.loop(true);
            animationView.playAnimation();
            textleast = headView.findViewById(R.id.text_least_dynamic);
            viewPager = headView.findViewById(R.id.container_viewpager);
            List<ConsProBean> consProBeans = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            // The loop reads only the first three rates. Card 0 gets count "120" and rate "80",
            // card 1 "121" and "50", card 2 "122" and "70".
            int[] errorBridge = new int[]{80, 50, 70, 40, 90};
            for (int i = 0; i < 3; i++) {
                ConsProBean consProBean = new ConsProBean();
                consProBean.setBg(cardBgs[i % cardBgs.length]);
                consProBean.setCount("12" + i);
                consProBean.setRate(errorBridge[i] + "");
                consProBeans.add(consProBean);

                BeamCardFragment beamCardFragment = new BeamCardFragment();
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable("DATA", consProBean);
                beamCardFragment.setArguments(dataBundle);
                fragmentList.add(beamCardFragment);
            }
            viewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), fragmentList));
            // A limit equal to the card count keeps all three card fragments alive, so the cast
            // and refresh in onPageSelected act on a fragment that already exists.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            // A negative margin of 15dp, converted to pixels, makes neighbouring cards overlap.
            viewPager.setPageMargin(-DisplayUtil.dpTopx(15));
            viewPager.setCurrentItem(0);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Replays the rate animation on the newly selected card.
                @Override
                public void onPageSelected(int position) {
                    ((BeamCardFragment) fragmentList.get(position)).refreshRateAnima();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Hidden because this mode has no dynamic list to open.
            textmore.setVisibility(View.GONE);
            textleast.setText("施工进度");
            items = new String[]{"智能张拉", "智能压浆"};
            imageRes = new int[]{R.mipmap.icon_beam__znzl, R.mipmap.icon_beam_znyj};
            // Builds the menu locally; beam mode makes no menu request.
            for (int i = 0; i < items.length; i++) {//添加首页菜单数据
                OtherAppBean appsBean = new OtherAppBean();
                appsBean.setName(items[i]);
                appsBean.setDrawable(getResources().getDrawable(imageRes[i]));
                menunBeans.add(appsBean);
            }
            initHeadMenu();//初始化 首页菜单
        }
    }

    //初始化 首页菜单
    private void initHeadMenu() {
        for (int i = 0; i < menunBeans.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.exper_home_item, null);
            LinearLayout addItemLayout = view.findViewById(R.id.lin_add_item);
            addItemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));//布局平分
            ImageView menuImage = view.findViewById(R.id.image_exper);
            TextView menuName = view.findViewById(R.id.text_exper_name);
            OtherAppBean bean = menunBeans.get(i);
            // A null entry keeps the inflated text and image; an entry with no drawable keeps the
            // inflated image.
            if (bean != null) {
                menuName.setText(bean.getName());
                if (bean.getDrawable() != null) {
                    menuImage.setImageDrawable(bean.getDrawable());
                }
            }
            // Navigation is chosen by the item's name, not its position, and a name that matches
            // no case does nothing when clicked.
            addItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String itemName = bean.getName();
                    switch (itemName) {
                        case "智能张拉":
                        case "智能压浆":
                            // Both intelligent items open the same activity, which learns which
                            // item was chosen from the MENU_NAME extra.
                            Intent intent = new Intent(getActivity(), IntelligentActivity.class);
                            intent.putExtra("MENU_NAME", itemName);
                            startActivity(intent);
                            break;
                        case "自动检测":
                            startActivity(new Intent(getActivity(), AutoCheckActivity.class));
                            break;
                        case "现场检测":
                            startActivity(new Intent(getActivity(), OnSiteInspectionActivity.class));
                            break;
                        case "物联设备":
                            Intent mIntent = new Intent(getActivity(), EquipmentActivity.class);
                            // The menu id is passed as text through String.valueOf.
                            mIntent.putExtra("EquieId", String.valueOf(bean.getMenuId()));
                            startActivity(mIntent);
                            break;
                        case "操作指南":
                            startActivity(new Intent(getActivity(), GuidelinesActivity.class));
                            break;
                        case "报告查询":
                            startActivity(new Intent(getActivity(), ReportListActivity.class));
                            break;
                    }
                }
            });
            addMenuLayout.addView(view);
        }
    }


    //获取banner
    private void getBanner() {
        Map<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("type", "5");
        bannerMap.put("fileType", "1");
        bannerMap.put("projectId", experLogic.getSProject().getId() == null ? "" : experLogic.getSProject().getId());
        experLogic.getBanner(bannerMap, R.id.get_banner_check);
    }

    //初始化 banner
    private void initBanner() {
        List<String> images = new ArrayList<>();
        if (bannerBeans.size() > 0) {
            for (int i = 0; i < bannerBeans.size(); i++) {
                images.add(bannerBeans.get(i).getUrl());
            }
        }
        //网络加载
        if (images.size() > 0) {
            banner.setImages(images)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .isAutoPlay(true)//自动轮播
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new BannerUrlmageLoader())//自定义图片加载器
                    .start();
        } else {
            //默认banner 图片
            List<Integer> defImages = new ArrayList<>();
            defImages.add(R.mipmap.icon_szwh_banner_default);
            defImages.add(R.mipmap.icon_szwh_banner_default);
            defImages.add(R.mipmap.icon_szwh_banner_default);
            banner.setImages(defImages)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .isAutoPlay(true)//自动轮播
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new BannerImageLoader())//自定义图片加载器
                    .start();
        }
    }

    //初始化 底部 recyclerView
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        superTends.setLayoutManager(linearLayoutManager2);
        superTends.setRefreshEnabled(true);//开启下拉刷新
        superTends.setLoadMoreEnabled(false);//不开启上拉加载
        superTends.setRefreshProgressStyle(13);
        superTends.setLoadingMoreProgressStyle(13);
        superTends.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(menuName)) {
                    page = 1;
                    getDynamicData();//数据加载
                }else {
                    superTends.completeRefresh();
                    superTends.completeLoadMore();
                }
            }
            @Override
            public void onLoadMore() {

            }
        });

        // The adapter holds dynamicBeans itself. onResponse changes that list in place and then
        // notifies, so the field must never be replaced by another list.
        dynamicAdapter = new DynamicAdapter(getActivity(), dynamicBeans);
        dynamicAdapter.addHeaderView(headView);
        dynamicAdapter.setType(0);//动态
        superTends.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();

        // Starts in the refreshing state only in default mode.
        superTends.setRefreshing(TextUtils.isEmpty(menuName));
    }

    //查询动态数据
    private void getDynamicData() {
        //请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", experLogic.getSProject().getId() == null ? "" : experLogic.getSProject().getId());
        map.put("projectCode", detectionLogic.getSProject().getProjectCode());
        map.put("limit", limit + "");
        map.put("page", page + "");
        detectionLogic.getDynamicData(map, R.id.get_check_dynamic);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_exper_home;
    }

    @Override
    public void setUserVisibleStatus(boolean isSelect) {

    }

    @Override
    protected void afterReLoginAction(List<Integer> waitingRunnables) {

    }

    /**
     * Stops the refresh spinner so a failed request does not leave it running.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        superTends.completeRefresh();
    }

    /**
     * Handles a reply only when the success string is "true" or the code is 0; any other reply
     * gets no handling here beyond the superclass.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        String code = baseResult.getSuccess();
        if ("true".equals(code) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_banner_check:
                    bannerBeans.clear();
                    // Assumes the data is a List<BannerBean>; banners are replaced, not appended.
                    bannerBeans.addAll((List<BannerBean>) baseResult.getData());
                    initBanner();
                    break;
                case R.id.get_menu_bean:
                    menunBeans.clear();
                    List<ReturnModuleDataBean> menList = (List<ReturnModuleDataBean>) baseResult.getData();
                    if (menList != null && menList.size() > 0) {
                        // Only the first module's list is used; an empty or null result still
                        // reaches initHeadMenu() and adds no items.
                        menunBeans.addAll(menList.get(0).getList());
                        if (menunBeans.size() > 0) {
                            for (int i = 0; i < menunBeans.size(); i++) {
                                // The first label that matches gives the entry its icon; entries
                                // whose names match no label keep no drawable.
                                for (int j = 0; j < items.length; j++) {
                                    if (menunBeans.get(i).getName().equals(items[j])){
                                        menunBeans.get(i).setDrawable(getResources().getDrawable(imageRes[j]));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    initHeadMenu();
                    break;
                case R.id.get_check_dynamic:
                    dynamicBeans.clear();
                    superTends.completeRefresh();
                    // msg.obj is read again as a BaseResponse, the same object already read as
                    // baseResult, to get the page data.
                    BaseLimitWithEmptyBean baseLimitWithEmptyBean = (BaseLimitWithEmptyBean) ((BaseResponse) msg.obj).getPage();
                    if (baseLimitWithEmptyBean != null && baseLimitWithEmptyBean.getList().size() > 0){
                        dynamicBeans.addAll(baseLimitWithEmptyBean.getList());
                    }
                    // 只显示前 5 条动态
                    if (dynamicBeans.size() > 5){
                        // For example, 8 entries give subList(5, 8).clear(), which removes 3 from
                        // the backing list and leaves 5.
                        dynamicBeans.subList(5, dynamicBeans.size()).clear();
                    }
                    dynamicAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Only the more link uses this listener. It posts a MessageBean with id send_open_more for
     * whichever subscriber handles it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_check_home_more://查看更多动态
                MessageBean messBean = new MessageBean();
                messBean.setMsgId(R.id.send_open_more);
                EventBus.getDefault().post(messBean);
                break;
        }
    }

    /**
     * Set only in Intelligent(); it stays null in default mode.
     */
    protected int[] cardBgs;

}
