/*
 * Shows one weighbridge's status, details and map position, building on the map state inherited
 * from GcwlMapBaseActivity. init reads the list item from the "bean" extra, sets the title from
 * its weighbridge name and requests the detail tagged R.id.get_gcwl_dibang_detail.
 * onSuccessResponse fills the status and text rows, clears earlier map items, and places one
 * labelled marker when coordinates exist. It then calls zoomToSpan.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlDibangDetailBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlListBean;
import com.alvivik.szwh.ui.logic.MaterialLogic;

import java.util.List;

/**
 * 工程--地磅房--详情
 */
public class GcwlMapActivity extends GcwlMapBaseActivity {


    @BindView(R.id.civ_circle)
    CircleImageView civ;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.stv_tender)
    SuperTextView stvTender;
    @BindView(R.id.stv_num)
    SuperTextView stvNum;
    @BindView(R.id.stv_unit)
    SuperTextView stvUnit;
    @BindView(R.id.stv_remark)
    SuperTextView stvRemark;

    private BaseActivity.TitleBuilder titleBuilder;
    private MaterialLogic materialLogic;
    private GcwlListBean bean;

    @Override
    public void init() {
        super.init();
        materialLogic = registLogic(new MaterialLogic(this, this));
        // As on the detail screen, a missing "bean" extra leaves bean null, and the name check
        // below then throws.
        bean = (GcwlListBean) getIntent().getExtras().getSerializable("bean");


        if (TextUtils.isEmpty(bean.weighbridgeName)) {
            setTitleName("详情");
        } else {
            setTitleName(bean.weighbridgeName);
        }

        showProgress();
        // The detail request needs only the item's id; the tag lets onSuccessResponse pick out
        // this reply.
        materialLogic.getGcwlDibangDetail(bean.id, R.id.get_gcwl_dibang_detail);
    }

    @Override
    protected void afterReLoginAction(List<Integer> failureCodes) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult res = (BaseResult) msg.obj;
        if (msg.what == R.id.get_gcwl_dibang_detail) {
            GcwlDibangDetailBean bean = (GcwlDibangDetailBean) res.getData();
            if (bean != null) {
                //显示在线/离线状态
                if (null != bean.status && bean.status != 0) {
                    civ.setImageResource(R.mipmap.icon_gcwl_circle_green);
                    tvStatus.setText("正常");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_25A2FE));
                } else {
                    civ.setImageResource(R.mipmap.icon_gcwl_circle_red);
                    tvStatus.setText("离线");
                    tvStatus.setTextColor(getResources().getColor(R.color.dark_red_color));
                }

                // Null or empty values become "", so these rows stay visible with blank text
                // instead of being hidden.
                stvTender.setRightString(TextUtils.isEmpty(bean.tenderName) ? "" : bean.tenderName);
                stvNum.setRightString(TextUtils.isEmpty(bean.snName) ? "" : bean.snName);
                stvUnit.setRightString(TextUtils.isEmpty(bean.deptName) ? "" : bean.deptName);
                stvRemark.setRightString(TextUtils.isEmpty(bean.remark) ? "" : bean.remark);

                // Clearing happens before the coordinate check, so a reply without a position
                // still removes the marker from an earlier reply.
                mClusterManager.clearItems();
                overlayList.clear();

                // With either coordinate missing, the map stays empty and no zoom happens.
                if (bean.lat == null || bean.lon == null) {
                    return;
                }
                LatLng latLng = new LatLng(bean.lat, bean.lon);

                // The label layout is inflated with no parent and turned into a bitmap, so the
                // marker icon shows the weighbridge name.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_gcwl_map_tip, null, false);
                TextView tv = (TextView) inflate.findViewById(R.id.tv_title);
                tv.setText(!TextUtils.isEmpty(bean.weighbridgeName) ? bean.weighbridgeName : "");
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(inflate);
                // The overlay returned by addOverlay is kept in overlayList so the next reply can
                // clear it.
                overlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(bitmap)));

                // Runs only after the marker is added, so the zoom includes it.
                zoomToSpan();
            }
        }
    }

    @Override
    protected void initToolbar() {
        // Creates the builder that setTitleName later uses; it must exist before init sets the
        // title.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    public void setTitleName(String titleName) {
        titleBuilder.setTitle(titleName)
                .setShowToolbar(true).setShowBackEnable(true)
                .build();
    }
}
