/*
 * Shows one day's records for the device and supplier held by a DayAnalysebean passed in the
 * launching Intent. init creates HomeLogic, prepares an empty list, then asks HomeLogic for that
 * day's history under the request code R.id.get_detail_his_gx. The reply reaches
 * onSuccessResponse, which matches that code and replaces the list contents. If the extra is
 * absent, no request is made and the list stays empty.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CurrentAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GxHisListActivity extends BaseRoadConstructionActivity {
    SuperRecyclerView superRecyclerView;
    private CurrentAdapter adapter;
    private List<DayAnalysebean> beanList = new ArrayList<>();
    private DayAnalysebean dayAnalysebean;
    private HomeLogic homeLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_gx_his_list;
    }

    @Override
    public void init() {
        // HomeLogic is created before the request because the project ID below comes from it.
        homeLogic = registLogic(new HomeLogic(mContext, mContext));
        // The adapter must exist before any reply arrives, since onSuccessResponse notifies it.
        initRecycleView();
        Intent intent = getIntent();
        dayAnalysebean = (DayAnalysebean) intent.getSerializableExtra("DATA_BEAN");
        if (dayAnalysebean != null) {
            // Query keys are the bean's creation time as the date, its device ID, its supplier ID
            // and the current project's ID.
            Map map = new HashMap();
            map.put("date", dayAnalysebean.getCtime());
            map.put("deviceId", dayAnalysebean.getDeviceid());
            map.put("projectid", homeLogic.getProject().getId());
            map.put("supplierId", dayAnalysebean.getSupplierid());
            homeLogic.historicalAnalysisByOneDay(map, R.id.get_detail_his_gx);
        }

    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        adapter = new CurrentAdapter(mContext, beanList);
        adapter.setType(true);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();

    }


    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_list_item)
                .build();
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult result = (BaseResult) message.obj;
        // Comparing from the literal avoids a null dereference when success is missing. Any value
        // other than the string true leaves the list unchanged.
        if ("true".equals(result.getSuccess())) {
            if (message.what == R.id.get_detail_his_gx) {
                // The list is cleared before the null check, so a successful reply with no data
                // empties it rather than keeping old rows.
                beanList.clear();
                if (result.getData() != null) {
                    // This is an unchecked cast, and each element is taken to be a DayAnalysebean.
                    List<DayAnalysebean> list = (List<DayAnalysebean>) result.getData();
                    beanList.addAll(list);
                }
                adapter.notifyDataSetChangedRefresh();

            }
        }
    }

    protected void afterReloginAction(List<Integer> requestCodes) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

}
