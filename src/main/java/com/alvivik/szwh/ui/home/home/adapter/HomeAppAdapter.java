/*
 * Binds each HomeAllMenuBean in the home page's bottom app strip to a name and an icon, and shows
 * only the first eight positions. For each named item it searches the shared HomeModuleHelper.list
 * for the module whose moduleName equals the item's name. It stores that module on the item as
 * moduleMenuRelationBean, then picks the coloured or the grey icon from the item's ifAdd flag.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.HomeModuleHelper;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.ModuleMenuBean;

/**
 * 首页底部其他应用adapter
 */
public class HomeAppAdapter extends BaseQuickAdapter<HomeAllMenuBean, BaseViewHolder> {

    /**
     * Starts with no data; the items are supplied later through the base adapter.
     */
    public HomeAppAdapter() {
        super(R.layout.item_other_app, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllMenuBean item) {
        ImageView imageView = helper.getView(R.id.iv_app);
        TextView textView = helper.getView(R.id.tv_app);
        LinearLayout linearLayout = helper.getView(R.id.lin_layout);
        // Rows are recycled, so each bind makes the row visible and clears the icon. Without this,
        // a row hidden at position eight or later, or a stale icon, would carry over to another
        // item.
        linearLayout.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(null);
        helper.setText(R.id.tv_app, item.name);
        //只显示前八个应用，其余隐藏
        if (helper.getAdapterPosition() < 8) {
            //底部应用名称
            if (!TextUtils.isEmpty(item.name)) {
                textView.setText(item.name);
                for (ModuleMenuBean bean : HomeModuleHelper.list) {
                    //判断获取的应用名称 和 与定义的应用名称是否相等
                    if (bean.moduleName.equals(item.name)) {
                        // The match is written back onto the item, so code that later reads
                        // moduleMenuRelationBean sees this module. An item whose name matches no
                        // module keeps its old value and shows no icon.
                        item.moduleMenuRelationBean = bean;
                        //判断后台返回状态 0为未启用
                        if (item.ifAdd != null && !item.ifAdd.equals("0")) {
                            //可用状态
                            Drawable img = mContext.getResources().getDrawable(bean.resId);
                            // A non-null ifAdd other than "0" counts as enabled, so "1" or any
                            // other text picks resId. The bounds are set to the drawable's own
                            // minimum size.
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            imageView.setImageDrawable(img);
                        } else {
                            //不可用状态
                            Drawable img = mContext.getResources().getDrawable(bean.resIdGrey);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            imageView.setImageDrawable(img);
                        }
                        // Returns at the first match, so a later module with the same name is
                        // never used.
                        return;
                    }
                }
            }
        } else {
            // Positions 8 and above are set to GONE so they take no space. For example, the ninth
            // item, at position 8, is hidden.
            linearLayout.setVisibility(View.GONE);
        }
    }
}
