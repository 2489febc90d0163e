/*
 * Adapts a list of CompanyBean objects to a spinner, showing each company's name in one layout for
 * the closed spinner and another for its drop-down rows. Positions index directly into the list,
 * and a row's id is just its position.
 */
package com.gallelor.ht;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallelor.bean.CompanyBean;

import java.util.List;

public class CompanySpinnerAdapter extends BaseAdapter {

	private List<CompanyBean> companyBeanList;
	private Context context;

	public CompanySpinnerAdapter(Context context, List<CompanyBean> beans) {
		this.context = context;
		this.companyBeanList = beans;
	}

	@Override
	public int getCount() {
		// The count comes straight from the list passed to the constructor, which is kept as given
		// rather than copied.
		return companyBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return companyBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a new row on every call, without a parent, from the closed-spinner layout, then
		// writes the company name at this position into its text1 view.
		View view = LayoutInflater.from(context).inflate(R.layout.simple_spinner_display_style, null);

		if (view != null) {

			TextView textView = (TextView) view.findViewById(R.id.text1);

			textView.setText(companyBeanList.get(position).getCompanyName());

		}

		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Same as getView but with the drop-down layout, so open rows can be styled apart from the
		// closed spinner.
		View view = LayoutInflater.from(context).inflate(R.layout.simple_spinner_dropdown_style, null);

		if (view != null) {

			TextView textView = (TextView) view.findViewById(R.id.text1);

			textView.setText(companyBeanList.get(position).getCompanyName());

		}

		return view;
	}

}
