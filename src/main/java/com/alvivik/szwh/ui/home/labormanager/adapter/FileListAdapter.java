/*
 * Binds a list of FileBean entries into item_file_fj rows, each showing a file name and a preview
 * area. For each row, convert reads the entry at the row's position from dataList, puts its base
 * name in the title text, and sets the preview area's top margin so only the first row is pushed
 * down.
 */
package com.alvivik.szwh.ui.home.labormanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.labormanager.bean.FileBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class FileListAdapter extends BaseAdapter<FileBean> {

    public FileListAdapter(Context context, List<FileBean> datas) {
        super(context, datas);
    }
    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_file_fj;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        TextView text_fj_name = (TextView) holder.getView(R.id.text_fj_name);
        LinearLayout lin_preview_enclosure=(LinearLayout) holder.getView(R.id.lin_preview_enclosure);
        FileBean baseBean = dataList.get(position);
        if (baseBean != null) {
            // A null or empty base name falls back to the fixed label 附件预览, so the title is never
            // blank.
            text_fj_name.setText(TextUtils.isEmpty(baseBean.getBaseName())?"附件预览":baseBean.getBaseName());
            //第一个距离上面10dp
            if (position == 0) {
                LinearLayout.LayoutParams linear_params2 = (LinearLayout.LayoutParams) lin_preview_enclosure.getLayoutParams();
                linear_params2.setMargins(0, DisplayUtil.dpTopx(10), 0, 0);
                lin_preview_enclosure.setLayoutParams(linear_params2);
            } else {
                // Rows are reused for other positions, so every later row resets its margins to
                // zero; otherwise a view first bound at position 0 would keep its 10dp gap.
                LinearLayout.LayoutParams linear_params2 = (LinearLayout.LayoutParams) lin_preview_enclosure.getLayoutParams();
                linear_params2.setMargins(0, 0, 0, 0);
                lin_preview_enclosure.setLayoutParams(linear_params2);
            }
        }
    }


}
