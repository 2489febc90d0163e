/*
 * Shows a list of supervision task attachments from SuperviseFileBean, one row each with its name,
 * a type icon and a delete view. fileStatus "0" shows the delete view; any other value hides it.
 * The file row and delete view are registered as child click targets, so the screen handles
 * opening and deleting through the adapter's child click listener.
 */
package com.alvivik.szwh.ui.home.processsupervisie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseFileBean;

public class SuperviseFileAdapter extends BaseQuickAdapter<SuperviseFileBean, BaseViewHolder> {
    public SuperviseFileAdapter() {
        // Passing null data starts the adapter with an empty list.
        super(R.layout.item_supervise_task_file,null);
    }

    /**
     * Compared with equals on each bind, so it must not be set to null.
     */
    private String fileStatus = "0";//0展示删除图标

    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseFileBean item) {
        helper.setText(R.id.tv_name,item.baseName);
        if (fileStatus.equals("0")) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_delete,R.mipmap.icon_arrow_right);
        }
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        // Type 0 is an image, 1 a document, and both 2 and 3 use the PDF icon; any other value
        // leaves the icon as it was.
        switch (item.showFileType) {
            case 0:
                iv_type.setImageResource(R.mipmap.icon_supervise_image);
                break;
            case 1:
                iv_type.setImageResource(R.mipmap.icon_supervise_doc);
                break;
            case 2:
                iv_type.setImageResource(R.mipmap.icon_supervise_pdf);
                break;
            case 3:
                iv_type.setImageResource(R.mipmap.icon_supervise_pdf);
                break;
        }

        // These ids are reported to the item child click listener with the row position.
        helper.addOnClickListener(R.id.ll_task_file)
                .addOnClickListener(R.id.iv_delete);
    }
}
