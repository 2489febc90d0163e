/*
 * Shows ten sample entries in a vertical list. init turns three parallel arrays into WisdomBean
 * objects in wisdomBeans. It then gives the recycler view a vertical LinearLayoutManager and a
 * WisdomAdapter over that list. initToolbar adds a back button, the title and a right-hand action.
 */
package com.alvivik.road.construction.lib.ui.personal;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WisdomMallActivity extends BaseRoadConstructionActivity {
    SuperRecyclerView superRecyclerView;

    /**
     * Filled once by init and then handed to the adapter.
     */
    private List<WisdomBean> wisdomBeans = new ArrayList<>();
    private WisdomAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warning_detail;
    }

    @Override
    public void init() {
        // descriptions, mipmaps and urls are read by index together, so entry i combines the i-th
        // element of each. All three hold ten elements.
        String[] descriptions = { //数据源
                "公路数字施工引导系统",
                "公路工程实验室管理系统",
                "物料二维码管理系统",
                "公路数字施工引导系统",
                "公路工程实验室管理系统",
                "物料二维码管理系统",
                "公路数字施工引导系统",
                "公路工程实验室管理系统",
                "物料二维码管理系统",
                "公路数字施工引导系统",
        };
        int[] mipmaps = new int[]{
                R.mipmap.bg_glsz,
                R.mipmap.road_bg,
                R.mipmap.bg2,
                R.mipmap.bg_glsz,
                R.mipmap.road_bg,
                R.mipmap.bg2,
                R.mipmap.bg_glsz,
                R.mipmap.road_bg,
                R.mipmap.bg2,
                R.mipmap.bg_glsz,
        };
        // Every entry gets the same address.
        String[] urls = {
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
                "http://www.iconfont.cn/search/index?",
        };
        // The fixed bound of 10 matches the array lengths; with a shorter array the loop would
        // throw ArrayIndexOutOfBoundsException. For i = 1 the bean gets the second description,
        // R.mipmap.road_bg and the shared address.
        for (int i = 0; i < 10; i++) {//构造数据
            WisdomBean data = new WisdomBean();
            data.setDescription(descriptions[i]);
            data.setResid(mipmaps[i]);
            data.setAddressurl(urls[i]);
            wisdomBeans.add(data);
        }

        /**
         * 申明一个LinearLayoutManager对象
         * 线性列表
         * */
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 的方向
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView lays out no rows until it has a layout manager.
        superRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter is created after the loop, so it starts with all ten entries.
        adapter = new WisdomAdapter(mContext, wisdomBeans);
        superRecyclerView.setAdapter(adapter);//设置适配器

    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.title_wisdom_mall)
                .setShowRightAction(true).build();

    }

    protected void afterReloginAction(List<Integer> list) {}

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

}
