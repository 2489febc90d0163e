/*
 * Lists picked FileEntity files before upload, with the same row layout and delete rule as the
 * attachment list but taking the icon from the file type's title. fileStatus "0" shows the delete
 * view, any other value hides it, and both the row and the delete view report clicks through the
 * child click listener.
 */
package com.alvivik.szwh.ui.home.processsupervisie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileEntity;

public class SuperviseTaskFileAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {
    public SuperviseTaskFileAdapter() {
        super(R.layout.item_supervise_task_file,null);
    }

    private String fileStatus = "0";//0展示删除图标

    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity item) {
        // The label joins name and type title: a name "report" with title "PDF" shows
        // "report.PDF".
        helper.setText(R.id.tv_name,item.getName()+"."+item.getFileType().getTitle());
        // fileStatus is compared with equals, so a null value would fail here.
        if (fileStatus.equals("0")) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_delete,R.mipmap.icon_arrow_right);
        }
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        // Only the titles "IMG", "DOC" and "PDF" pick an icon; any other title keeps the previous
        // image.
        switch (item.getFileType().getTitle()) {
            case "IMG":
                iv_type.setImageResource(R.mipmap.icon_supervise_image);
                break;
            case "DOC":
                iv_type.setImageResource(R.mipmap.icon_supervise_doc);
                break;
            case "PDF":
                iv_type.setImageResource(R.mipmap.icon_supervise_pdf);
                break;
        }

        // Both clicks reach the item child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.ll_task_file)
                .addOnClickListener(R.id.iv_delete);
    }

}
