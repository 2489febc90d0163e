/*
 * Card that shows one `ConsProBean`, passed as a `Serializable` argument. `onViewCreated` reads
 * the bean, sets the card background from `getBg`, the count text, and the progress bar value from
 * `getRate`. `refreshRateAnima` and `setLayoutMargin` use the bean and views stored there, so they
 * must only be called after `onViewCreated` has run; otherwise they hit null fields.
 */
package com.alvivik.szwh.ui.home.beamcons.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.alvivik.szwh.ui.view.ProductProgressBar;

/**
 * 梁场主页卡片
 */
public class BeamCardFragment extends Fragment {

    private LinearLayout layoutCard;
    private ProductProgressBar progressBar;
    private Context mContext;
    private ConsProBean mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_beam_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // The arguments must hold a `ConsProBean` under the key "DATA"; without arguments
        // `getArguments()` returns null and this line throws.
        mData = (ConsProBean) getArguments().getSerializable("DATA");
        LinearLayout layoutBg = view.findViewById(R.id.lin_bg_layout);
        layoutCard = view.findViewById(R.id.lin_card_layout);
        layoutBg.setBackground(mContext.getResources().getDrawable(mData.getBg()));
        TextView textItemCount = view.findViewById(R.id.text_item_count);
        textItemCount.setText(mData.getCount());
        progressBar = view.findViewById(R.id.progress_bar_finish);
        // A null rate leaves the bar at its default; a rate that is not a whole number, such as
        // "45.5", makes `parseInt` throw `NumberFormatException`.
        if (mData.getRate() != null) {
            int progressRate = Integer.parseInt(mData.getRate());
            progressBar.setProgress(progressRate);
        }
    }

    // 刷新进度条
    public void refreshRateAnima() {
        if (mData.getRate() != null) {
            int progressRate = Integer.parseInt(mData.getRate());
            // Parses the rate the same way as `onViewCreated`, but goes through
            // `setRefreshProgress` instead of `setProgress`.
            progressBar.setRefreshProgress(progressRate);
        }
    }

    // 动态修改卡片间距：首部、尾部、中间
    public void setLayoutMargin(int position, int listSize) {
        // Padding example for `listSize` 3: position 0 gets 10/20 dp, position 2 gets 20/10 dp and
        // position 1 gets 20/20 dp. With a single card, position 0 takes the first branch.
        if (position == 0) {
            layoutCard.setPadding(DisplayUtil.dpTopx(10), 0, DisplayUtil.dpTopx(20), 0);
        } else if (position == listSize - 1) {
            layoutCard.setPadding(DisplayUtil.dpTopx(20), 0, DisplayUtil.dpTopx(10), 0);
        } else {
            layoutCard.setPadding(DisplayUtil.dpTopx(20), 0, DisplayUtil.dpTopx(20), 0);
        }
    }

}
