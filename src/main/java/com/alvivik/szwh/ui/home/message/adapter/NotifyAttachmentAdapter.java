/*
 * Lists an announcement's attachments by file name. Tapping a row passes the file's URL to
 * StartActivityHelper.naviFileUrl, or shows a toast when there is no URL.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告附件列表适配器
 */
public class NotifyAttachmentAdapter extends BaseQuickAdapter<NotifyBean.FileBean, BaseViewHolder> {

    public NotifyAttachmentAdapter() {
        super(R.layout.item_notify_attachment,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NotifyBean.FileBean item) {
        String filename = item.getFilename();
        // A blank file name is shown as the generic label "附件".
        holder.setText(R.id.tv, TextUtils.isEmpty(filename)?"附件":filename);

        holder.getView(R.id.lin_layout).setOnClickListener(new View.OnClickListener() {    @Override
        public void onClick(View v) {
            // The list holds at most one entry, the item's URL. Only null counts as missing, so an
            // empty URL string is still passed on.
            List<String> mPats = new ArrayList<>();
            if (item.getUrl() != null) {
                mPats.add(item.getUrl());
            }
            // With no URL the user gets a toast and nothing is opened.
            if (mPats.isEmpty()) {
                AppUtil.toast(mContext, "暂无附件");
                return;
            }
            // Opens the first path, which is the item's only URL.
            StartActivityHelper.naviFileUrl(mContext, mPats.get(0));
        }
        });
    }
}
