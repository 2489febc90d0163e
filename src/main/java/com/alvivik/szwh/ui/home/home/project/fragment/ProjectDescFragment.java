/*
 * Shows the project introduction as a text description and an auto-playing image banner. lazyLoad
 * requests the introduction through HomeLogic until a response has arrived. onResponse fills the
 * text and then either starts the banner with the collected image URLs or hides it and shows a tip
 * layout. A failed request shows the server message as a toast.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBannerBean;
import com.alvivik.szwh.util.HomeBanner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ProjectDescFragment extends BaseLazyFragment {
    @BindView(R.id.banner_desc)
    Banner banner;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.lin_banner_tip)
    LinearLayout linBannerTip;
    private HomeLogic homeLogic;
    private boolean isInit = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_project_desc;
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if(msg.what == R.id.get_project_desc_banner){
            // Marked loaded as soon as a response arrives, even when it carries no data, so later
            // lazy loads do not ask again.
            isInit = true;
            ProjectBannerBean projectBannerBean = (ProjectBannerBean) result.getData();
            if(projectBannerBean !=null){
                tvDesc.setText(TextUtils.isEmpty(projectBannerBean.content)? "":projectBannerBean.content);
                List<String> list = new ArrayList<>();
                // Only non-empty URLs become banner pages. For example, three records, one with an
                // empty projectUrl, give a two-image banner.
                if(projectBannerBean.projectIntroduceUrlList !=null && projectBannerBean.projectIntroduceUrlList.size()>0){
                    for (int i = 0; i < projectBannerBean.projectIntroduceUrlList.size(); i++) {
                        if(!TextUtils.isEmpty(projectBannerBean.projectIntroduceUrlList.get(i).projectUrl)){
                            list.add(projectBannerBean.projectIntroduceUrlList.get(i).projectUrl);
                        }

                    }
                }
                if(list.size()>0){
                    // The banner autoplays with a centred circle indicator and switches every 2000
                    // ms; HomeBanner loads each URL.
                    banner.setImages(list)
                            .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                            .setIndicatorGravity(BannerConfig.CENTER)
                            .isAutoPlay(true)
                            .setDelayTime(2000)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new HomeBanner())
                            .start();
                }else{
                    // When no usable image exists, the banner is hidden and the tip layout is
                    // shown instead; the same happens when no data came back.
                    banner.setVisibility(View.GONE);
                    linBannerTip.setVisibility(View.VISIBLE);
                }

            }else{
                banner.setVisibility(View.GONE);
                linBannerTip.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(),result.getMsg());
    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> msgID) {

    }

    @Override
    protected void lazyLoad() {
        // A new HomeLogic is registered on every lazy load, but the request is sent only while
        // nothing has loaded yet.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        if (!isInit) {
            showProgress();
            homeLogic.projectIntroduceList(R.id.get_project_desc_banner);
        }
    }
}
