/*
 * Fills each row of an online-person list from an OnlineBean: a rounded 50 dp avatar, name,
 * project, team, phone and a coloured presence dot. The row layout comes from
 * getDataItemViewLayoutId. convertData reads the bean by position from the inherited dataList and
 * ignores the data argument.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.OnlineBean;
import com.alvivik.szwh.ui.util.glide.GlideRoundTransform;
import com.alvivik.szwh.util.UserUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class OnlineAdapter extends BaseWithEmptyPageAdapter<OnlineBean> {
    public OnlineAdapter(Context mContext, List<OnlineBean> dataList) {
        super(mContext, dataList);
    }
    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        // Registers the trail-search text view for item-child click handling, using a new
        // OnItemChildClickListener on every bind.
        holder.setOnClickListener(R.id.text_search_trail, new SuperBaseAdapter.OnItemChildClickListener());
        View view_online_flag = holder.getView(R.id.view_online_flag);
        ImageView image_online_header = (ImageView) holder.getView(R.id.image_online_header);
        TextView text_online_user = (TextView) holder.getView(R.id.text_online_user);
        TextView text_user_company = (TextView) holder.getView(R.id.text_user_company);
        TextView text_user_bz = (TextView) holder.getView(R.id.text_user_bz);
        TextView text_user_phone = (TextView) holder.getView(R.id.text_user_phone);


        OnlineBean bean = dataList.get(position);
        // A null entry leaves every view as it was last bound, because nothing is reset before
        // this check.
        if (bean != null) {
            // The same default head icon covers loading, a failed load and a null URL. The image
            // is center-cropped, rounded with radius 5, and requested at 50 dp square converted to
            // pixels.
            Glide.with(mContext)
                    .load(bean.getHeadImageUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .error(R.mipmap.icon_head_default)
                    .placeholder(R.mipmap.icon_head_default)
                    .fallback(R.mipmap.icon_head_default)
                    .override(DisplayUtil.dpTopx(50),
                    DisplayUtil.dpTopx(50))
                    .crossFade()
                    .dontAnimate()
                    .into(image_online_header);

            text_online_user.setText(bean.getUsername());
            // The project name comes from the current user's project and not from the bean, so
            // every row shows the same project; when there is no project, only the label is shown.
            text_user_company.setText("项目："+(UserUtil.getSproject()==null?"":UserUtil.getSproject().getProjectName()));
            text_user_bz.setText("班组："+bean.getTeamName());
            text_user_phone.setText("联系方式："+bean.getPhone());
            // Only the exact string "0" shows the grey offline dot; any other value, null
            // included, shows the orange online dot.
            if("0".equals(bean.getIsOnLine())){
                view_online_flag.setBackground(mContext.getResources().getDrawable(R.drawable.circle_offline_gray));
            }else{
                view_online_flag.setBackground(mContext.getResources().getDrawable(R.drawable.circle_online_orange));
            }
        }
    }

    @Override
    public int getDataItemViewLayoutId(int i, Object o) {
        return R.layout.item_online_person;
    }
}
