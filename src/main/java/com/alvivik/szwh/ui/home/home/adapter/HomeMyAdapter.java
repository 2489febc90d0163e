/*
 * Binds the user's own apps into the same item layout used for grid children in the full menu.
 * Each item's name is matched against HomeModuleHelper.list to record the module on the item and
 * to pick the enabled or grey icon. isEditType chooses whether an add or a delete badge is shown,
 * and badge taps go to the base adapter's child-click listener.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.HomeModuleHelper;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.ModuleMenuBean;

/**
 * 我的应用adapter
 */

public class HomeMyAdapter extends BaseQuickAdapter<HomeAllMenuBean, BaseViewHolder> {


    public HomeMyAdapter() {
        super(R.layout.item_all_menu_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllMenuBean item) {
        ImageView imageView = helper.getView(R.id.iv_app);
        // Cleared before matching, so a recycled row shows no icon when the name is empty or
        // matches no module.
        imageView.setImageDrawable(null);
        //应用名称
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_app, item.name);
            for (ModuleMenuBean bean : HomeModuleHelper.list) {
                //判断获取的应用名称 和 与定义的应用名称是否相等
                if (bean.moduleName.equals(item.name)) {
                    // The first module whose moduleName equals the name is stored on the item and
                    // the loop stops. A null or "0" ifAdd picks resIdGrey; any other value picks
                    // resId.
                    item.moduleMenuRelationBean = bean;
                    //判断后台返回状态 0为未启用
                    if (item.ifAdd != null && !item.ifAdd.equals("0")) {
                        //可用状态
                        Drawable img = mContext.getResources().getDrawable(bean.resId);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        imageView.setImageDrawable(img);
                    } else {
                        //不可用状态
                        Drawable img = mContext.getResources().getDrawable(bean.resIdGrey);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        imageView.setImageDrawable(img);
                    }
                    break;
                }
            }
        }
        ImageView imageViewEdit = helper.getView(R.id.iv_edit);
        // For example, "2" falls to the last branch and shows the delete icon, while "0" hides the
        // badge.
        if (item.isEditType.equals("0")) {
            imageViewEdit.setVisibility(View.GONE);
        } else if (item.isEditType.equals("1")) {
            imageViewEdit.setVisibility(View.VISIBLE);
            imageViewEdit.setImageResource(R.mipmap.icon_menu_add);
        } else {
            imageViewEdit.setVisibility(View.VISIBLE);
            imageViewEdit.setImageResource(R.mipmap.icon_menu_delete);
        }
        // Without this, badge taps would not reach the child-click listener registered by whoever
        // owns this adapter.
        helper.addOnClickListener(R.id.iv_edit);

    }
}
