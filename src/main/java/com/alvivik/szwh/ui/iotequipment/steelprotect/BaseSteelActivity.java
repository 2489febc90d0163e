/*
 * Base for the steel screens: it supplies the shared layout, four bound header and refresh views,
 * paging counters, and a SteelLogic created in init. Subclasses must call super.init before
 * sending requests, because steelLogic is null until then.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;

public abstract class BaseSteelActivity extends BaseWisdomSiteActivity {

    protected SteelLogic steelLogic;
    @BindView(R.id.text_blue_status)
    protected TextView textBluestaus;
    @BindView(R.id.lin_blue_top)
    protected LinearLayout topLayout;
    @BindView(R.id.image_blue_icon)
    protected ImageView imageBlueIcon;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * Subclasses reset page to 1 on refresh and increment it on load-more; limit stays 10 for each
     * request.
     */
    protected int page = 1;//当前页码
    protected int limit = 10;//每页多少条数据
    protected int cqCount = 0;
    protected int clickItem;
    /**
     * 曾经的X坐标
     */
    protected float mLastX;
    /**
     * 曾经的Y坐标
     */
    protected float mLastY;






    @Override
    public int getLayoutID() {
        return R.layout.activity_steel_protect;
    }

    @Override
    public void init() {
        // registLogic hands back the SteelLogic it is given, which is then kept in the field for
        // request methods to use.
        steelLogic = registLogic(new SteelLogic(this, mContext));


    }
    @Override
    protected void onResume() {
        super.onResume();

    }

}
