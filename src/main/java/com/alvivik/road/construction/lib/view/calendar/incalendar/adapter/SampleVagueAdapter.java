/*
 * Highlights days found in dateList and lets them be picked as a two-day range. The range is
 * stored as calendar-package CustomDate values with 0-based months. Binding restores each day's
 * look from startDate and endDate and remembers the cells showing them. Clicks toggle the
 * highlight and update startDate, endDate and selectedCount together, and the selected state is
 * read back from the text colour, white meaning selected.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;
import com.alvivik.road.construction.lib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 有数据的日子（setDateList，yyyy-MM-dd）可点：第一次点选开始日期，第二次点选结束日期（先后颠倒时互换），再点重新开始；
 * 点已选的日子取消它。
 */
public class SampleVagueAdapter extends VagueAdapter<Map<String, String>> {
	/**
	 * Counts the picks in the current range: even means the next pick starts a range, odd means it
	 * sets the end. Clicks A, B, C give A as start (1), B as end (2), then 2 % 2 = 0, so C starts
	 * over (1).
	 */
	private int selectedCount = 0;
	private CustomDate startDate;
	private CustomDate endDate;
	private View startDateView;
	private View endDateView;

	private List<String> dateList = new ArrayList<>();

	public SampleVagueAdapter() {
		super(R.layout.road_def_date_layout);
	}

	public SampleVagueAdapter(int calendarViewResourceId) {
		super(calendarViewResourceId);

	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}


	public CustomDate getStartDate() {
		return startDate;
	}

	public CustomDate getEndDate() {
		return endDate;
	}

	public void setStartDate(CustomDate startDate){
		this.startDate = startDate;
	}

	public void setEndDate(CustomDate endDate){
		this.endDate = endDate;
	}

	@Override
	public void flagToday(View view) {
	}


	@Override
	public void onBindVague(View view, final int year, final int month, final int day) {
		final TextView day_of_month = view.findViewById(R.id.tv_day_of_month);
		final ImageView ivPoint = view.findViewById(R.id.img_point);

		day_of_month.setTextColor(Color.GRAY);
		ivPoint.setVisibility(View.INVISIBLE);
		// Every listed string is parsed and compared for each bound cell. Only matching days turn
		// black, show the point and get a click listener, so other days stay gray and cannot be
		// clicked.
		for (String date : dateList) {
			Calendar calendar = DateUtil.getCalendarFromDateString(date);
			if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) && day == calendar.get(Calendar.DAY_OF_MONTH)) {
				day_of_month.setTextColor(Color.BLACK);
				ivPoint.setVisibility(View.VISIBLE);
				if(startDate != null && year == startDate.getYear() && month == startDate.getMonth() && day == startDate.getDay()){
					startDateView = view;
					day_of_month.setBackground(view.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
					day_of_month.setTextColor(Color.WHITE);
				}

				if(endDate!= null && year == endDate.getYear() && month == endDate.getMonth() && day == endDate.getDay()){
					endDateView = view;
					day_of_month.setBackground(view.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
					day_of_month.setTextColor(Color.WHITE);
				}

				day_of_month.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (day_of_month.getCurrentTextColor() == Color.WHITE) {
							day_of_month.setBackgroundColor(0);
							day_of_month.setTextColor(Color.BLACK);
							// Removing the start promotes the end to start, so a range of A and B
							// with A removed leaves B alone as start.
							if (startDate != null && year == startDate.getYear() && month == startDate.getMonth() && day == startDate.getDay()) {
									startDate = endDate;
									startDateView = endDateView;
									endDate = null;
									endDateView = null;
							}else if (endDate != null && year == endDate.getYear() && month == endDate.getMonth() && day == endDate.getDay()) {
									endDate = null;
									endDateView = null;
							}
							// One pick remains exactly when a start survives, so the next click
							// sets an end.
							selectedCount = startDate != null ? 1 : 0;
						} else {
							selectedCount = selectedCount%2;
							if(selectedCount == 0){
								// resetInit runs before the fields are overwritten because it
								// reads startDateView and endDateView.
								resetInit();
								startDate = null;
								endDate = null;
								startDateView = view;
								startDate = new CustomDate(year, month, day);
							} else {
								endDateView = view;
								endDate = new CustomDate(year, month, day);
								handleSortDate();
							}
							selectedCount++;
							day_of_month.setBackground(view.getContext().getDrawable(R.drawable.ic_shape_selected_blue_bg));
							day_of_month.setTextColor(Color.WHITE);
						}
					}
				});
			}
		}
	}

	/**
	 * Returns both remembered cells to the unselected look without touching the stored dates.
	 */
	private void resetInit(){
		if(startDateView != null){
			TextView day_of_month = startDateView.findViewById(R.id.tv_day_of_month);
			day_of_month.setBackgroundColor(0);
			day_of_month.setTextColor(Color.BLACK);
		}
		if(endDateView != null){
			TextView day_of_month = endDateView.findViewById(R.id.tv_day_of_month);
			day_of_month.setBackgroundColor(0);
			day_of_month.setTextColor(Color.BLACK);
		}

	}

	/**
	 * Builds both dates on one Calendar that keeps the current time of day, so only the date parts
	 * differ. When DateUtil.compareData returns false for start then end, the two dates are
	 * swapped.
	 */
	private void handleSortDate(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, startDate.getYear());
		calendar.set(Calendar.MONTH, startDate.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, startDate.getDay());
		Date s = calendar.getTime();

		calendar.set(Calendar.YEAR, endDate.getYear());
		calendar.set(Calendar.MONTH, endDate.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, endDate.getDay());

		Date e = calendar.getTime();

		if(!DateUtil.compareData(s, e)){
			CustomDate tmp = startDate;
			startDate = endDate;
			endDate = tmp;
		}


	}




}
