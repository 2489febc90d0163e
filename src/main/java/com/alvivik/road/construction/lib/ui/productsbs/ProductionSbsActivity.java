/*
 * Hosts CurrentFragment and NewHisFragment in a DispatchViewPager, each built by newPage with the
 * same serviceType and menu bean. The menu name read in initToolbar sets isProduct and isPaving in
 * init, and these flags, together with the page index, decide which filter rows selectTab shows.
 * Filter state lives in the select fields and in the rows' shown text, and onClick gathers it into
 * one EventpostBean posted on the default EventBus. Supplier and device lists are loaded through
 * HomeLogic only for the production item and are filled in onSuccessResponse.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DeviceBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.EventpostBean;
import com.alvivik.road.construction.lib.ui.productsbs.fragment.CurrentFragment;
import com.alvivik.road.construction.lib.ui.productsbs.fragment.NewHisFragment;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/**
 * 生产与摊铺（改性沥青生产、沥青运输、混合料摊铺、水稳摊铺）：“当日”与“历史”两页。
 * 从地图页进来时 itemTab 为 "day" 或 "histroy" 决定先显示哪页。右侧筛选栏只显示当前页会读的条件（日期在当日页，起止日期在历史页），
 * 点确定时把条件（EventpostBean，item 为当前页序号）以 draw_fragment_close 消息发给两页，由对应的页重新加载；
 * 摊铺的当前施工页不重新加载，确定时也不显示加载框。
 */
public class ProductionSbsActivity extends BaseRoadConstructionActivity {

    LinearLayout layoutCurrent;
    LinearLayout layoutHistroy;
    DispatchViewPager dispatchViewPager;
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formGys;
    FormActionLayout formDevice;
    FormActionLayout formDate;
    FormActionLayout formStart;
    FormActionLayout formEnd;
    TextView textDangqian;
    TextView textListTab;
    TextView textHistoryTab;
    FormActionLayout formBidname;
    FormActionLayout formJgc;
    FormActionLayout formCailiao;
    Button sureBtn;
    LinearLayout filterLayout;

    /**
     * Read from the MENU_BEAN extra in initToolbar and passed unchanged to both pages; may be
     * null.
     */
    private MenuBean menuBean;
    /**
     * init compares this name with string resources to set isProduct and isPaving, and onClick
     * puts it in each posted bean.
     */
    private String itemName = "";
    private String serviceType = "0";
    private final List<BidsBean> bidsBeanList = new ArrayList<>();
    /**
     * Preloaded from the option_bid preference and replaced by picker choices; posted as is, even
     * if it matches no loaded bid.
     */
    private String selectBid = "";
    private final List<GysBean> gysBeanList = new ArrayList<>();
    private final List<DeviceBean> deviceBeanList = new ArrayList<>();
    /**
     * Empty until a supplier is picked; picking a supplier resets selectDeviceId to empty.
     */
    private String selectSupplierId = "";
    private String selectDeviceId = "";
    private HomeLogic homeLogic;
    /**
     * True only when itemName equals text_grid_product; shows the supplier and device rows and
     * hides the bid row.
     */
    private boolean isProduct;
    /**
     * True when itemName equals text_grid_tan or text_sw_tp; page 0 then shows no filter rows and
     * skips the progress dialog.
     */
    private boolean isPaving;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_sbs;
    }

    @Override
    protected void initToolbar() {
        // With no MENU_BEAN extra, itemName stays empty, the title is empty and isProduct and
        // isPaving both end up false.
        menuBean = (MenuBean) getIntent().getSerializableExtra("MENU_BEAN");
        itemName = menuBean == null ? "" : menuBean.getName();
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(itemName).build();
    }

    @Override
    public void init() {
        // A present extra replaces the default "0", even if it holds null.
        if (getIntent().hasExtra("serviceType")) {
            serviceType = getIntent().getStringExtra("serviceType");
        }
        selectBid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        isProduct = getString(R.string.text_grid_product).equals(itemName);
        isPaving = getString(R.string.text_grid_tan).equals(itemName) || getString(R.string.text_sw_tp).equals(itemName);
        textDangqian.setText(getString(R.string.text_grid_product).equals(itemName) || getString(R.string.text_grid_transport).equals(itemName) ? "当日分析" : "当前施工");
        textHistoryTab.setText("历史分析");
        textListTab.setText("筛选");

        List<Fragment> fragments = new ArrayList<>();
        // The order fixes the indices used everywhere else: 0 is CurrentFragment, 1 is
        // NewHisFragment.
        fragments.add(newPage(new CurrentFragment()));
        fragments.add(newPage(new NewHisFragment()));
        dispatchViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both pages created while off screen.
        dispatchViewPager.setOffscreenPageLimit(fragments.size());
        dispatchViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Only the exact extra "histroy" opens page 1; "day", any other value or no extra opens
        // page 0.
        int first = "histroy".equals(getIntent().getStringExtra("itemTab")) ? 1 : 0;
        dispatchViewPager.setCurrentItem(first);
        // Called directly so the colours and rows are set even if setting the current item fires
        // no onPageSelected.
        selectTab(first);
        initFilter();
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    private Fragment newPage(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("serviceType", serviceType);
        bundle.putSerializable("extras_name_item", menuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 筛选栏：标段取首页保存的标段列表；当日页选日期，历史页选起止日期；供应商与设备栏只在改性沥青生产显示，
     * 供应商取项目的供应商，设备取选中供应商的设备
     */
    private void initFilter() {
        // All three date rows start at today's date as yyyy-MM-dd, so an untouched filter posts
        // today for date, start and end.
        String today = DateUtil.getDateStringGiven(new Date(), "yyyy-MM-dd");
        formDate.setShowText(today);
        formStart.setShowText(today);
        formEnd.setShowText(today);
        // Each listener writes back into its own row, because form is a fresh final variable on
        // each pass.
        for (final FormActionLayout form : new FormActionLayout[]{formDate, formStart, formEnd}) {
            form.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
                @Override
                public void onTimePickSelect(Date date, View v) {
                    form.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
                }
            });
        }

        // An empty preference leaves bidsBeanList empty, and a null parse result adds nothing.
        String bidJson = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        if (!TextUtils.isEmpty(bidJson)) {
            List<BidsBean> bids = new Gson().fromJson(bidJson, new TypeToken<List<BidsBean>>() {
            }.getType());
            if (bids != null) {
                bidsBeanList.addAll(bids);
            }
        }
        // The loop does not stop at a match, so with duplicate ids the last match's text is shown;
        // with no match the row keeps its text while selectBid keeps the stored id.
        for (BidsBean bidsBean : bidsBeanList) {
            if (bidsBean.getId() != null && bidsBean.getId().equals(selectBid)) {
                formBidname.setShowText(bidsBean.getPickerViewText());
            }
        }
        formBidname.notifyDataSetChanged(bidsBeanList);
        formBidname.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return !bidsBeanList.isEmpty();
            }

            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                selectBid = bidsBeanList.get(options1).getId();
                formBidname.setShowText(bidsBeanList.get(options1).getPickerViewText());
            }
        });
        formGys.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        formDevice.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        // For other items HomeLogic is never created and no supplier or device request is made, so
        // the two listeners below are not set either.
        if (!isProduct) {
            return;
        }
        homeLogic = registLogic(new HomeLogic(this, mContext));
        homeLogic.getGongyingShang(R.id.get_gys);
        formGys.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                // Opens even while gysBeanList is still empty, such as before the get_gys reply
                // arrives.
                return true;
            }

            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                selectSupplierId = gysBeanList.get(options1).getSupplierid();
                formGys.setShowText(gysBeanList.get(options1).getPickerViewText());
                // Clears the old device choice and list before asking for the new supplier's
                // devices, so a device from the previous supplier cannot be posted with the new
                // supplier id.
                selectDeviceId = "";
                formDevice.setShowText("");
                deviceBeanList.clear();
                formDevice.notifyDataSetChanged(deviceBeanList);
                homeLogic.getDeviceByGYS(selectSupplierId, R.id.get_device_by_gys);
            }
        });
        formDevice.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                selectDeviceId = deviceBeanList.get(options1).getDeviceid();
                formDevice.setShowText(deviceBeanList.get(options1).getPickerViewText());
            }
        });
    }

    private void selectTab(int position) {
        // Page 0 colours textDangqian blue and page 1 colours textHistoryTab blue; the other one
        // turns black.
        textDangqian.setTextColor(getResources().getColor(position == 0 ? R.color.blue : R.color.text_show_black));
        textHistoryTab.setTextColor(getResources().getColor(position == 1 ? R.color.blue : R.color.text_show_black));
        // 摊铺的当前施工页不按条件重查，只有历史页读标段、结构层和材料类型；改性沥青生产两页都不读标段
        formBidname.setVisibility(!isProduct && (position == 1 || !isPaving) ? View.VISIBLE : View.GONE);
        // Worked through: paving on page 0 hides all six rows; production on page 1 shows only
        // start and end, plus the supplier and device rows set in initFilter; transport on page 0
        // shows bid and date.
        formDate.setVisibility(position == 0 && !isPaving ? View.VISIBLE : View.GONE);
        formStart.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        formEnd.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        formJgc.setVisibility(position == 1 && isPaving ? View.VISIBLE : View.GONE);
        formCailiao.setVisibility(position == 1 && isPaving ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_layout_current) {
            dispatchViewPager.setCurrentItem(0);
        } else if (id == R.id.lin_layout_histroy) {
            dispatchViewPager.setCurrentItem(1);
        } else if (id == R.id.choose_btn_sure) {
            EventpostBean bean = new EventpostBean();
            // Records which page was showing when confirm was pressed: 0 for current, 1 for
            // history.
            bean.setItem(dispatchViewPager.getCurrentItem());
            bean.setItemname(itemName);
            bean.setBid(selectBid);
            // Every row is read whichever page is showing, so hidden rows still send today's date
            // or their last pick.
            bean.setDate(formDate.getShowText());
            bean.setStartdate(formStart.getShowText());
            bean.setEnddate(formEnd.getShowText());
            bean.setSupplierId(selectSupplierId);
            bean.setDeviceId(selectDeviceId);
            // Read as typed text from their rows, not as picked ids.
            bean.setJiegouceng(formJgc.getEditTextContent());
            bean.setCailiaoleixing(formCailiao.getEditTextContent());
            Message message = Message.obtain();
            message.what = R.id.draw_fragment_close;
            message.obj = bean;
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // Only paving on page 0 skips the progress dialog; production on page 0, for example,
            // still shows it.
            if (bean.getItem() == 1 || !isPaving) {
                showProgress();
            }
            // Posted after the drawer close call, and every subscriber gets the same bean
            // instance.
            EventBus.getDefault().post(message);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Null data is treated as an empty list, so such a reply clears the matching list;
        // elements are added unchecked, assumed to be GysBean for get_gys and DeviceBean for
        // get_device_by_gys.
        List list = result.getData() == null ? new ArrayList() : (List) result.getData();
        if (msg.what == R.id.get_gys) {
            gysBeanList.clear();
            // Replaces rather than appends, so a repeated reply leaves one copy of each supplier.
            gysBeanList.addAll(list);
            formGys.notifyDataSetChanged(gysBeanList);
        } else if (msg.what == R.id.get_device_by_gys) {
            deviceBeanList.clear();
            deviceBeanList.addAll(list);
            formDevice.notifyDataSetChanged(deviceBeanList);
        }
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
