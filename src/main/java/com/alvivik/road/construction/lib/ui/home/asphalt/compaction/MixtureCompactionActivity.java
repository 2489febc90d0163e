/*
 * Hosts the compaction screen: a two-page pager holding the current list and the history analysis,
 * a tab strip kept in step with the pager, and a right-side filter drawer. The menu bean from the
 * intent names the module, and that name and bean reach both fragments through one shared argument
 * Bundle. The drawer's form fields, plus selectBid, hold the filter state. currentFilter copies
 * that state into a FilterBean, which is posted on EventBus tagged "current" or "history"
 * according to the page shown when the user confirms. At startup a history filter is posted once,
 * after initFilter has filled the default dates.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CompactionHistoryAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CurrentListFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 压实（沥青混合料压实、水稳压实）：“当前在场”机械列表与“历史分析”两页。itemTab 为 "histroy" 时先显示历史页。
 * 右侧筛选栏选日期（当前页）或起止日期（历史页）、标段、结构层、材料类型，确定时发 OnFilterEvent（current 或 history）；
 * 历史页进来时先按最近 7 天加载。
 */
public class MixtureCompactionActivity extends BaseRoadConstructionActivity {

    TextView textListtab;
    LinearLayout layoutCurrent;
    LinearLayout layoutHistory;
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    DispatchViewPager dispatchViewPager;
    FormActionLayout formDate;
    FormActionLayout formStart;
    FormActionLayout formEnd;
    FormActionLayout formChooseTender;
    FormActionLayout formChooseStructuralLayer;
    FormActionLayout formChooseMaterialType;
    FormActionLayout formChooseRollingType;

    /**
     * Null when the intent has no "MENU_BEAN" extra. The title then falls back to a string
     * resource, and the fragments receive a null bean.
     */
    private MenuBean menuBean;
    /**
     * Set in initToolbar and read in init for the fragment arguments. If init ran first, the
     * fragments would get an empty module name.
     */
    private String moduleName = "";
    /**
     * Filled once in initFilter from saved JSON and also handed to the tender picker, so a picker
     * index maps straight to an entry here.
     */
    private final List<BidsBean> bidsBeanList = new ArrayList<>();
    /**
     * Starts from the saved "option_bid" preference and is replaced when a tender is picked.
     * currentFilter sends it as tenderId.
     */
    private String selectBid = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_compaction;
    }

    @Override
    protected void initToolbar() {
        // The extra is cast to MenuBean, so a value of any other type would fail here.
        menuBean = (MenuBean) getIntent().getSerializableExtra("MENU_BEAN");
        moduleName = menuBean == null ? getString(R.string.text_grid_ya) : menuBean.getName();
        // The right-hand action does nothing but open the filter drawer from the right edge.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(moduleName)
                .setShowRightAction(true).setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }).build();
    }

    @Override
    public void init() {
        // Read before initFilter runs, so the name of the matching tender can be shown in the
        // tender field.
        selectBid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
        textListtab.setText("当前在场");
        List<Fragment> fragments = new ArrayList<>();
        // The same Bundle is given to both fragments, so they see the same module name and menu
        // bean.
        Bundle bundle = new Bundle();
        bundle.putString("module_name", moduleName);
        bundle.putSerializable("extras_name_item", menuBean);
        Fragment current = new CurrentListFragment();
        current.setArguments(bundle);
        Fragment history = new CompactionHistoryAnalyseFragment();
        history.setArguments(bundle);
        fragments.add(current);
        fragments.add(history);
        dispatchViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The offscreen limit equals the page count, so both pages stay created and switching
        // between them does not rebuild either fragment.
        dispatchViewPager.setOffscreenPageLimit(fragments.size());
        dispatchViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Matches only the exact spelling "histroy". Any other value, or no extra, opens the
        // current page at index 0.
        int first = "histroy".equals(getIntent().getStringExtra("itemTab")) ? 1 : 0;
        dispatchViewPager.setCurrentItem(first);
        // Called directly so the tabs and date fields match the first page without relying on a
        // page-change callback.
        selectTab(first);
        initFilter();
        // Posting defers the event to a later turn of the main thread, after init has finished and
        // initFilter has filled the dates. It is always tagged "history" whichever page opens
        // first, so the history charts load the seven-day default.
        dispatchViewPager.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new OnFilterEvent("history", currentFilter()));
            }
        });
    }

    private void initFilter() {
        Calendar start = Calendar.getInstance();
        // Going back 6 days and including today gives a seven-day range: if today is the 10th, the
        // range runs from the 4th to the 10th.
        start.add(Calendar.DAY_OF_MONTH, -6);
        String today = DateUtil.getDateStringGiven(new Date(), "yyyy-MM-dd");
        formDate.setShowText(today);
        formStart.setShowText(DateUtil.getDateStringGiven(start.getTime(), "yyyy-MM-dd"));
        formEnd.setShowText(today);
        // Each date field writes back its own picked date in the same yyyy-MM-dd format used for
        // the defaults, so currentFilter always reads that format.
        for (final FormActionLayout form : new FormActionLayout[]{formDate, formStart, formEnd}) {
            form.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
                @Override
                public void onTimePickSelect(Date date, View v) {
                    form.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
                }
            });
        }
        String bidJson = SharedPrefsUtil.getValue(mContext, "home_bid_data", "");
        // An empty preference leaves bidsBeanList empty, and the picker then reports that no
        // dialog is needed.
        if (!bidJson.isEmpty()) {
            List<BidsBean> bids = new Gson().fromJson(bidJson, new TypeToken<List<BidsBean>>() {
            }.getType());
            // Gson can return null, for example for a JSON "null", so the result is checked before
            // it is added.
            if (bids != null) {
                bidsBeanList.addAll(bids);
            }
        }
        // The loop has no break, so if several tenders share the saved id, the last one's text
        // wins. If none match, the field keeps its original text.
        for (BidsBean bidsBean : bidsBeanList) {
            if (bidsBean.getId() != null && bidsBean.getId().equals(selectBid)) {
                formChooseTender.setShowText(bidsBean.getPickerViewText());
            }
        }
        formChooseTender.notifyDataSetChanged(bidsBeanList);
        formChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                // Reports the picker as not needed when no tenders were loaded, which keeps
                // options1 from indexing an empty list.
                return !bidsBeanList.isEmpty();
            }

            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 indexes bidsBeanList directly because the same list was passed to
                // notifyDataSetChanged.
                selectBid = bidsBeanList.get(options1).getId();
                formChooseTender.setShowText(bidsBeanList.get(options1).getPickerViewText());
            }
        });
        // This screen's filter has no rolling type, and currentFilter never reads this field.
        formChooseRollingType.setVisibility(View.GONE);
    }

    /**
     * Reads the drawer at call time and includes both the single date and the date range whichever
     * page is shown, so each receiver takes the fields it needs.
     */
    private FilterBean currentFilter() {
        FilterBean filterBean = new FilterBean();
        filterBean.setCurrentDateString(formDate.getShowText());
        filterBean.setStartDateString(formStart.getShowText());
        filterBean.setEndDateString(formEnd.getShowText());
        filterBean.setTenderId(selectBid);
        filterBean.setStructrualLayer(formChooseStructuralLayer.getEditTextContent());
        filterBean.setMaterialType(formChooseMaterialType.getEditTextContent());
        return filterBean;
    }

    private void selectTab(int position) {
        // Tab colors follow the page index: 0 highlights the current tab and 1 highlights the
        // history tab.
        textListtab.setTextColor(getResources().getColor(position == 0 ? R.color.blue : R.color.text_show_black));
        // The history tab's text view is looked up inside layoutHistory on every call instead of
        // being stored in a field.
        TextView historyText = layoutHistory.findViewById(R.id.text_compaction_history_tab);
        historyText.setTextColor(getResources().getColor(position == 1 ? R.color.blue : R.color.text_show_black));
        // The single date field shows only for page 0 and the range fields only for page 1. The
        // history fragment reads startDate and endDate.
        formDate.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        formStart.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        formEnd.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping a tab only moves the pager, and the page-change listener then updates the tabs and
     * date fields.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_layout_current) {
            dispatchViewPager.setCurrentItem(0);
        } else if (id == R.id.lin_layout_histroy) {
            dispatchViewPager.setCurrentItem(1);
        } else if (id == R.id.choose_btn_sure) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            // The tag follows the page visible at confirm time. The history fragment ignores
            // anything not tagged "history", so confirming on page 0 does not reload the charts.
            EventBus.getDefault().post(new OnFilterEvent(dispatchViewPager.getCurrentItem() == 0 ? "current" : "history", currentFilter()));
        }
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
