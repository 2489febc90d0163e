/*
 * Finds the view with id remote_pdf_root in a source view, casts it to LinearLayout and stores it
 * in ReportViewNewActivity.root; unbind clears that field and the stored target. The one-argument
 * constructor uses the activity's window decor view as the lookup source.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class ReportViewNewActivity_ViewBinding implements Unbinder {
    private ReportViewNewActivity target;

    public ReportViewNewActivity_ViewBinding(ReportViewNewActivity target) {
        // Uses the decor view, so the activity's content must already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public ReportViewNewActivity_ViewBinding(ReportViewNewActivity target, View source) {
        this.target = target;

        // If the view is missing or of another type, the lookup fails with an error naming field
        // 'root'.
        target.root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReportViewNewActivity target = this.target;
        // target is cleared below, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
    }
}
