package com.alvivik.szwh.ui.home.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.TodoBean;

public class TodoAdapter extends BaseQuickAdapter<TodoBean, BaseViewHolder> {

    public TodoAdapter() {
        super(R.layout.item_to_do, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoBean item) {
        // Null or empty strings are shown as empty text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.typeName) ? "" : item.typeName)
                .setText(R.id.tv_date, TextUtils.isEmpty(item.createTime) ? "" : item.createTime)
                .setText(R.id.tv_content, !TextUtils.isEmpty(item.notice) ? item.notice : "");
        TextView textView =  helper.getView(R.id.tv_num);
        // readUnread is a boxed number: 0 shows the tv_num badge, and any other value or null
        // hides it.
        if(item.readUnread!=null){
            if(item.readUnread==0){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
