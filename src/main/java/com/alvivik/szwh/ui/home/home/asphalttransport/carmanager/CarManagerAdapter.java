/*
 * Binds each CarManagerBean to an item_car_manager card. The card title shows the plate, the
 * subtitle shows today's mileage, and the card also shows the driver, the total mileage in km, the
 * transport count with "次" and the warning count. The subtitle and the warning count are built
 * from string resources and parsed with Html.fromHtml, so those resources can contain markup. Rows
 * are read from the list that CarManagerActivity filters in place.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CarManagerAdapter extends BaseWithEmptyPageAdapter<CarManagerBean> {

    public CarManagerAdapter(Context mContext, List<CarManagerBean> dataList) {
        super(mContext, dataList);
    }


    @Override
    public void convertData(BaseViewHolder holder, Object itemData, int position) {
        CardTitleLayout cardTitleLayout = (CardTitleLayout) holder.getView(R.id.layout_car_title);
        TextView tvDriver = (TextView) holder.getView(R.id.tv_driver);
        TextView tvTransportMileage = (TextView) holder.getView(R.id.tv_transport_mileage);
        TextView tvTransportCount = (TextView) holder.getView(R.id.tv_transport_count);
        TextView tvWarningCount = (TextView) holder.getView(R.id.tv_warning_count);

        // dataList is the same list instance that CarManagerActivity clears and refills, so the
        // position refers to the currently filtered rows.
        CarManagerBean carManagerBean = dataList.get(position);

        cardTitleLayout.setTitleName(carManagerBean.getPlate());
        // Today's mileage is converted to text with String.valueOf and given "0" as the fallback.
        // The result is inserted into text_car_mileage and parsed as HTML.
        cardTitleLayout.setSubTitleName(Html.fromHtml(mContext.getString(R.string.text_car_mileage, StringUtil.convertStringIfNull(String.valueOf(carManagerBean.getTodaylicheng()), "0"))));
        tvDriver.setText(carManagerBean.getCarUser());
        // "0.0" is the fallback for a null mileage. Example: "12.5" displays as "12.5km".
        tvTransportMileage.setText(StringUtil.convertStringIfNull(carManagerBean.getLicheng(),"0.0")+"km");
        tvTransportCount.setText(StringUtil.convertStringIfNull(carManagerBean.getTransportCount(),"0")+"次");
        // The alarm sign, or "0" when it is null, is inserted into text_warning_counts and parsed
        // as HTML.
        tvWarningCount.setText(Html.fromHtml(mContext.getString(R.string.text_warning_counts, StringUtil.convertStringIfNull(carManagerBean.getAlarmSign(),"0"))));
    }

    /**
     * Every data row uses the same card layout, whatever its view type or item.
     */
    @Override
    public int getDataItemViewLayoutId(int viewType, Object itemData) {
        return R.layout.item_car_manager;
    }
}
