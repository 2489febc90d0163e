/*
 * Builds a two-level form in which each group bean becomes a row with an optional header and a
 * nested RecyclerView of its child beans. The outer convert picks either a bare heading or an
 * editable option field, depending on whether the title contains "[". It then applies the entrust
 * and detail flags. Next it creates a new RecyclerChildAdapter for the group's children and passes
 * their clicks to the host with both the group and child positions. Each bound group bean keeps a
 * reference to its nested RecyclerView. The child adapter shows either read-only stake and value
 * fields or editable ones with add and delete controls, and it locks them when the group is
 * entrusted.
 */
package com.alvivik.szwh.ui.home.processinspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processinspection.bean.AddChildBean;
import com.alvivik.szwh.ui.home.processinspection.bean.AddHeadBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class RecyclerAddAplicAdapter extends BaseAdapter<AddHeadBean> {
    /**
     * Read only in the outer convert, for field rows: when true, the field uses select mode 1, a
     * grey title and content gravity 0, and it shows a single space for an empty value.
     */
    private boolean isShowDetail =false;//是否是显示详情
    /**
     * When true, the entrust checkbox is hidden on every group whose header shows, after any
     * detail-mode handling.
     */
    private boolean isSys=false;//是否隐藏委托勾选框
    public RecyclerAddAplicAdapter(Context mContext, List<AddHeadBean> list) {
        super(mContext, list);
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public boolean isSys() {
        return isSys;
    }

    public void setSys(boolean sys) {
        isSys = sys;
    }

    /**
     * Called when a group's entrust checkbox is tapped, with only the group position; while no
     * listener is set, taps do nothing.
     */
    public void setWtItemClick(RecyclerAddAplicAdapter.wtItemClick mWtItemClick){
        wtItemClick=mWtItemClick;
    }
    public void setActionItemClick(RecyclerAddAplicAdapter.actionItemClick aItemClick){this.actionItemClick=aItemClick;}
    /**
     * Receives child add and delete taps, with the group position first and the child position
     * second.
     */
    private actionItemClick actionItemClick;
    private wtItemClick wtItemClick;
    public interface wtItemClick{//委托按钮
        public void wtItemclick(int pos_p);
    }
    public interface actionItemClick {//子项点击
        public void actionChildItem(View v,int pos_p,int apos_c);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item,  int positon) {
        super.convert(helper, item, positon);

        LinearLayout line_item =(LinearLayout)helper.getView(R.id.lin_title_item);
        RecyclerView recycler_child_item = (RecyclerView)helper.getView(R.id.recycler_child_item);
        TextView item_tv_title = (TextView)helper.getView(R.id.item_tv_title);
        ImageView image_entrust_sys = (ImageView)helper.getView(R.id.image_entrust_sys);//是否委托勾选框
        OptionLayout opt_group_item = (OptionLayout)helper.getView(R.id.opt_group_item);
        View view_item_ver = helper.getView(R.id.view_item_ver);
        View view_under_item = helper.getView(R.id.view_under_item);

        // A null bean leaves the row's views as they were last bound.
        AddHeadBean bean = dataList.get(positon);
        if (bean!=null){
            // The reference is replaced on each bind, so it points at the RecyclerView that most
            // recently displayed this group.
            bean.setChildRecycler(recycler_child_item);//将childrecycler保存到当前组bean
            if (bean.isIshideHead()){//隐藏标题栏
                line_item.setVisibility(View.GONE);
            }else{//显示标题栏
                line_item.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getTitle())){
                    // A "[" in the title marks a heading row: only the text before the full-width
                    // "（" is shown, so "Base（[x]）" shows "Base", and a title without "（" gives an
                    // empty heading.
                    if (bean.getTitle().indexOf("[")!=-1){
                        view_item_ver.setVisibility(View.VISIBLE);
                        item_tv_title.setVisibility(View.VISIBLE);
                        view_under_item.setVisibility(View.GONE);
                        opt_group_item.setVisibility(View.GONE);
                        if ( bean.getTitle().indexOf("（")!=-1) {
                            item_tv_title.setText(bean.getTitle().substring(0, bean.getTitle().indexOf("（")));
                        }else{
                            item_tv_title.setText("");
                        }
                    }else{
                        view_item_ver.setVisibility(View.GONE);
                        item_tv_title.setVisibility(View.GONE);
                        // The divider under the field is dropped for the last group, so the list
                        // does not end with a line.
                        view_under_item.setVisibility((positon==dataList.size()-1)?View.GONE:View.VISIBLE);
                        opt_group_item.setVisibility(View.VISIBLE);
                        // Field rows get zero margins on the header container.
                        LinearLayout.LayoutParams item_title_params = (LinearLayout.LayoutParams)line_item.getLayoutParams();
                        item_title_params.setMargins(0,0,0,0);
                        line_item.setLayoutParams(item_title_params);
                        // Entrusted groups clear the text and use select mode 1, which detail mode
                        // also uses for its read-only display; other groups use mode 0.
                        if (bean.isWt()) {//是否委托
                            opt_group_item.setEditText("");
                            opt_group_item.setSelectMode(1);
                        }else{
                            opt_group_item.setSelectMode(0);
                        }
                        // With a full-width "（", the title is cut just after the first "）", so
                        // "Depth（mm）note" becomes "Depth（mm）"; otherwise the title is shown whole.
                        opt_group_item.setTitleText(bean.getTitle().indexOf("（")!=-1?bean.getTitle().substring(0, bean.getTitle().indexOf("）")+1):bean.getTitle());
                        // Hint text of the form "text(n)" gives the hint "text" and passes n to
                        // setNumberType, along with 100 if the title contains "%" and -1
                        // otherwise; for example, "Enter(2)" with the title "Rate%" gives the hint
                        // "Enter", 2 and 100.
                        if (!TextUtils.isEmpty(bean.getHintText())&&bean.getHintText().indexOf("(")!=-1){
                            opt_group_item.setEditHintText(bean.getHintText().substring(0, bean.getHintText().indexOf("(")));
                            opt_group_item.setNumberType(2, Integer.parseInt(bean.getHintText().substring(bean.getHintText().indexOf("(")+1, bean.getHintText().indexOf(")"))), bean.getTitle().contains("%")
                                    ? 100 : -1);
                        }
                        // Runs after the entrust branch, so detail mode forces select mode 1
                        // whatever isWt set.
                        if (isShowDetail) {//展示详情
                            image_entrust_sys.setVisibility(View.GONE);
                            opt_group_item.setTitleColor(mContext.getResources().getColor(R.color.color_8C8C8C));
                            opt_group_item.setConGravity(0);
                            opt_group_item.setSelectMode(1);
                            opt_group_item.setEditText(TextUtils.isEmpty(bean.getValue())?" ":bean.getValue());
                        }else{
                            opt_group_item.setEditText(bean.getValue());
                        }

                    }
                }
                // Runs after both title branches, so it also hides the checkbox for heading rows
                // whose title contains "[".
                if (isSys) {
                    image_entrust_sys.setVisibility(View.GONE);
                }
                // The icon is updated on every header bind, even when hidden, so it always matches
                // the bean's current isWt.
                image_entrust_sys.setImageDrawable(mContext.getResources().getDrawable(bean.isWt() ? R.mipmap.icon_check_box_checked :
                        R.mipmap.icon_check_box_uncheck));
                // A new listener is attached on each bind and captures this bind's position.
                image_entrust_sys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wtItemClick!=null) wtItemClick.wtItemclick(positon);
                    }
                });
            }
            // A new layout manager and child adapter are created on every bind; a group without
            // children hides its nested list.
            if (bean.getChildBeans()!=null&&bean.getChildBeans().size()>0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycler_child_item.setLayoutManager(layoutManager);
                recycler_child_item.setVisibility(View.VISIBLE);
                //子类adapter
                RecyclerChildAdapter childAdapter = new RecyclerChildAdapter(mContext, bean.getChildBeans());
                childAdapter.setShowType(bean.getShowType());
                childAdapter.setWt(bean.isWt());
                // The child adapter's detail mode follows the group's hide-head flag, not the
                // outer isShowDetail field.
                childAdapter.setShowDetail(bean.isIshideHead());
                recycler_child_item.setAdapter(childAdapter);
                // Child taps are passed on with the outer position captured at bind time as the
                // group index and the child adapter's position as the child index.
                childAdapter.setOnItemChildClickListener(new OnRecyclerViewItemChildClickListener() {
                    @Override
                    public void onItemChildClick(SuperBaseAdapter superAadapter, View convertView, int position) {
                        if (actionItemClick!=null) actionItemClick.actionChildItem(convertView,positon,position);
                    }
                });
            }else{
                recycler_child_item.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int row, Object item) {
        return R.layout.layout_recycler_title;
    }
    /**
     * An inner, non-static class; each instance serves the children of one group and is rebuilt on
     * each outer bind.
     */
    public class RecyclerChildAdapter extends BaseAdapter<AddChildBean> {

        private boolean isWt=false;//是否委托，委托时只读
        private int showType=0;//为1时隐藏桩号
        private boolean isShowDetail=false;//是否只是用来展示；
        private boolean isSys=false;

        public boolean isWt() {
            return isWt;
        }
        public void setWt(boolean wt) {
            isWt = wt;
        }
        public void setShowType(int type){
            showType=type;
        }
        public void setShowDetail(boolean isShowDetail) {
            this.isShowDetail = isShowDetail;
        }
        public RecyclerChildAdapter(Context mContext, List<AddChildBean> list) {
            super(mContext, list);
        }
        @Override
        protected void convert(BaseViewHolder helper, Object item, int positon) {
            super.convert(helper, item, positon);
            // Each branch hides the other branch's layout, so a recycled row never shows both the
            // editable and the detail sections.
            if (isShowDetail) {
                helper.getView(R.id.lin_add_layout).setVisibility(View.GONE);
                helper.getView(R.id.lin_detail_layout).setVisibility(View.VISIBLE);
                OptionLayout opt_child_zh= (OptionLayout)helper.getView(R.id.opt_child_zh);
                OptionLayout opt_child_value= (OptionLayout)helper.getView(R.id.opt_child_value);
                opt_child_zh.setSelectMode(1);
                opt_child_value.setSelectMode(1);
                AddChildBean bean = dataList.get(positon);
                if (bean!=null){
                    // Titles containing "[" are cut before it, so "Width[mm]" shows "Width".
                    if (bean.getTitle().indexOf("[")!=-1){
                        opt_child_value.setTitleText(bean.getTitle().substring(0, bean.getTitle().indexOf("[")));
                    }else{
                        opt_child_value.setTitleText(bean.getTitle());
                    }
                    helper.getView(R.id.lin_other_child_zh).setVisibility(showType==1?View.GONE:View.VISIBLE);
                    // The stake is shown as K<km>+<m>, with a space for each missing part; for
                    // example, the values 12 and 300 give "K12+300".
                    opt_child_zh.setEditText("K"+(TextUtils.isEmpty(bean.getKStakeNo())?" ":bean.getKStakeNo())+"+"+(TextUtils.isEmpty(bean.getMStakeNo())?" ":bean.getMStakeNo()));
                    opt_child_value.setEditText(!TextUtils.isEmpty(bean.getValue())?bean.getValue():" ");
                }
            } else {
                RelativeLayout rel_delete_item = (RelativeLayout)helper.getView(R.id.rel_delete_item);
                LinearLayout lin_add_child = (LinearLayout)helper.getView(R.id.lin_add_child);
                // Add and delete taps both go through the child-click mechanism, which the outer
                // adapter passes on to actionItemClick.
                helper.setOnClickListener(R.id.lin_add_child, new OnItemChildClickListener());
                helper.setOnClickListener(R.id.rel_delete_item, new OnItemChildClickListener());
                helper.getView(R.id.lin_child_zh).setVisibility(showType==1?View.GONE:View.VISIBLE);
                NoInterceptEventEditText edit_start_zh_km = (NoInterceptEventEditText) helper.getView(R.id.edit_start_zh_km);
                // Set to true on each bind, before the entrust check below may turn it off again.
                edit_start_zh_km.setInterceptEvent(true);
                NoInterceptEventEditText edit_end_zh_km = (NoInterceptEventEditText)helper.getView(R.id.edit_end_zh_km);
                edit_end_zh_km.setInterceptEvent(true);
                OptionLayout opt_child_item = (OptionLayout) helper.getView(R.id.opt_child_item);
                AddChildBean bean = dataList.get(positon);
                if (bean != null) {
                    if (bean.getTitle().indexOf("[") != -1) {
                        opt_child_item.setTitleText(bean.getTitle().substring(0, bean.getTitle().indexOf("[")));
                    } else {
                        opt_child_item.setTitleText(bean.getTitle());
                    }
                    // Parses the "text(n)" hint and the "%" rule in the same way as the outer
                    // field, using the child's hilt title.
                    if (!TextUtils.isEmpty(bean.getHiltTitle())&&bean.getHiltTitle().indexOf("(")!=-1){
                        opt_child_item.setEditHintText(bean.getHiltTitle().substring(0, bean.getHiltTitle().indexOf("(")));
                        opt_child_item.setNumberType(2, Integer.parseInt(bean.getHiltTitle().substring(bean.getHiltTitle().indexOf("(")+1, bean.getHiltTitle().indexOf(")"))), bean.getTitle().contains("%")
                                ? 100 : -1);
                    }
                    edit_end_zh_km.setText(bean.getMStakeNo());
                    edit_start_zh_km.setText(bean.getKStakeNo());
                    opt_child_item.setEditText(bean.getValue());
                    // Entrusted groups show no delete control, and the add control appears only on
                    // the last child of a group that is not entrusted; with three children, only
                    // position 2 offers add.
                    rel_delete_item.setVisibility(isWt ? View.GONE : View.VISIBLE);
                    lin_add_child.setVisibility((!isWt && (positon == dataList.size() - 1)) ? View.VISIBLE : View.GONE);
                    //委托时禁止编辑
                    if (isWt) {
                        edit_start_zh_km.setInterceptEvent(false);
                        edit_end_zh_km.setInterceptEvent(false);
                        edit_start_zh_km.setFocusable(false);
                        edit_end_zh_km.setFocusable(false);
                        opt_child_item.setSelectMode(1);
                    }
                }
            }
        }

        @Override
        protected int getItemViewLayoutId(int row, Object item) {
            // One layout holds both the editable and the detail sections, and convert switches
            // between them.
            return R.layout.layout_recycler_add_applicate;
        }
    }
}
