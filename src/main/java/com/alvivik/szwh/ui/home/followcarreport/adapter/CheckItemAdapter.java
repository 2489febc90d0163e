/*
 * Binds each CheckItemBean to an editable row of four text fields (type, project, environment,
 * value) and hands the entered text back through ConfirmClicklistener when the row's confirm
 * button is pressed. Clicks on the four field rows and the delete button go to the inherited
 * OnItemChildClickListener, while confirm uses its own callback set with setConfrimClickListener.
 * A bean's confirm flag locks the value field and hides the operation layout.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.CheckItemBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CheckItemAdapter extends BaseAdapter<CheckItemBean> {
    /**
     * Read when confirm is clicked, not at bind time, so it may be set after rows are bound; while
     * it is null, confirm clicks do nothing.
     */
    private ConfirmClicklistener  confrimClickListener;
    public  CheckItemAdapter(Context context,List list) {
       super(context,list);
    }

    public void setConfrimClickListener(ConfirmClicklistener confrimClickListener) {
        this.confrimClickListener = confrimClickListener;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_item_check;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        holder.setOnClickListener(R.id.lin_check_type, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_pro, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_env, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_value, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.btn_check_delete, new OnItemChildClickListener());
        TextView btnConfirm = (TextView) holder.getView(R.id.btn_check_confirm);
        LinearLayout layout_cz= (LinearLayout) holder.getView(R.id.lin_cz_layout);
        NoInterceptEventEditText editType= (NoInterceptEventEditText) holder.getView(R.id.edit_check_type);
        NoInterceptEventEditText editPro= (NoInterceptEventEditText) holder.getView(R.id.edit_check_pro);
        NoInterceptEventEditText editEnv= (NoInterceptEventEditText) holder.getView(R.id.edit_check_env);
        NoInterceptEventEditText editVue= (NoInterceptEventEditText) holder.getView(R.id.edit_check_value);
        // The bean is read from dataList by position, not from the item argument.
        CheckItemBean bean = dataList.get(position);
        if (bean!=null){
            String type="";
            String pro="";
            String env="";
            String value="";
            // Each picker-backed field becomes an empty string when its picker object is null, so
            // the editor is always overwritten and a reused row never keeps the previous item's
            // text.
            if (bean.getCheckType()==null){
                type="";
            }else {
                type=bean.getCheckType().getPickerViewText();
            }
            if (bean.getCheckPname()==null){
                pro="";
            }else {
                pro=bean.getCheckPname().getPickerViewText();
            }
            if (bean.getCheckEnv()==null){
                env="";
            }else {
                env=bean.getCheckEnv().getPickerViewText();
            }
            value=bean.getCheckValue();
            editType.setText(type);
            editPro.setText(pro);
            editEnv.setText(env);
            editVue.setText(value);
            // Moves the cursor to the end of the existing value; skipped when the value is null or
            // empty.
            if (!TextUtils.isEmpty(bean.getCheckValue())){
                editVue.setSelection(bean.getCheckValue().length());
            }
            // A confirmed row is read-only: the value editor is disabled and the operation layout
            // is gone. Both branches set all three properties because row views are reused between
            // positions.
            if (bean.isConfirm()){
                editVue.setInterceptEvent(false);
                editVue.setEnabled(false);
                layout_cz.setVisibility(View.GONE);
            }else {
                editVue.setInterceptEvent(true);
                editVue.setEnabled(true);
                layout_cz.setVisibility(View.VISIBLE);
            }

        }else {
            editVue.setInterceptEvent(true);
            editVue.setEnabled(true);
            editType.setText("");
            editPro.setText("");
            editEnv.setText("");
            editVue.setText("");
            layout_cz.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so position is the one from the latest bind.
        // The four strings are read from the editors at click time, so they include edits the bean
        // does not hold yet.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confrimClickListener!=null){
                    confrimClickListener.confirmClick(position,view,editType.getText().toString(),editPro.getText().toString(),editEnv.getText().toString(),editVue.getText().toString());
                }
            }
        });
    }






    public  interface ConfirmClicklistener{
      void confirmClick(int positon,View view,String type,String proname,String envname,String value);
    }


}
