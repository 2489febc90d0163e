/*
 * Binds reply rows that each show a commenter name, a reply target and the reply content. The
 * isRecommend flag picks between two modes: recommend mode reads commentsUser, replyUser and
 * replyType, while the other mode shows fromUserName and toUserName.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleCommentBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description：推荐回复
 */
public class RecommendComAdapter extends BaseAdapter<CircleCommentBean> {

    /**
     * The flag is false by default. setRecommend must be called before rows bind, because rows
     * that are already shown change only after the list is refreshed.
     */
    private boolean isRecommend=false;

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public RecommendComAdapter(Context context, List<CircleCommentBean> datas) {
        super(context, datas);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object o, int position) {
        super.convert(helper, o, position);
        TextView nameTv = helper.getView(R.id.text_recommend_name);
        TextView targetName = helper.getView(R.id.text_recommend_reply_name);
        TextView content = helper.getView(R.id.text_reply_content);
        CircleCommentBean bean = dataList.get(position);

        if (bean != null) {
            if (isRecommend) {
                // Reply type 2 shows the commenter, the reply marker and "target: ". Any other
                // type hides the commenter view and the marker, and puts the commenter's name
                // followed by ": " into the target view instead.
                if(bean.getReplyType()==2){
                    //2级推荐回复
                    helper.getView(R.id.text_recommend_reply).setVisibility(View.VISIBLE);
                    nameTv.setVisibility(View.VISIBLE);
                    nameTv.setText(bean.getCommentsUser());//评论人姓名
                    targetName.setText(bean.getReplyUser()+": ");//被回复人姓名
                }else{
                    //准备隐藏回复:
                    helper.getView(R.id.text_recommend_reply).setVisibility(View.GONE);
                    nameTv.setVisibility(View.GONE);
                    targetName.setText(bean.getCommentsUser()+": ");// 评论人
                }
                // Null or empty content is set as "", so a reused row never keeps an earlier
                // reply's text.
                content.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
            }else {
                helper.getView(R.id.text_recommend_reply).setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.VISIBLE);
                // Only this branch makes targetName visible; recommend mode never changes its
                // visibility.
                targetName.setVisibility(View.VISIBLE);
                nameTv.setText(bean.getFromUserName());//评论人姓名
                targetName.setText(bean.getToUserName());//被回复人姓名
                content.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return R.layout.item_layout_recommend_reply;
    }
}
