/*
 * Draws calendar day cells and keeps one selected date. Each bound cell is first reset, then
 * highlighted in blue with white text if it matches selectDate. Tapping a day clears the
 * previously highlighted cell through selectDateView, records the new date and highlights the
 * tapped cell. It then passes year, month and day to the listener, if one is set.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.view.calendar.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.adapter.VagueAdapter;
import com.alvivik.szwh.R;

import java.util.Map;

public class SampleDateSelectAdapter extends VagueAdapter<Map<String, String>> {
    /**
     * Null until a day is tapped, so no cell starts highlighted; dates are compared field by field
     * in the form the calendar passes them.
     */
    private CustomDate selectDate;
    private OnDateSelectListener onDateSelectListener;
    /**
     * Holds the one cell last highlighted, so resetInit can clear it without rebinding the whole
     * calendar.
     */
    private View selectDateView;

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }
    public SampleDateSelectAdapter() {
        super(R.layout.road_def_date_layout);
    }

    public SampleDateSelectAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void flagToday(View todayView) {

    }

    @Override
    public void onBindVague(View itemView, int year, int month, int day) {
        TextView tvDay = (TextView) itemView.findViewById(R.id.tv_day_of_month);
        ImageView imgPoint = (ImageView) itemView.findViewById(R.id.img_point);
        // Background, colour and point are reset on every bind because cell views are reused.
        tvDay.setBackgroundColor(Color.TRANSPARENT);
        tvDay.setTextColor(Color.BLACK);
        imgPoint.setVisibility(View.INVISIBLE);
        if (selectDate != null && year == selectDate.getYear() && month == selectDate.getMonth() && day == selectDate.getDay()) {
            // 选中日期初始化
            selectDateView = itemView;
            tvDay.setBackground(itemView.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
            tvDay.setTextColor(Color.WHITE);
        }
        // year, month and day are captured at each bind, and the new listener replaces the old
        // one, so a reused cell always reports the date of its latest bind.
        tvDay.setOnClickListener((View view) -> {
            resetInit();
            selectDateView = itemView;
            selectDate = new CustomDate(year, month, day);
            tvDay.setBackground(itemView.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
            tvDay.setTextColor(Color.WHITE);
            if (onDateSelectListener != null) {
                onDateSelectListener.onDateSelect(year, month, day);
            }
        });
    }

    /**
     * Only the day text's background and colour are restored; the point image is left as it is.
     */
    private void resetInit() {
        if (selectDateView != null) {
            TextView view = (TextView) selectDateView.findViewById(R.id.tv_day_of_month);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setTextColor(Color.BLACK);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(int year, int month, int day);
    }
}
