/*
 * Lets the user browse folders under external storage and pick one file: open(dir) refills the
 * files list with the folder's visible subfolders and recognised files and refreshes the adapter.
 * A tap on a folder calls open on it; a tap on a file replaces PickerManager's files with that
 * single file, sets RESULT_OK and finishes, so the caller reads the choice in onActivityResult.
 * The back key climbs one folder at a time until root, then leaves the screen.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.adapter.FilePickerAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.adapter.OnFileItemClickListener;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileEntity;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileType;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.util.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择附件：从外部存储根目录起浏览文件夹，只列出图片、文档和 PDF。点一个文件即选中它：放进
 * PickerManager，返回 RESULT_OK。返回键先回到上一级文件夹。
 */
public class FilePickerActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_file_path)
    TextView tvPath;
    @BindView(R.id.recycler_file_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_file_empty)
    TextView tvEmpty;

    /**
     * The starting folder and the point where back stops climbing and closes the screen.
     */
    private File root;
    /**
     * The folder on screen; onBackPressed reads its parent.
     */
    private File current;
    /**
     * The click handler indexes this list by adapter position, so it must match the rows the
     * adapter shows.
     */
    private final List<File> files = new ArrayList<>();
    private FilePickerAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_file_picker;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("选择文件").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FilePickerAdapter(mContext, files);
        adapter.setOnFileItemClickListener(new OnFileItemClickListener() {
            @Override
            public void click(int position) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    open(file);
                } else {
                    // Cleared first so PickerManager holds only the file chosen now, not one from
                    // an earlier pick.
                    PickerManager.getInstance().files.clear();
                    // FileType.of gives a non-null type here because open only lists files whose
                    // suffix it recognises.
                    PickerManager.getInstance().files.add(new FileEntity(file, FileType.of(FilePickerAdapter.suffix(file))));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Picking starts at the external storage root.
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File dir) {
        current = dir;
        tvPath.setText(dir.getAbsolutePath());
        files.clear();
        // listFiles returns null for an unreadable folder; the list then stays empty and the empty
        // text shows.
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new FileComparator());
            for (File child : children) {
                // Hidden entries are skipped, both files and folders.
                if (child.isHidden()) {
                    continue;
                }
                // Folders are always kept so the user can go into them; a file needs a recognised
                // suffix, for example report.pdf gives pdf.
                if (child.isDirectory() || FileType.of(FilePickerAdapter.suffix(child)) != null) {
                    files.add(child);
                }
            }
        }
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Moves up one level while below root; at root, or at a folder with no parent, back closes
        // the screen.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
