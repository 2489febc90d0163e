// Small stand-in for LoadingLayout (com.weavey.loading.lib), written for this app's calls.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content (the children from the layout) or, over it, one state panel: loading, empty,
 * error or no network. The error and no-network panels have a button that calls the reload
 * listener.
 */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private final LinearLayout statePanel;
    private final ProgressBar progress;
    private final TextView message;
    private final Button reload;
    private OnReloadListener onReloadListener;
    private int status = Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statePanel = new LinearLayout(context);
        statePanel.setOrientation(LinearLayout.VERTICAL);
        statePanel.setGravity(Gravity.CENTER);
        statePanel.setBackgroundColor(0xFFF5F5F5);
        statePanel.setClickable(true);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(0xFF666666);
        message.setGravity(Gravity.CENTER);
        reload = new Button(context);
        reload.setText("重新加载");
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        statePanel.addView(progress);
        statePanel.addView(message);
        statePanel.addView(reload);
        addView(statePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the state panel stays above the content from the layout
        bringChildToFront(statePanel);
        show();
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    /** One of Success, Empty, Error, No_Network, Loading. */
    public void setStatus(int status) {
        this.status = status;
        show();
    }

    private void show() {
        statePanel.setVisibility(status == Success ? GONE : VISIBLE);
        progress.setVisibility(status == Loading ? VISIBLE : GONE);
        reload.setVisibility(status == Error || status == No_Network ? VISIBLE : GONE);
        message.setText(status == Loading ? "加载中…" : status == Empty ? "暂无数据"
                : status == Error ? "加载失败" : status == No_Network ? "网络异常，请检查网络" : "");
    }
}
