/*
 * Builds its tabs from a server dictionary rather than from fixed titles. init asks DetectionLogic
 * for the list under the key lqlx, and the reply comes back through onResponse tagged with
 * get_asphalt_car. setFragmentItem then turns each matching entry into one RoadLqFragment page
 * that carries its dictionary key in the TYPE argument. On each later page change that key is
 * posted on EventBus as a send_current_item message. Until the reply arrives, the pager has no
 * adapter.
 */
package com.alvivik.szwh.ui.home.check.fragment;

import android.os.Bundle;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.check.fragment.dynamic.RoadLqFragment;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.ViewPagerAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicAnalysisFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.query_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.query_viewpager)
    DispatchViewPager viewPager;

    private ViewPagerAdapter fragmentAdapter;
    private String[] mTitles;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private FollowcarLogic followcarLogic;
    private DetectionLogic detectionLogic;
    @Override
    public int getContentView() {
        return R.layout.fragment_data_query;
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    @Override
    public void init() {
        followcarLogic = registLogic(new FollowcarLogic(this,getActivity()));
        detectionLogic = registLogic(new DetectionLogic(this,getActivity()));
        detectionLogic.getList("lqlx",R.id.get_asphalt_car);

    }
    /** 设置Fragment的数据*/
    private void setFragmentItem(List<AsphaltTypeBean> asphaltTypeBeans) {
        // An empty reply leaves the pager without tabs. Only entries whose dicKey contains
        // gaixingliqing or daolushiyouliqing become pages; for example, keys a_gaixingliqing,
        // other and daolushiyouliqing_b give two tabs, titled by their dicValue in that order.
        if (asphaltTypeBeans.size()>0){
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                AsphaltTypeBean asphaltTypeBean = asphaltTypeBeans.get(i);
                if (asphaltTypeBean.getDicKey().contains("gaixingliqing") ||
                        asphaltTypeBean.getDicKey().contains("daolushiyouliqing")) {

                    titles.add(asphaltTypeBean.getDicValue());
                    final BaseFragment fragment = new RoadLqFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", asphaltTypeBean.getDicKey());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
            }
            // titles and fragmentList grow together in the loop, so tab i is labelled with the
            // value of the same entry that created page i.
            mTitles = (String[]) titles.toArray(new String[titles.size()]);
            fragmentAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            // The offscreen limit equals the page count, so every RoadLqFragment stays created
            // while the user switches tabs.
            viewPager.setOffscreenPageLimit(mTitles.length);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
            // The listener is attached after setCurrentItem(0), so it posts nothing for the first
            // page shown; only later selections send their TYPE.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The key is read back from the fragment's own arguments, which
                    // setFragmentItem filled above, rather than from asphaltTypeBeans.
                    String value = fragmentList.get(position).getArguments().getString("TYPE");
                    MessageBean<String> messageBean = new MessageBean<>();
                    messageBean.setContent(value);
                    messageBean.setMsgId(R.id.send_current_item);
                    EventBus.getDefault().post(messageBean);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A reply counts as successful when either success is the string true or code is 0.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            if (msg.what == R.id.get_asphalt_car){
                asphaltTypeBeans.clear();
                // The stored list is replaced, not appended to, before pages are built; the
                // unchecked cast expects getData to hold AsphaltTypeBean items for this request
                // id.
                asphaltTypeBeans.addAll((Collection<? extends AsphaltTypeBean>) baseResult.getData());
                setFragmentItem(asphaltTypeBeans);
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestIds) {

    }

}
