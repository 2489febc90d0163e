/*
 * Binds OtherAppBean items into item_other_app cells, each sized to a quarter of the screen width.
 * Each cell is labelled with the item's name and gets a top icon looked up by that name in
 * HomeModuleHelper.list. As a side effect, binding attaches a ModuleInfoRelationshipBean (the
 * module name and icon id) to the bean, so the bean carries this module info only after it has
 * been bound.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.HomeModuleHelper;
import com.alvivik.szwh.ui.home.home.bean.ModuleInfoRelationshipBean;
import com.alvivik.szwh.ui.home.home.bean.ModuleMenuBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.view.DrawableVerticalCenterTextView;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class OtherAppAdapter extends BaseAdapter<OtherAppBean> {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OtherAppAdapter(Context context, List<OtherAppBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        DrawableVerticalCenterTextView textView = holder.getView(R.id.tv_item);

        OtherAppBean otherAppBean = dataList.get(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // Height is a quarter of the screen width; for example, a 1080px-wide screen gives cells
        // 270px tall.
        params.height = UIUtil.getScreenWidth(mContext) / 4;
        textView.setText(otherAppBean.getName());
        // Linear search by exact name, and the first match wins; if nothing matches, no icon is
        // set and the bean's relationship is left unchanged.
        for (ModuleMenuBean module : HomeModuleHelper.list) {
            if (module.moduleName.equals(otherAppBean.getName())) {
                ModuleInfoRelationshipBean moduleInfoRelationshipBean = new ModuleInfoRelationshipBean();
                moduleInfoRelationshipBean.moduleName = module.moduleName;
                moduleInfoRelationshipBean.resId = module.resId;
                otherAppBean.setModuleInfoRelationshipBean(moduleInfoRelationshipBean);
                Drawable drawable = mContext.getResources().getDrawable(moduleInfoRelationshipBean.resId);
                // setCompoundDrawables draws a drawable using its own bounds, so without this call
                // the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object bean) {
        return R.layout.item_other_app;
    }


}
