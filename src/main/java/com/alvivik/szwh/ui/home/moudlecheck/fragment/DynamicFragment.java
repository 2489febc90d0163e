/*
 * Shows a paged list of detection dynamic records for the current project, plus a banner with
 * today's count that the user can close. init registers two logic helpers, builds the list and
 * sends the first requests. getDynamicData sends the list request and the count request with one
 * shared parameter map, and their replies come back through onResponse, told apart by msg.what.
 * Pull-to-refresh, load-more and failed requests all move the shared page counter. Filter events
 * received on the main thread replace the time range and tender used by later requests.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLimitWithEmptyBean;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.DynamicAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.DynamicBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.EventpostDynaBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {
    private DynamicAdapter dynamicAdapter;
    private List<DynamicBean> dynamicBeans =new ArrayList<>();
    @BindView(R.id.recycler_detection_dynamic)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.lin_dynamic_total)
    LinearLayout linDynamic;
    @BindView(R.id.text_show_numer)
    TextView textShowDyNumber;
    private String startTime="";
    private String endTime="";
    private String tenderId="";
    /**
     * Fixed page size of ten rows per request; page is 1-based and only onRefresh resets it.
     */
    private int limit=10;
    private int page=1;
    private ExperLogic experLogic;
    private DetectionLogic detectionLogic;

    @Override
    public void init() {
        // Both helpers are registered before any request, because getDynamicData reads the project
        // from detectionLogic.
        experLogic=registLogic(new ExperLogic(this,getActivity()));
        detectionLogic=registLogic(new DetectionLogic(this,getActivity()));

        initRecycler();
        getDynamicData();
    }
    private void getDynamicData(){
        Map<String,Object> map=new HashMap<>();
        // When no project is selected, projectId and projectCode are sent as empty strings instead
        // of being left out.
        map.put("projectId",detectionLogic.getSProject()==null?"":detectionLogic.getSProject().getId());
        map.put("projectCode",detectionLogic.getSProject()==null?"":detectionLogic.getSProject().getProjectCode());
        // startTime is always sent, even when empty. tenderId and endTime below are left out when
        // empty or null.
        map.put("startTime",startTime);
        if(!TextUtils.isEmpty(tenderId)){
            map.put("tenderId",tenderId);
        }
        if(!TextUtils.isEmpty(endTime)){
            map.put("endTime",endTime);
        }

        map.put("limit",String.valueOf(limit));
        map.put("page",String.valueOf(page));
        // The same map feeds both requests, so the count request also carries the paging and
        // filter values; each reply is routed by its id.
        detectionLogic.getDynamicData(map,R.id.get_dynamic_data);

        detectionLogic.getTodayNumber(map,R.id.get_number_today);

    }
    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);

        dynamicAdapter=new DynamicAdapter(getActivity(),dynamicBeans);
        dynamicAdapter.setType(1);
        superRecyclerView.setAdapter(dynamicAdapter);
        // Nested scrolling is turned off for the list.
        superRecyclerView.setNestedScrollingEnabled(false);
        dynamicAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
    }

    @OnClick(R.id.image_delete_dynamic)
    public void onClick(View view)
    {
        // Only the delete icon is bound to this handler. Tapping it hides the count banner until a
        // later count reply shows it again.
        if(view.getId()==R.id.image_delete_dynamic){
            //close
            linDynamic.setVisibility(View.GONE);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    protected void onResponse(Message msg){
        super.onResponse(msg);
        // Both spinners are stopped on every response, so neither keeps spinning; a failed
        // request stops them in onErrorResponse.
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        BaseResult baseResult=(BaseResult)msg.obj;
        // A reply counts as successful if its success flag is the string "true" or its code is 0;
        // any other reply changes nothing beyond stopping the spinners.
        if("true".equals(baseResult.getSuccess())||baseResult.getCode()==0){
            int msgId=msg.what;
            if(msgId==R.id.get_dynamic_data){
                BaseLimitWithEmptyBean baseLimitWithEmptyBean=((BaseResponse<BaseLimitWithEmptyBean<DynamicBean>>)msg.obj).getPage();

                // A non-empty reply for page 1 replaces the list and turns load-more back on,
                // since an earlier empty page may have turned it off; later pages append. For
                // example, a refresh gives 10 rows and load-more on page 2 adds 4, for 14 in all.
                if(baseLimitWithEmptyBean!=null&&baseLimitWithEmptyBean.getList().size()>0){
                    if(page==1){
                        superRecyclerView.setLoadMoreEnabled(true);
                        dynamicBeans.clear();
                    }
                    dynamicBeans.addAll(baseLimitWithEmptyBean.getList());
                }else {
                    if(page==1){
                        dynamicBeans.clear();
                    }
                    superRecyclerView.setNoMore(true);
                }
                dynamicAdapter.notifyDataSetChangedRefresh();
            }else if(msgId==R.id.get_number_today){
                // The banner appears only for a non-empty count other than "0", with the number
                // placed in its text; anything else hides it.
                String numberString=(String) baseResult.getData();
                if(!TextUtils.isEmpty(numberString)&&!numberString.equals("0")){
                    linDynamic.setVisibility(View.VISIBLE);
                    textShowDyNumber.setText("今日共有"+numberString+"条检测动态");
                }else {
                    linDynamic.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg){
        super.onErrorResponse(msg);
        // A failed list request stops both spinners, and a failed load-more steps the page back so
        // the same page is asked for again. arg1 holds the request id, also on a network error.
        if(msg.arg1==R.id.get_dynamic_data){
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            if(page>1){
                page--;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_detection_dynamic;
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first page; the old rows are cleared only when that page's
        // reply arrives.
        page=1;
        getDynamicData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent; onErrorResponse steps it back if the request
        // fails.
        page++;
        getDynamicData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFilter(MessageBean messageBean) {
        // Only events with the send_dynamic_check id are handled, and a null payload is ignored.
        if (messageBean != null && messageBean.getMsgId() == R.id.send_dynamic_check) {
            EventpostDynaBean eventpostDynaBean=(EventpostDynaBean)messageBean.getData();
            if(eventpostDynaBean!=null){
                // All three filters are replaced together, so a value the event lacks clears the
                // earlier one.
                startTime=eventpostDynaBean.getStartTime();
                endTime=eventpostDynaBean.getEndTime();
                tenderId=eventpostDynaBean.getTenderId();
                // The new filters apply to the next request sent; page is not reset here.
                superRecyclerView.setRefreshing(true);
            }

        }
    }
}
