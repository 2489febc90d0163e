/*
 * Shows vehicle summary counts together with a paged, pull-to-refresh list of vehicles that can be
 * filtered by plate. init() sends two requests through AsphaltTransportLogic: one for the counts
 * and one for page 1 of the list. Both answers arrive in onSuccessResponse, which tells them apart
 * by msg.what. Every loaded row is kept in allCarBeanList. carManagerBeanList holds only the rows
 * that match the search box, and it is the list instance the adapter renders. Refresh resets page
 * to 1 and clears the search text, while load-more increments page. The response handler reads
 * page to decide whether to discard the old rows.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarManagerActivity extends BaseWisdomSiteActivity implements SuperRecyclerView.LoadingListener {
    @BindView(R.id.tv_online_car_count_value)
    TextView tvOnlineCar;
    @BindView(R.id.tv_sum_car_count_value)
    TextView tvSumCar;
    @BindView(R.id.tv_gxlq_value)
    TextView tvGXLQValue;
    @BindView(R.id.et_search_plate)
    EditText etSearchPlate;
    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;

    private CarManagerAdapter carManagerAdapter;
    private AsphaltTransportLogic asphaltTransportLogic;
    /**
     * Every row received since the last page-1 load, unfiltered. The search action rebuilds the
     * displayed list from it.
     */
    private List<CarManagerBean> allCarBeanList = new ArrayList<>();
    /**
     * This same instance is given to CarManagerAdapter, so it must be cleared and refilled in
     * place; assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<CarManagerBean> carManagerBeanList = new ArrayList<>();
    /**
     * Starts at 1. onLoadMore increments it and onRefresh resets it. A response that arrives while
     * it is 1 replaces the rows instead of appending them.
     */
    private int page = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_car_manager;
    }

    @Override
    public void init() {
        asphaltTransportLogic = registLogic( new AsphaltTransportLogic(this, mContext));
        initAdapter();
        etSearchPlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action filters the list, but every action returns true
                // below and is therefore consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    carManagerBeanList.clear();
                    // An empty box restores every loaded row. Otherwise a row is kept when its
                    // plate contains the text as a substring, with matching case. Rows with a null
                    // plate never match.
                    if (AppUtil.isEmpty(textView.getText().toString())) {
                        carManagerBeanList.addAll(allCarBeanList);
                    } else {
                        for (CarManagerBean carBean : allCarBeanList) {
                            if (carBean.getPlate() != null && carBean.getPlate().contains(textView.getText().toString())) {
                                carManagerBeanList.add(carBean);
                            }
                        }
                    }
                    carManagerAdapter.notifyDataSetChangedRefresh();
                    // Hides the soft keyboard after a search so that the filtered list is not
                    // covered.
                    InputMethodManager imm = (InputMethodManager) CarManagerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(CarManagerActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                return true;
            }
        });
        // The count request and the first list request are sent together. Their responses can
        // arrive in either order because each one updates different views.
        asphaltTransportLogic.getCarCountAndMileages(R.id.get_car_count_and_mileages);
        showProgress();
        loadCarListInfo();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both gestures call back into this activity through setLoadingListener: onRefresh and
        // onLoadMore.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        carManagerAdapter = new CarManagerAdapter(mContext,carManagerBeanList);
        recyclerView.setAdapter(carManagerAdapter);
    }

    private void loadCarListInfo() {
        asphaltTransportLogic.getCarListInfo(page, R.id.get_car_list_info);
    }

    @Override
    protected void afterReLoginAction(List<Integer> needLogicIdList) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("车辆管理")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both the refresh and the load-more indicators are stopped on every successful response,
        // whichever request it answers.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // msg.obj is expected to be a BaseResult whose getData() has the bean type matching
        // msg.what.
        BaseResult data = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_car_count_and_mileages:
                CarCountBean carCountBean = (CarCountBean) data.getData();
                if (carCountBean != null) {
                    tvOnlineCar.setText(StringUtil.convertStringIfNull(carCountBean.getSportcount()));
                    tvSumCar.setText(StringUtil.convertStringIfNull(carCountBean.getTotalcount()));
                    tvGXLQValue.setText(StringUtil.convertStringIfNull(carCountBean.getLichengtotal()));
                }
                break;
            case R.id.get_car_list_info:
                CarListReturnBean carListReturnBean = (CarListReturnBean) data.getData();
                if (carListReturnBean != null) {
                    // Page 1 means first load or refresh, so old rows are dropped. New rows go
                    // into the displayed list only when they match the search box text.
                    if (page == 1) {
                        allCarBeanList.clear();
                        carManagerBeanList.clear();
                    }
                    allCarBeanList.addAll(carListReturnBean.getList());
                    // The current search text is applied to the new page as well. Example: with
                    // the filter "A1" and a page holding plates "A123" and "B456", both rows go
                    // into allCarBeanList but only "A123" is displayed.
                    String plateFilter = etSearchPlate.getText().toString();
                    for (CarManagerBean carBean : carListReturnBean.getList()) {
                        if (AppUtil.isEmpty(plateFilter) || (carBean.getPlate() != null && carBean.getPlate().contains(plateFilter))) {
                            carManagerBeanList.add(carBean);
                        }
                    }
                    carManagerAdapter.notifyDataSetChangedRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the box first means the reloaded page is not filtered. Setting the text does
        // not trigger the search action, so the displayed list is rebuilt only when the response
        // arrives.
        etSearchPlate.setText("");
        page = 1;
        loadCarListInfo();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, so the response handler sees a value
        // above 1 and appends the rows.
        page += 1;
        loadCarListInfo();
    }
}
