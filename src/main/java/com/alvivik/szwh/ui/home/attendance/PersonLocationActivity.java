/*
 * Shows on a Baidu map where the workers of the current project are online, filtered by an
 * optional tender, and lets the user tap a marker to see that worker's details. init builds the
 * views, wires the listeners and sends the first online-person request. Responses come back
 * through onSuccessResponse keyed by request id. A tender list fills the picker. A person list
 * replaces infoBeans and rebuilds the markers. Each cluster item carries its index into infoBeans,
 * so a click reads the matching entry to fill the bottom card.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.attendance.bean.LocationTenderBean;
import com.alvivik.szwh.ui.home.attendance.bean.OnlineInfoBean;
import com.alvivik.szwh.ui.home.attendance.bean.PersonDateBaseBean;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;
import com.alvivik.szwh.ui.home.map.SzwhMyItem;
import com.alvivik.szwh.ui.home.map.clusterutil.clustering.ClusterManager;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//人员定位
public class PersonLocationActivity extends BaseMapActivity {

    @BindView(R.id.card_top_params)
    CardView cardViewTop;

    @BindView(R.id.view_stub_top)
    ViewStub viewStubTop;

    @BindView(R.id.view_stub_refresh)
    ViewStub viewStub;

    /**
     * Online-count label, found in the top stub's inflated layout rather than bound by id.
     */
    private TextView textOnlineNum;

    /**
     * Root inflated from the bottom stub; the name, tender, time and head-image views of the
     * detail card are all looked up from it.
     */
    private View cardView;

    private CardView cardViewBottom;

    private ImageView personHead;

    @BindView(R.id.option_tender_params)
    OptionLayout optionTender;

    private LatLng latLng;

    private AttendanceLogic attendanceLogic;

    /**
     * Backing list of the tender picker; a picker selection index is read straight into this list.
     */
    private List<LocationTenderBean> tenderBeans = new ArrayList<>();

    /**
     * People from the latest online response; the order fixes the index stored in each cluster
     * item, so the list is only replaced together with the markers.
     */
    private List<OnlineInfoBean> infoBeans = new ArrayList<>();

    /**
     * Empty until a tender is picked, and sent as-is in every online-person request.
     */
    private String tenderId = "";

    @Override
    public void init() {
        super.init();
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        cardViewTop.setVisibility(View.VISIBLE);
        optionTender.setEditText("全部");
        // The request goes out before the stubs are inflated; the count label is only written when
        // the response arrives.
        getPersonOnline();
        viewStub.setLayoutResource(R.layout.layout_person_location);
        // A ViewStub can be inflated only once, so init must not run again on the same views.
        cardView = viewStub.inflate();
        cardViewBottom = cardView.findViewById(R.id.card_view);
        cardViewBottom.setVisibility(View.GONE);
        personHead = cardView.findViewById(R.id.image_person_url);
        viewStubTop.setLayoutResource(R.layout.layout_person_online);
        View viewTop = viewStubTop.inflate();
        textOnlineNum = viewTop.findViewById(R.id.text_online_number);
        initManager(R.mipmap.icon_pm_map, R.style.Cluster_TextBlue_16);
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<SzwhMyItem>() {
            @Override
            public boolean onClusterItemClick(SzwhMyItem item) {
                // Filled only when the card is about to open, so a tap while it is open just hides
                // it. For example, GONE is filled and becomes VISIBLE, and VISIBLE becomes GONE.
                if (cardViewBottom.getVisibility() == View.GONE) {
                    showCardPersonInfo(item.getPostion());
                }
                cardViewBottom.setVisibility(cardViewBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // The tender list is fetched on every picker tap; the picker opens only after the
                // get_location_tender response arrives.
                attendanceLogic.getProjectTendersBypId(R.id.get_location_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against a selection made before any tender list has loaded.
                if (tenderBeans.size() > 0) {
                    optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                    tenderId = tenderBeans.get(options1).getId();
                    getPersonOnline();
                    // Markers are about to be rebuilt with new indices, so an open card could
                    // describe the wrong person.
                    cardViewBottom.setVisibility(View.GONE);
                }
            }
        });
        if (attendanceLogic.getSProject() != null) {
            // Uses the project's own coordinates only when both strings are present; otherwise a
            // fixed default point centers the map.
            if (!android.text.TextUtils.isEmpty(attendanceLogic.getSProject().getLatitude()) && !android.text.TextUtils.isEmpty(attendanceLogic.getSProject().getLongitude())) {
                latLng = new LatLng(Double.parseDouble(attendanceLogic.getSProject().getLatitude()), Double.parseDouble(attendanceLogic.getSProject().getLongitude()));
            } else {
                latLng = new LatLng(39.930207, 116.479439);
            }
        }
        setMapStats(latLng);
    }

    private void getPersonOnline() {
        Map<String, Object> map = new HashMap<>();
        // projectCode is read without a null check on getSProject(), unlike init.
        map.put("projectCode", attendanceLogic.getSProject().getProjectCode());
        map.put("tenderId", tenderId);
        attendanceLogic.getPersonOnline(map, R.id.get_person_online);
    }

    private void showCardPersonInfo(int position) {
        // position is the index given to the cluster item in addMarkerTomap, so it must match the
        // current infoBeans.
        PersonDateBaseBean baseBean = infoBeans.get(position).getPersonDateBase();
        TextView name = cardView.findViewById(R.id.text_person_name);
        name.setText(baseBean.getName());
        TextView project = cardView.findViewById(R.id.text_person_pname);
        project.setText(baseBean.getCompanyName());
        TextView tender = cardView.findViewById(R.id.text_person_tender);
        tender.setText(baseBean.getTenderName());
        TextView national = cardView.findViewById(R.id.text_person_national);
        national.setText(baseBean.getPostName());
        TextView goTime = cardView.findViewById(R.id.text_person_gointime);
        goTime.setText(baseBean.getApproachTime());
        String url = baseBean.getHeadImage();
        // Shows the default person icon while loading and when the URL fails, scaling the image to
        // a 64dp square.
        Picasso.with(this).load(url).error(R.mipmap.icon_person_location)
                .placeholder(R.mipmap.icon_person_location).resize(DisplayUtil.dpTopx(64), DisplayUtil.dpTopx(64)).into(personHead);
    }

    //添加标点
    private void addMarkerTomap() {
        // Clears both the cluster items and the plain overlays from the previous response, so
        // repeated responses don't stack markers.
        mClusterManager.clearItems();
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
        if (infoBeans.size() > 0) {
            List<SzwhMyItem> items = new ArrayList<>();
            for (int i = 0; i < infoBeans.size(); i++) {
                // Uses the latBd and lonBd fields; a null or non-numeric value makes parseDouble
                // throw and stops the rebuild part-way.
                LatLng latLng = new LatLng(Double.parseDouble(infoBeans.get(i).getLatBd()), Double.parseDouble(infoBeans.get(i).getLonBd()));
                SzwhMyItem item = new SzwhMyItem(latLng, i, R.mipmap.icon_peron_location_icon);
                items.add(item);
                // Each person also gets a plain map overlay whose icon is built from a layout
                // view, kept in overlayList so the next rebuild can remove it.
                View markerView = getLayoutInflater().inflate(R.layout.layout_nothing, null, false);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                overlayList.add(mBaiduMap.addOverlay(markerOptions));
            }
            mClusterManager.addItems(items);
            mClusterManager.cluster();
            // One person is centered at zoom level 18, because a span over a single point has no
            // size. Two or more people are fitted by zoomToSpan.
            if (items.size() == 1) {
                updateMap(items.get(0).getPosition(), 18);
            } else {
                zoomToSpan();
            }
        } else {
            // No one online: the map returns to the project point chosen in init.
            setMapStats(latLng);
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("人员定位")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void onMapLoadCallBack() {
        super.onMapLoadCallBack();
    }

    @Override
    protected void afterReLoginAction(List<Integer> mActionMessageIds) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // The call counts as successful when the success string is "true" or the code is 0; other
        // results fall through silently.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_location_tender:
                    tenderBeans.clear();
                    // The data is copied into the existing list, so the picker keeps the same list
                    // object across requests.
                    tenderBeans.addAll((List<LocationTenderBean>) baseResult.getData());
                    if (null == tenderBeans || tenderBeans.size() <= 0) {
                        AppUtil.toast(mContext, "暂无数据");
                    } else if (optionTender != null) {
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    }
                    break;
                case R.id.get_person_online:
                    infoBeans.clear();
                    infoBeans.addAll((List<OnlineInfoBean>) baseResult.getData());
                    // The count shown is simply the number of entries returned.
                    textOnlineNum.setText(infoBeans.size() + "");
                    addMarkerTomap();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Prefers the error text and falls back to the message when the error is empty.
        AppUtil.toast(mContext, TextUtils.isEmpty(baseResult.getError()) ? baseResult.getMsg() : baseResult.getError());
    }
}
