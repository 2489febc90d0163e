/*
 * Binds three FilePickerActivity fields to the path label, the file list and the empty-state text,
 * and nulls them again in unbind, which throws if called twice.
 */
package com.alvivik.szwh.ui.home.processsupervisie.filepicker;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;

/**
 * ButterKnife binding of FilePickerActivity, in the form the annotation processor generates.
 */
public class FilePickerActivity_ViewBinding implements Unbinder {
  private FilePickerActivity target;

  /**
   * With no view given, the window's decor view is searched, so the three ids must be in the
   * activity's layout.
   */
  public FilePickerActivity_ViewBinding(FilePickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilePickerActivity_ViewBinding(final FilePickerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at binding time.
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'tvPath'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_file_list, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_file_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FilePickerActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPath = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
