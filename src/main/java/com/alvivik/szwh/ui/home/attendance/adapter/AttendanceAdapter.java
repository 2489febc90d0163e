/*
 * Binds each PersonSignBean to one row of the staff attendance list, drawn as a timeline node. The
 * row shows a sign-in button, the start-of-shift record or the end-of-shift record, depending on
 * the bean's status code. convert reads the bean from dataList by position and hides the face
 * block first. It then switches on status 0, 1, or 2 and 3, setting visibility, backgrounds and
 * text. Any other status value leaves the views as the recycled row had them. Time strings are cut
 * at fixed character offsets, so they must follow the "yyyy-MM-dd HH:mm:ss" layout.
 */
package com.alvivik.szwh.ui.home.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describ: 考勤打卡的Adapter
 **/
public class AttendanceAdapter extends BaseAdapter<PersonSignBean> {


    /**
     * dataList and mContext, used in convert, are fields inherited from BaseAdapter; this
     * constructor only hands them up.
     */
    public AttendanceAdapter(Context context, List<PersonSignBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        // Every row uses the same layout, whatever viewType or item is passed.
        return R.layout.item_staff_attendance;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        // The sign-in text gets SuperBaseAdapter's item-child click listener, so a tap on it is
        // handled as a child click of this row.
        helper.setOnClickListener(R.id.text_attendance, new SuperBaseAdapter.OnItemChildClickListener());
        LinearLayout linNotAttendance = (LinearLayout) helper.getView(R.id.lin_not_attendance);
        TextView textUpView = (TextView) helper.getView(R.id.text_up_view);
        TextView textDownView = (TextView) helper.getView(R.id.text_down_view);
        TextView textViewPoint = (TextView) helper.getView(R.id.text_view_point);
        LinearLayout linAttendanceInfo = (LinearLayout) helper.getView(R.id.lin_attendance_info);
        TextView textAttendance = (TextView) helper.getView(R.id.text_attendance);
        TextView textTimeAtten = (TextView) helper.getView(R.id.text_time_atten);
        TextView textLocaAtten = (TextView) helper.getView(R.id.text_loca_atten);
        LinearLayout llFace = (LinearLayout) helper.getView(R.id.ll_face);
        TextView tvFaceLine = (TextView) helper.getView(R.id.tv_face_line);
        // Hidden on every bind and re-shown only in the status 1 branch when an image URL exists,
        // so a recycled row never keeps another bean's face block.
        llFace.setVisibility(View.GONE);
        ImageView ivShowFace = (ImageView) helper.getView(R.id.iv_show_face);
        TextView textStatusFlag = (TextView) helper.getView(R.id.text_status_flag);
        // The bean comes from dataList by position; the item argument is not read.
        PersonSignBean bean = dataList.get(position);
        if (bean != null) {
            // Status 0 shows only the round start button. With startTime "2020-03-01 08:30:00",
            // substring(10, 16) gives " 08:30": index 10 is the space before the hour.
            if (bean.getStatus() == 0) {//未签
                linNotAttendance.setVisibility(View.GONE);
                linAttendanceInfo.setVisibility(View.GONE);
                textAttendance.setVisibility(View.VISIBLE);
                textAttendance.setBackground(mContext.getResources().getDrawable(R.drawable.ic_blue_bg));
                // Unlike the branches below, no isEmpty check is made here, so startTime must be
                // non-null and at least 16 characters long.
                textAttendance.setText("开始签到" + "\n" + bean.getStartTime().substring(10, 16));
            } else if (bean.getStatus() == 1) {//已签开始
                // Start node: the upper connector is INVISIBLE, which keeps its space, while the
                // lower one is drawn toward the end node.
                linNotAttendance.setVisibility(View.VISIBLE);
                textUpView.setVisibility(View.INVISIBLE);
                textDownView.setVisibility(View.VISIBLE);
                linAttendanceInfo.setVisibility(View.VISIBLE);
                textAttendance.setVisibility(View.GONE);
                textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_dark_kqqd));
                if (bean.getNightStatus() == 1) {
                    textDownView.setBackgroundColor(mContext.getResources().getColor(R.color.color_5371FF));
                    tvFaceLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_5371FF));
                } else {
                    textDownView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    tvFaceLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                }
                // substring(10, 19) keeps the seconds, e.g. " 08:30:00" from "2020-03-01
                // 08:30:00"; an empty startTime prints just the label.
                textTimeAtten.setText("开始签到:" + (!TextUtils.isEmpty(bean.getStartTime()) ? bean.getStartTime().substring(10, 19) : ""));
                textLocaAtten.setText("位置:" + (!TextUtils.isEmpty(bean.getStartLocation()) ? bean.getStartLocation() : ""));
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    llFace.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load(bean.getImageUrl()).error(R.mipmap.icon_user_header)
                            .placeholder(R.drawable.icon_photo_placeholder).into(ivShowFace);
                    // A one-element list, so the preview opens on index 0, this face image.
                    List<String> reviewPicList = new ArrayList<>();
                    reviewPicList.add(bean.getImageUrl());
                    ivShowFace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PicturePreviewActivity.actionStart(mContext, reviewPicList, 0);
                        }
                    });
                }
                if (!TextUtils.isEmpty(bean.getStartSignType())) {
                    textStatusFlag.setVisibility(View.VISIBLE);
                    // "0" shows 正常 with the normal background; any other non-empty value shows 外出;
                    // an empty sign type hides the flag.
                    if (bean.getStartSignType().equals("0")) {//正常
                        textStatusFlag.setText("正常");
                        textStatusFlag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_normal_bg));
                    } else {//外出
                        textStatusFlag.setText("外出");
                        textStatusFlag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_delete_bg));
                    }
                } else textStatusFlag.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2 || bean.getStatus() == 3) {//结束
                // Statuses 2 and 3 share the end-node shape: upper connector visible, lower one
                // invisible.
                linNotAttendance.setVisibility(View.VISIBLE);
                textUpView.setVisibility(View.VISIBLE);
                textDownView.setVisibility(View.INVISIBLE);
                // Status 2 shows the orange end button and a grey upper line. endTime must hold at
                // least 16 characters, since substring(10, 16) runs without a check.
                if (bean.getStatus() == 2) {
                    linAttendanceInfo.setVisibility(View.GONE);
                    textAttendance.setVisibility(View.VISIBLE);
                    textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_online_gray));
                    textUpView.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    textAttendance.setBackground(mContext.getResources().getDrawable(R.drawable.circle_online_orange));
                    textAttendance.setText("结束签到" + "\n" + bean.getEndTime().substring(10, 16));
                } else if (bean.getStatus() == 3) {
                    // Status 3 shows the end record in the same views the start record uses. The
                    // face block stays hidden from the reset above.
                    linAttendanceInfo.setVisibility(View.VISIBLE);
                    textAttendance.setVisibility(View.GONE);
                    textViewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.circle_dark_kqqd));
                    textUpView.setBackgroundColor(mContext.getResources().getColor(R.color.color_5371FF));
                    textTimeAtten.setText("结束签到:" + (!TextUtils.isEmpty(bean.getEndTime()) ? bean.getEndTime().substring(10, 19) : ""));
                    textLocaAtten.setText("位置:" + (!TextUtils.isEmpty(bean.getEndLocation()) ? bean.getEndLocation() : ""));
                    // Same rule as the start flag, but read from endSignType.
                    if (!TextUtils.isEmpty(bean.getEndSignType())) {
                        textStatusFlag.setVisibility(View.VISIBLE);
                        if (bean.getEndSignType().equals("0")) {//正常
                            textStatusFlag.setText("正常");
                            textStatusFlag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_normal_bg));
                        } else {//外出
                            textStatusFlag.setText("外出");
                            textStatusFlag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_delete_bg));
                        }
                    } else textStatusFlag.setVisibility(View.GONE);
                }
            }
        }
    }
}
