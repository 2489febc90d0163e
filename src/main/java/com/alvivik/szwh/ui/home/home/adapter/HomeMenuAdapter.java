/*
 * Shows the full menu as a list of groups, each row holding a title and a nested four-column grid
 * of the group's child HomeAllMenuBean items. Every bind of a group builds a fresh
 * HomeAllModularContentAdapter for the grid and wires two listeners. A tap on a child opens its
 * screen through HomeMenuHelper when the child is enabled and not being edited. A tap on a child's
 * edit icon switches it from add mode to delete mode and reports it through allMenuListener. Child
 * binding resolves each item's module from HomeModuleHelper.list and draws its icon and edit
 * badge.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.HomeMenuHelper;
import com.alvivik.szwh.ui.home.home.HomeModuleHelper;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.ModuleMenuBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;

/**
 * 所有菜单adapter
 */
public class HomeMenuAdapter extends BaseQuickAdapter<HomeAllMenuBean, BaseViewHolder> {
    /**
     * Receives children whose edit icon was tapped in add mode. It must be registered before such
     * a tap, because the handler calls it directly.
     */
    public AllMenuListener allMenuListener;

    public interface AllMenuListener {
        void changeChildBean(HomeAllMenuBean allMenuBean);
    }

    /**
     * Stores the listener used by the edit-icon handler; a later call replaces the earlier one.
     */
    public void getAllMenuListener(AllMenuListener allMenuListener) {
        this.allMenuListener = allMenuListener;
    }

    public HomeMenuAdapter() {
        super(R.layout.item_all_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllMenuBean item) {
        // A null or empty group name shows as an empty title.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.name) ? "" : item.name);
        // A new child adapter and layout manager are built on every bind, so the grid always
        // reflects the current item.list. No listener from a recycled row survives.
        HomeAllModularContentAdapter homeAllModularContentAdapter = new HomeAllModularContentAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rc_content);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(homeAllModularContentAdapter);
        homeAllModularContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from this group's item.list captured by the closure, which is the same
                // list passed to setNewData below, so the position maps to the tapped child.
                HomeAllMenuBean allMenuBean = item.list.get(position);
                // Three gates apply in turn. First, ifAdd must be non-null and not "0". Second,
                // ClickEffectUtil.isFastClick() must return true while isEditType is "0". Third,
                // the child needs a moduleMenuRelationBean, which is set only once it has been
                // bound and matched a module. Failing the first or third gate shows the
                // no-permission toast; failing the second does nothing.
                if (allMenuBean.ifAdd != null && !allMenuBean.ifAdd.equals("0")) {
                    //权限
                    if (ClickEffectUtil.isFastClick() && allMenuBean.isEditType.equals("0")) {
                        //条目点击事件
                        if (allMenuBean.moduleMenuRelationBean != null) {
                            // A null intent means HomeMenuHelper gave no target for this child,
                            // and it also leads to the toast. Any bundle is copied into the intent
                            // as extras before the activity starts.
                            Intent intent = HomeMenuHelper.getIntent(mContext, allMenuBean);
                            Bundle bundle = HomeMenuHelper.getBundle(allMenuBean);
                            if (intent != null) {
                                if (bundle != null) {
                                    intent.putExtras(bundle);
                                }
                                mContext.startActivity(intent);
                            } else {
                                AppUtil.toast(mContext, "您暂无权限查看");
                            }
                        } else {
                            AppUtil.toast(mContext, "您暂无权限查看");
                        }
                    }
                } else {
                    //没权限
                    AppUtil.toast(mContext, "您暂无权限查看");
                }
            }
        });
        homeAllModularContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the child from the grid adapter itself, which after setNewData holds the
                // same list as item.list.
                HomeAllMenuBean allMenuBean = (HomeAllMenuBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        // Only add mode "1" moves to "2"; a tap in mode "2" changes nothing here.
                        // The bean is changed in place before the listener is told, so the
                        // listener sees the new mode.
                        if (allMenuBean.isEditType.equals("1")) {
                            allMenuBean.isEditType = "2";
                            allMenuListener.changeChildBean(allMenuBean);
                        }
                        break;
                }
            }
        });
        // Data is set last, after both listeners are in place.
        homeAllModularContentAdapter.setNewData(item.list);
    }

    /**
     * Binds one child of a group: its icon from the module match and enabled state, and an edit
     * badge from isEditType.
     */
    class HomeAllModularContentAdapter extends BaseQuickAdapter<HomeAllMenuBean, BaseViewHolder> {

        public HomeAllModularContentAdapter() {
            super(R.layout.item_all_menu_content, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeAllMenuBean item) {
            ImageView imageView = helper.getView(R.id.iv_app);
            ImageView imageViewEdit = helper.getView(R.id.iv_edit);
            LinearLayout linearLayout = helper.getView(R.id.lin_layout);
            // Visibility and icon are reset on every bind because rows are recycled. A child with
            // no matching module keeps an empty icon.
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(null);
            //应用名称
            if (!TextUtils.isEmpty(item.name)) {
                helper.setText(R.id.tv_app, item.name);
                for (ModuleMenuBean bean : HomeModuleHelper.list) {
                    //判断获取的应用名称 和 与定义的应用名称是否相等
                    if (bean.moduleName.equals(item.name)) {
                        // Storing the match lets the click handler above treat the child as
                        // openable. The break keeps only the first module with this name.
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


            // isEditType "0" hides the badge and "1" shows the add icon. Any other value, such as
            // "2" after an edit tap, shows the delete icon.
            if (item.isEditType.equals("0")) {
                imageViewEdit.setVisibility(View.GONE);
            } else if (item.isEditType.equals("1")) {
                imageViewEdit.setVisibility(View.VISIBLE);
                imageViewEdit.setImageResource(R.mipmap.icon_menu_add);
            } else {
                imageViewEdit.setVisibility(View.VISIBLE);
                imageViewEdit.setImageResource(R.mipmap.icon_menu_delete);
            }

            // Registers iv_edit so its taps reach the OnItemChildClickListener set in the outer
            // convert.
            helper.addOnClickListener(R.id.iv_edit);

        }
    }


}
