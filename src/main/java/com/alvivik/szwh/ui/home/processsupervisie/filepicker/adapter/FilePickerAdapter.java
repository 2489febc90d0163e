/*
 * Shows each File in one row with its name and an icon picked from its type, and passes the row
 * index of a tap to the listener set by setOnFileItemClickListener. suffix, which the activity
 * also calls, gives the text after a file name's last dot, and FileType.of maps it to a type.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileType;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Rows of the file picker: folders first, then the files, each with the icon of its type. A tap
 * goes to the OnFileItemClickListener with the row's index.
 */
public class FilePickerAdapter extends BaseAdapter<File> {

    /**
     * Null until the activity sets it; taps are ignored while it is null.
     */
    private OnFileItemClickListener onFileItemClickListener;

    public FilePickerAdapter(Context context, List<File> files) {
        super(context, files);
    }

    public void setOnFileItemClickListener(OnFileItemClickListener listener) {
        onFileItemClickListener = listener;
    }

    /**
     * Every row uses the same layout, whatever the file type.
     */
    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_file_picker;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, final int position) {
        // Reads the File from dataList by position rather than using item.
        File file = dataList.get(position);
        holder.setText(R.id.tv_name, file.getName());
        ImageView icon = holder.getView(R.id.iv_type);
        if (file.isDirectory()) {
            icon.setImageResource(R.mipmap.icon_file_folder);
        } else {
            FileType type = FileType.of(suffix(file));
            // IMG and PDF get their own icons; any other type, including null, shows the document
            // icon.
            icon.setImageResource(type == FileType.IMG ? R.mipmap.icon_supervise_image
                    : type == FileType.PDF ? R.mipmap.icon_supervise_pdf : R.mipmap.icon_supervise_doc);
        }
        // A new listener is set on each bind, capturing this row's position, so a recycled row
        // reports the index it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFileItemClickListener != null) {
                    onFileItemClickListener.click(position);
                }
            }
        });
    }

    /**
     * Takes the text after the last dot with its case kept: photo.JPG gives JPG, a.tar.gz gives
     * gz, README gives an empty string, and name. also gives an empty string.
     */
    public static String suffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
