/*
 * Shows one tab per daily-log category loaded from the server, and each tab is a
 * DailyControlFragment. init registers DailyControlLogic and asks it for the
 * danger_daily_danwei_type dictionary. The reply arrives in onSuccessResponse under
 * get_daily_type, where each entry's label and value become a fragment's arguments and its tab
 * title, and then the pager and tab strip are wired together. A success under item_save_token
 * repeats the category request. An error does one of three things: a 403 on item_save_token hides
 * the tabs and shows a tip, code 1002 shows a blocking dialog that closes the screen, and anything
 * else shows a toast.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.fragment.DailyControlFragment;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @PackageName: com.alvivik.szwh.ui.home.dailycontrol
 */
public class DailyControlActivity extends BaseWisdomSiteActivity{


    @BindView(R.id.view_pager_onsite)
    DispatchViewPager viewPager;
    @BindView(R.id.onsite_tab_layout)
    TabLayout tabLayout;
    /**
     * Kept in step with strTitle: entry i of each list describes the same tab, and the adapter
     * pairs them by position.
     */
    private List<BaseLazyFragment> fragmentList = new ArrayList<>();
    private List<String> strTitle = new ArrayList<>();

    private ViewSitePagerAdapter fragmentAdapter;

    private DailyControlLogic dailyLogic;

    @Override
    public void init() {
        // The logic object must exist before getTabData, which uses it on the next lines.
        dailyLogic = registLogic(new DailyControlLogic(this, mContext));
        // Fixed mode gives every tab an equal share of the strip's width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        getTabData();
        // Any sure click reported by the base activity finishes this screen.
        setOnSureClickListner(new BaseWisdomSiteActivity.OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                //退出整个界面
                finish();
            }
        });
    }


    private void getTabData() {
        //安全风险日志的数据
        Map<String,Object> map = new HashMap<>();
        // dictType picks which dictionary the server returns; the reply is recognised later by the
        // request id get_daily_type.
        map.put("dictType","danger_daily_danwei_type");
        dailyLogic.getDangerDailyTypeList(map,R.id.get_daily_type);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_onsite_inspect;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("安全检查")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestIds) {

    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult result = (BaseResult) message.obj;
        // Only code 0 is handled here; a reply with any other code changes nothing on screen.
        if (result.getCode() == 0) {
            switch (message.what) {
                case R.id.get_daily_type:
                    List<DaiylTypeBean> list = (List<DaiylTypeBean>) result.getData();
                    // A null or empty list leaves the pager without an adapter, so no tabs appear.
                    if (list != null && list.size() > 0) {
                        // Entries are appended to the existing lists, so each successful reply
                        // adds its categories after any already present.
                        for (int i = 0; i < list.size(); i++) {
                            DailyControlFragment fragment = new DailyControlFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.FRAGMENT_NAME, list.get(i).getDictLabel());
                            bundle.putString(Constants.FRAGMENT_TYPE, list.get(i).getDictValue());
                            fragment.setArguments(bundle);// 传递数据
                            fragmentList.add(fragment);
                            strTitle.add(list.get(i).getDictLabel());
                        }

                        // The adapter takes its titles as an array, so the list is copied into one
                        // of the same size; with three categories the array has length 3 and lines
                        // up with the three fragments.
                        String[] array = new String[strTitle.size()];
                        strTitle.toArray(array);
                        //  填充各个表
                        fragmentAdapter = new ViewSitePagerAdapter(getSupportFragmentManager(), array, fragmentList);
                        viewPager.setAdapter(fragmentAdapter);
                        // The limit equals the page count, so every category fragment stays alive
                        // once created and switching tabs does not rebuild them.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                        // The tabs are built from the adapter's pages, so this must come after
                        // setAdapter.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setCurrentItem(0);
                    }
                    break;
                // A success for item_save_token sends the category request again, and its reply
                // lands in the case above.
                case R.id.item_save_token:
                    getTabData();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult errorResult = (BaseResult) message.obj;

        // The 403 check applies only to item_save_token; a 403 from any other request falls
        // through to the toast branch.
        if (message.what==R.id.item_save_token && errorResult.getCode() == 403) {
            tabLayout.setVisibility(View.GONE);
            showDialogTip("温馨提示", false, errorResult.getMsg(), null, true);
        }else if (errorResult.getCode() == 1002){
            showDialogAndFinish(errorResult.getMsg());
        }else{
            AppUtil.toast(mContext, errorResult.getMsg());
        }
    }

    /**
     * Created once and reused, so repeated 1002 errors refill the same dialog instead of creating
     * new ones.
     */
    private Dialog mDialog;
    private void showDialogAndFinish(String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A new layout is inflated on each call and replaces the dialog's earlier content.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
        mDialog.setContentView(mView);
        TextView mText = (TextView) mView.findViewById(R.id.edit_input_phone);
        TextView sure = (TextView) mView.findViewById(R.id.text_sure);
        // A null or empty message is shown as an empty string.
        mText.setText(TextUtils.isEmpty(msg) ? "" : msg);
        mText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mText.setTextColor(getResources().getColor(R.color.black));
        // With the divider and the cancel button hidden, sure is the only button left.
        mView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        mView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        sure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        sure.setTextColor(getResources().getColor(R.color.color_108EE9));
        sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        // Together with setCancelable(false), neither an outside tap nor the back key closes the
        // dialog; only sure does, and it also finishes the activity.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }
}
