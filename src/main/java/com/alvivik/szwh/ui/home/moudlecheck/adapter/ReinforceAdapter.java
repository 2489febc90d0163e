/*
 * Binds each ReinforceBean to a row of four edit fields. The average and design fields are filled
 * from the bean, while the two C-fields report what the user types back to the owner through
 * OnTextWaterListener. Each bind removes the watcher left on a recycled C-field before adding a
 * new one that captures the current position, so edits are reported against the row now shown.
 * Events are delivered only once a listener is set through setOnTextWaterListener; with none set,
 * changes are dropped.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ReinforceBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReinforceAdapter extends BaseAdapter<ReinforceBean> {
    public ReinforceAdapter(Context context, List<ReinforceBean> dataList) {
        super(context, dataList);
    }

    /**
     * The watchers read this field on every text change, so replacing the listener also takes
     * effect for watchers already attached.
     */
    public OnTextWaterListener onTextWaterListener;

    public OnTextWaterListener getOnTextWaterListener() {
        return onTextWaterListener;
    }

    public void setOnTextWaterListener(OnTextWaterListener onTextWaterListener) {
        this.onTextWaterListener = onTextWaterListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object t, int position) {
        super.convert(holder, t, position);
        NoInterceptEventEditText reinfoC1 = (NoInterceptEventEditText) holder.getView(R.id.edit_reinfo_c1);
        NoInterceptEventEditText reinfoC2 = (NoInterceptEventEditText) holder.getView(R.id.edit_reinfo_c2);
        NoInterceptEventEditText reinfoAvg = (NoInterceptEventEditText) holder.getView(R.id.edit_reinfo_avg);
        NoInterceptEventEditText reinfoDesign = (NoInterceptEventEditText) holder.getView(R.id.edit_reinfo_design);
        ReinforceBean reinforceBean = dataList.get(position);
        if (reinforceBean == null) {
            return;
        } else {
            // Empty or null values become an empty string, so a recycled row does not keep the
            // previous item's numbers.
            reinfoAvg.setText(TextUtils.isEmpty(reinforceBean.getAverage()) ? "" : reinforceBean.getAverage());
            reinfoDesign.setText(TextUtils.isEmpty(reinforceBean.getAverage_design()) ? "" : reinforceBean.getAverage_design());
            // Interception is turned on for both C-fields only in the row whose index equals the
            // bean's currentpos. For example, currentpos 2 turns it on for row 2 and off for every
            // other row.
            reinfoC1.setInterceptEvent(reinforceBean.getCurrentpos() == position);
            reinfoC2.setInterceptEvent(reinforceBean.getCurrentpos() == position);
        }
        // Only the two C-fields get watchers; the average and design fields are filled without
        // reporting anything.
        setTextWater(reinfoC1, position);
        setTextWater(reinfoC2, position);
    }

    private void setTextWater(NoInterceptEventEditText editText, int position) {
        // Each call replaces the watcher attached by the previous bind of this field.
        Object oldWatcher = editText.getTag(R.id.edit_reinfo_c1);
        // The tag key R.id.edit_reinfo_c1 is shared by both C-fields, but each view holds its own
        // tag, so each field tracks only its own watcher.
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is not reported, so clearing a field leaves the owner holding the
                // last non-empty value it received.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (onTextWaterListener != null) {
                        onTextWaterListener.textChanged(position, s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored so the next bind of this view can find and remove it. Without
        // that, watchers would pile up and one keystroke would report to several old positions.
        editText.setTag(R.id.edit_reinfo_c1, watcher);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object t) {
        return R.layout.item_reinforce_layout;
    }

    /**
     * Receives the row position captured at bind time and the field's full current text. It does
     * not say which of the two C-fields changed.
     */
    public interface OnTextWaterListener {
        void textChanged(int pos, String content);
    }

}
