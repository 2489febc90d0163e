/*
 * Shows a paged list of rebound-test components fetched through SteelLogic, and lets the user
 * open, edit, calculate, upload or delete one from a long-press popup, or start new components and
 * reports from a toolbar popup. Each request carries an R.id tag, and its reply comes back to
 * onSuccessResponse or onErrorResponse, which switch on that tag. Startup first saves a token, and
 * that reply triggers the first pull-to-refresh; onResume refreshes again only after a list reply
 * has arrived. Before leaving for another screen, handlers set isRefreshByPosition so the next
 * refresh reloads every row already shown and scrolls back to clickItem. Permissions from the
 * module request fill permissionBean, which gates the upload entry and is passed on to child
 * screens.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.bean.CalculateBean;
import com.gallelor.util.TestHammerUtils;
import com.gallelor.widget.popview.EasyPopup;
import com.gallelor.widget.popview.TriangleDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter.TestHammerNewAdapter;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter listeners, popup handlers and response callbacks of this one activity all read and
 * change the fields below, so they must agree on what clickItem, page and componentBeans mean at
 * each moment.
 */
public class TestNewHammer extends BaseWisdomSiteActivity implements View.OnCreateContextMenuListener {

    @BindView(R.id.super_steel_recycler)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lin_empty_view)
    RelativeLayout relEmptyView;
    /**
     * steelLogic sends the token, list, calculate, upload and delete requests; experLogic sends
     * only the module request that yields permissions.
     */
    private SteelLogic steelLogic;
    private ExperLogic experLogic;
    private TestHammerNewAdapter componentAdapter;
    /**
     * Set to true when the user opens a child screen or starts an action from a row; onRefresh
     * reads it to choose the positional reload, and the list reply clears it once rows are
     * present.
     */
    private boolean isRefreshByPosition = false;
    private String stateFlag;
    /**
     * The one list backing the adapter: a page-1 reply clears and refills it, any other page is
     * appended, so indexes here match adapter positions.
     */
    private List<SysNoBean> componentBeans = new ArrayList<>();
    private BasePageTotalBean<SysNoBean> pageBean;
    private EasyPopup mRvPop;
    private EasyPopup mItemPopupView;
    private String menuId;
    private Dialog mDialog;
    /**
     * Index into componentBeans of the row last tapped or long-pressed; popup actions, the delete
     * confirmation and the post-refresh scroll all read it, so it must still point at the same row
     * when they run.
     */
    protected int clickItem;
    /**
     * Reset to 1 by refresh, computed from the row count by load-more, and compared with 1 in the
     * list reply to decide between replacing and appending.
     */
    protected int page = 1;
    protected int limit = 10;
    /**
     * Survey-area count of the long-pressed row, shown in the popup label; 0 leaves the count out
     * of the label.
     */
    protected int cqCount = 0;
    /**
     * Becomes true after the first list reply, even an empty one, so onResume only refreshes once
     * an initial load has happened.
     */
    private boolean isInit = false;

    /**
     * Stays null until the module request returns a non-empty list; while null, child intents
     * carry no permission extra and the upload entry is hidden.
     */
    private DynaPermissionBean permissionBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_new_hammer;
    }

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        experLogic = registLogic(new ExperLogic(this, mContext));
        // The token save goes out first; its success reply calls autoRefresh, and that is what
        // loads the first page.
        steelLogic.saveWlwToken(R.id.item_save_token);
        // Permissions are requested only when the EquieId extra is present; without it
        // permissionBean remains null for the whole screen.
        if (getIntent() != null && getIntent().getStringExtra("EquieId") != null) {
            menuId = getIntent().getStringExtra("EquieId");
            experLogic.getHomeModule(menuId, R.id.get_menu_bean);
        }

        // The toolbar popup is built once here, while the row popup is rebuilt on every long-press
        // in initPop.
        initPopupWarningType();
        initRecycler();

        // The confirm button of the delete tip removes the row at clickItem as it stands when the
        // user confirms; the delete reply then refreshes the list.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                steelLogic.reboundComponentRemove(componentBeans.get(clickItem).getId() + "", R.id.delete_rebound);

            }
        });
        // Only a starting value: the list reply reads this preference again before each guide
        // check.
        goStatus = SharedPrefsUtil.getValue(mContext, Constants.IS_FIRST_GOIN_HTJ, "");

    }
    private String goStatus = "";

    /**
     * Shown after every non-empty list load while the stored first-entry flag is empty or "true";
     * tapping the button stores "false", which stops it. Touching outside does not dismiss it, so
     * only that button records the flag.
     */
    private void showGuideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_first_guide, null, false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvSure = dialogView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPrefsUtil.putValue(mContext, Constants.IS_FIRST_GOIN_HTJ, "false");
            }
        });

        // setContentView runs after show() so the custom layout replaces the content that
        // AlertDialog installs when it is shown.
        dialog.show();
        dialog.setContentView(dialogView);
        // A second flag in a separate preference file is cleared as soon as the dialog appears,
        // whether or not the user taps the button.
        SharedPreferences conf = this.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = conf.edit();
        editor.putBoolean(TestHammerUtils.PREFERENCE_IS_SHOW_GUIDE_ACTION, false);
        editor.commit();
    }

    /**
     * Sets up a vertical list with an empty-state view and attaches the touch, long-click, click
     * and refresh/load-more listeners, all of which work on componentBeans.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        componentAdapter = new TestHammerNewAdapter();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_empty_page_layout, null);
        componentAdapter.setEmptyView(emptyView);
        superRecyclerView.setAdapter(componentAdapter);

        componentAdapter.setOnTouchListener(new TestHammerNewAdapter.OnTouchListener() {
            @Override
            public void onTouch(View view, MotionEvent event) {
                // Only presses record coordinates, and they are raw screen values, not relative to
                // the row.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }
            }
        });
        componentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Row state is captured before initPop because the popup labels read clickItem,
                // stateFlag and cqCount while it is being built.
                clickItem = position;
                stateFlag = componentBeans.get(clickItem).getStateFlag();
                // The survey-area number is parsed as an int; for example "3" makes the popup
                // label read 查看测区(共3个测区).
                cqCount = Integer.parseInt(componentBeans.get(clickItem).getSurveyAreaNumber());

                // A new popup is built for every long-press, so its labels and visibility always
                // reflect the row just pressed.
                initPop();
                //条目在下半屏时弹框显示在其上方，否则显示在其下方
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int screen_height = getResources().getDisplayMetrics().heightPixels;
                //注意：这里需要视图填充之后才能获取，不然位置都是默认值0
                if (location[1] > screen_height / 2) {
                    mRvPop.showAtAnchorView(view, 1, 0);

                } else {
                    mRvPop.showAtAnchorView(view, 2, 0);

                }
                return true;
            }
        });
        componentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the survey areas for that row; the flag makes the refresh on return
                // reload all shown rows and scroll back here.
                isRefreshByPosition = true;
                clickItem = position;
                Intent intent = new Intent(mContext, SurveyAreaActivity.class);
                intent.putExtra(Constants.CHECK_FOUNDATION, componentBeans.get(clickItem));
                if (permissionBean != null) {
                    intent.putExtra(Constants.DATA_INTENT, permissionBean);
                }
                startActivity(intent);

            }
        });

        // Refresh and load-more both feed componentBeans; which one ran is told apart in the reply
        // only by page being 1 or not.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page of 10 after the rows already shown, however the last
                // refresh was sized and whether the last load-more failed.
                page = (componentBeans.size() + 9) / 10 + 1;
                // With 20 rows shown, (20+9)/10+1 = 3, so page 3 is requested; with no rows it is
                // page 1, and the reply then replaces the list.
                getCompnetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, which makes the reply replace componentBeans
                // instead of appending to it.
                page = 1;
                // After a visit to a child screen, the positional reload keeps the user's place;
                // otherwise only the first 10 rows come back.
                if (isRefreshByPosition) {
                    getCompnetListByPosition();
                } else {
                    getCompnetList();
                }
            }
        });

    }

    /**
     * Requests the current page with a page size of 10; the other arguments are sent as fixed
     * values.
     */
    private void getCompnetList() {
        steelLogic.reboundComponentList(page, "10", "", "", "0", "", R.id.get_rebound_list);
    }

    /**
     * Because page is 1 here, 23 shown rows become one request with limit 23 whose reply replaces
     * the list; an empty list sends a limit of "0".
     */
    private void getCompnetListByPosition() {
        // 按已加载的条数重新请求，刷新后可定位回原条目
        steelLogic.reboundComponentList(page, componentBeans.size() + "", "", "", "0", "", R.id.get_rebound_list);
    }

    @Override
    protected void initToolbar() {

        // The right toolbar icon opens the popup for new components and reports.
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("智能回弹仪")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupView(v);
                    }
                }).build();
    }

    private float mLastX, mLastY;

    /**
     * Builds the row popup for the row at clickItem, setting the texts, visibility and click
     * actions of each entry from that row's status and stateFlag.
     */
    private void initPop() {
        mRvPop = EasyPopup.create()
                .setContext(this)
                //设置布局
                .setContentView(R.layout.layout_test_hammer_pop)
                .setAnimationStyle(R.style.RightTopPopAnim)
                //设置触摸和focusable 属性
                .setFocusAndOutsideEnable(true)
                //设置 popwindow 里的子 View 事件监听 OnViewListener
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        TextView tv_item_lookcq = view.findViewById(R.id.text_item_lookcq);
                        TextView text_item_editgj = view.findViewById(R.id.text_item_editgj);
                        TextView text_item_deletegj = view.findViewById(R.id.text_item_deletegj);
                        TextView tv_c_count = view.findViewById(R.id.tv_c_count);
                        TextView text_item_count = view.findViewById(R.id.text_item_count);
                        TextView text_item_lookbg = view.findViewById(R.id.text_item_lookbg);

                        // The entry reused here is relabelled 上传数据 and acts as the upload action.
                        text_item_lookbg.setText("上传数据");
                        tv_item_lookcq.setText("查看测区" + (cqCount == 0 ? "" : "(共" + cqCount + "个测区)"));
                        // The upload entry appears only when the module permissions granted
                        // upload.
                        if (permissionBean != null && permissionBean.isUploadhty()) {
                            text_item_lookbg.setVisibility(View.VISIBLE);
                        } else {
                            text_item_lookbg.setVisibility(View.GONE);
                        }
                        // Dark text when status is "1" and stateFlag is at least 2, grey
                        // otherwise; the upload click checks the same condition, so a grey entry
                        // (for example status "1", stateFlag "1") only sets isRefreshByPosition
                        // and leaves the popup open.
                        if ("1".equals(componentBeans.get(clickItem).getStatus()) && Integer.parseInt(componentBeans.get(clickItem).getStateFlag()) >= 2) {
                            text_item_lookbg.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                        } else {
                            text_item_lookbg.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                        }
                        // Editable while stateFlag ≤ 2 and status is not "2": stateFlag "2" with
                        // status "1" shows edit, calculate, delete and carbonization, while
                        // stateFlag "3" or status "2" switches to view-only labels and hides
                        // delete and carbonization.
                        if (Integer.parseInt(componentBeans.get(clickItem).getStateFlag()) <= 2 && !"2".equals(componentBeans.get(clickItem).getStatus())) {
                            text_item_editgj.setText("编辑构件");
                            text_item_count.setText("计算");
                            text_item_deletegj.setVisibility(View.VISIBLE);
                            tv_c_count.setVisibility(View.VISIBLE);
                        } else {
                            text_item_editgj.setText("查看构件");
                            text_item_count.setText("计算详情");
                            text_item_deletegj.setVisibility(View.GONE);
                            tv_c_count.setVisibility(View.GONE);
                        }
                        view.findViewById(R.id.text_item_lookcq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, SurveyAreaActivity.class);
                                intent.putExtra(Constants.CHECK_FOUNDATION, componentBeans.get(clickItem));
                                if (permissionBean != null) {
                                    intent.putExtra(Constants.DATA_INTENT, permissionBean);
                                }
                                startActivity(intent);
                            }
                        });
                        // The carbonization screen gets only the row id and its structure name,
                        // not the whole bean.
                        view.findViewById(R.id.tv_c_count).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, SetCarbonizationActivity.class);
                                intent.putExtra("componentId", componentBeans.get(clickItem).getId());
                                intent.putExtra("StructureNameAndPile", componentBeans.get(clickItem).getStructureNameAndPile());
                                startActivity(intent);
                            }
                        });
                        // The same ComponentNewActivity serves editing and viewing; it receives
                        // the row bean either way.
                        view.findViewById(R.id.text_item_editgj).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                Intent intent = new Intent(mContext, ComponentNewActivity.class);
                                intent.putExtra(Constants.CHECK_FOUNDATION, componentBeans.get(clickItem));
                                if (permissionBean != null) {
                                    intent.putExtra(Constants.DATA_INTENT, permissionBean);
                                }
                                startActivity(intent);
                            }
                        });
                        // Delete does not set isRefreshByPosition; the removal itself runs from
                        // the confirm listener registered in init.
                        view.findViewById(R.id.text_item_deletegj).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRvPop.dismiss();
                                showDialogTip("确认删除项目及相关内容？", false, null, false);

                            }
                        });
                        view.findViewById(R.id.text_item_count).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                mRvPop.dismiss();
                                // No survey areas ("0") stops before any request, but
                                // isRefreshByPosition is already set, so the next refresh is still
                                // positional.
                                if ("0".equals(componentBeans.get(clickItem).getSurveyAreaNumber())) {
                                    AppUtil.toast(mContext, "请录入测区数据");
                                    return;
                                }
                                // Only stateFlag "1", "2" or "3" sends the calculation, whose
                                // reply opens CountResultEditActivity; any other value just shows
                                // a toast asking for carbonization data.
                                if (componentBeans.get(clickItem).getStateFlag().equals("1") ||
                                        componentBeans.get(clickItem).getStateFlag().equals("2") ||
                                        componentBeans.get(clickItem).getStateFlag().equals("3")
                                ) {
                                    //计算
                                    showProgress();
                                    steelLogic.calculateRebound(componentBeans.get(clickItem).getId(), R.id.calculat_rebound);
                                } else {
                                    AppUtil.toast(mContext, "请设置测区碳化数据");
                                }
                            }
                        });
                        text_item_lookbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isRefreshByPosition = true;
                                // Rechecks the colour condition so that the upload request is sent
                                // only for rows shown with dark text; the reply refreshes the list
                                // and shows a success tip.
                                if (Integer.parseInt(componentBeans.get(clickItem).getStateFlag()) >= 2 && "1".equals(componentBeans.get(clickItem).getStatus())) {
                                    mRvPop.dismiss();
                                    steelLogic.uploadRebound(componentBeans.get(clickItem).getId(), R.id.upload_check_record);
                                }
                            }
                        });

                    }
                })
                .apply();

    }


    /*
    新建工程PopupWindow
     */
    private void initPopupWarningType() {
        // Built once with a 0.4 background dim; each entry dismisses the popup before starting its
        // screen.
        mItemPopupView = EasyPopup.create()
                .setContext(mContext)
                //设置布局
                .setContentView(R.layout.pp_new_project)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        // Paints the small pointer view above the menu with a white
                        // TriangleDrawable.
                        view.findViewById(R.id.view_day).setBackground(new TriangleDrawable(
                                12, getResources().getColor(R.color.white)));
                        view.findViewById(R.id.lin_new_build).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemPopupView.dismiss();
                                // A new component is opened without the CHECK_FOUNDATION extra,
                                // unlike edit or view from the row popup.
                                Intent intent = new Intent(mContext, ComponentNewActivity.class);
                                if (permissionBean != null) {
                                    intent.putExtra(Constants.DATA_INTENT, permissionBean);
                                }
                                startActivity(intent);
                            }
                        });
                        view.findViewById(R.id.lin_clear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemPopupView.dismiss();
                                Intent intent = new Intent(mContext, ReboundReportEditActivity.class);
                                intent.putExtra("joinType", 1);
                                startActivity(intent);
                            }
                        });
                        view.findViewById(R.id.lin_config).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemPopupView.dismiss();

                                Intent intent = new Intent(mContext, SeeReportActivity.class);
                                intent.putExtra("joinType", 1);
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    //显示PopupWindow
    private void showPopupView(View v) {
        // Converts 7 dp to pixels for the vertical offset; any exception from showing the popup is
        // caught and printed so a failed show does not crash the screen.
        int topx = DisplayUtil.dpTopx(7);
        try {
            mItemPopupView.showAtAnchorView(v, 2, 4, 0, topx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Every reply's obj is cast to BaseResult before the switch, whatever its tag.
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_rebound_list://回弹列表
                // Both indicators are finished because the reply may answer either a refresh or a
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                pageBean = (BasePageTotalBean<SysNoBean>) baseResult.getData();
                // A page-1 reply replaces the list: 10 rows arriving after 30 were shown leave
                // exactly 10.
                if (page == 1) {
                    componentBeans.clear();
                }
                componentBeans.addAll(pageBean.getRows());
                // The same list instance is handed back to the adapter after every change.
                componentAdapter.setNewData(componentBeans);
                // Fewer than 10 rows ends paging, for example a load-more reply of 4 rows; a
                // positional reload that returns 10 or more rows turns load-more back on.
                if (pageBean.getRows().size() < 10) {
                    // setNoMore(true) is used only when the list has rows; an empty list gets
                    // false.
                    if (componentBeans.size() > 0) {
                        superRecyclerView.setNoMore(true);
                    } else {
                        superRecyclerView.setNoMore(false);
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                if (componentBeans.size() > 0) {
                    // Scrolls back to the row the user left from once and then clears the flag; if
                    // the list comes back empty, the flag stays set.
                    if (isRefreshByPosition) {
                        isRefreshByPosition = false;
                        superRecyclerView.scrollToPosition(clickItem);
                    }
                    // The guide preference is read fresh each time, so a tap on the guide's button
                    // takes effect by the next load.
                    goStatus = SharedPrefsUtil.getValue(mContext, Constants.IS_FIRST_GOIN_HTJ, "");
                    if (TextUtils.isEmpty(goStatus) || goStatus.equals("true"))
                        showGuideDialog();
                }
                isInit = true;
                break;
            case R.id.calculat_rebound://计算
                CalculateBean calculateBean = (CalculateBean) baseResult.getData();
                // A reply without data returns without opening the result screen.
                if (calculateBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, CountResultEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("calculateBean", calculateBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The token reply and the delete reply both just refresh; the token reply's refresh is
            // the first list load after startup.
            case R.id.item_save_token:
            case R.id.delete_rebound://删除
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.upload_check_record://提交
                // After an upload the list is refreshed so the row's new state shows, together
                // with a success tip.
                smartRefreshLayout.autoRefresh();
                showDialogTip("上传成功", true, mContext.getResources().getDrawable(R.mipmap.icon_submit_success), false);
                break;
            case R.id.get_menu_bean:
                // Only a code-0 reply whose first module has a non-empty list builds permissions;
                // each perms string sets one flag and unknown strings are ignored, and a fresh
                // permissionBean replaces the old one on each such reply.
                if (baseResult.getCode() == 0) {
                    List<ReturnModuleDataBean> returnModuleDataBeans = (List<ReturnModuleDataBean>) baseResult.getData();
                    if (returnModuleDataBeans != null && !returnModuleDataBeans.isEmpty() && returnModuleDataBeans.get(0).getList() != null && returnModuleDataBeans.get(0).getList().size() > 0) {
                        List<OtherAppBean> list = returnModuleDataBeans.get(0).getList();
                        permissionBean = new DynaPermissionBean();
                        for (int i = 0; i < list.size(); i++) {
                            String perms = list.get(i).getPerms();
                            if (!TextUtils.isEmpty(perms)) {
                                if (perms.equals("simulation:jurisdiction")) {//克隆数据权限
                                    permissionBean.setClonehty(true);
                                } else if (perms.equals("upload:jurisdiction")) {//上传报告权限
                                    permissionBean.setUploadhty(true);
                                } else if (perms.equals("htj:bim")) {//BIM
                                    permissionBean.setBmihty(true);
                                }
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> indexs) {
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            // There is no break here: a list error finishes both indicators and then falls into
            // the default handling below.
            case R.id.get_rebound_list:
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            default:
                // Codes 1002 and 50001 show a blocking dialog that closes the screen; any other
                // error shows the server message as a toast.
                if (baseResult.getCode() == 1002 || baseResult.getCode() == 50001) {
                    showDialogAndFinish(baseResult.getMsg());
                    smartRefreshLayout.finishRefresh();
                } else {
                    AppUtil.toast(mContext, baseResult.getMsg());

                }
                break;
        }


    }

    /**
     * One Dialog is reused but gets a new inflated view on each call; it cannot be cancelled, so
     * its only button is the way out and it finishes the activity.
     */
    private void showDialogAndFinish(String message) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
        mDialog.setContentView(view);
        TextView edit_input_phone = view.findViewById(R.id.edit_input_phone);
        TextView text_sure = view.findViewById(R.id.text_sure);
        edit_input_phone.setText(TextUtils.isEmpty(message) ? "" : message);
        edit_input_phone.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        edit_input_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        edit_input_phone.setTextColor(getResources().getColor(R.color.black));
        // The divider and cancel button are hidden so only the confirm button remains.
        view.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        view.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        text_sure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        text_sure.setTextColor(getResources().getColor(R.color.color_108EE9));
        text_sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        text_sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    protected void onResume() {
        // On the first resume nothing loads here, since the token reply starts the list; on
        // returning from child screens the refresh runs, positional when isRefreshByPosition is
        // set.
        super.onResume();

        if (isInit) {
            smartRefreshLayout.autoRefresh();
        }
    }

}
