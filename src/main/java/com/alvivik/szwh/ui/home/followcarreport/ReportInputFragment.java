/*
 * Collects a follow-car report: a form of picker rows, a three-level cascading selection dialog
 * and a list of check items, which are validated and sent to the server. Each picker row sends a
 * request through followcarLogic with an R.id request code, and onResponse uses that code to fill
 * the matching list and open the picker. In the dialog, titleBeans holds the three chosen slots
 * and uncheckList holds the choices on show, and both are refilled as levels change. Check items
 * must each be confirmed before another is added or the report is submitted. Submitting asks for
 * confirmation, builds a CarReportEntity and sends it; a 3003 reply offers to close the previous
 * transport, then sends the report again.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.followcarreport.adapter.CheckItemAdapter;
import com.alvivik.szwh.ui.home.followcarreport.adapter.LqtypeUnCheckedAdapter;
import com.alvivik.szwh.ui.home.followcarreport.adapter.SimpleTitleAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlantBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlateBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportEntity;
import com.alvivik.szwh.ui.home.followcarreport.bean.CheckItemBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.SupperBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.TestItemBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportInputFragment extends BaseFragment {

    @BindView(R.id.card_title_car)
    CardTitleLayout cardTitleLayout;
    @BindView(R.id.re_option_bname)
    OptionLayout mOptionbname;
    @BindView(R.id.re_option_carid)
    OptionLayout mOptioncarid;
    @BindView(R.id.re_option_departure)
    OptionLayout mOptiondeparture;
    @BindView(R.id.re_option_arrival)
    OptionLayout mOptionarrival;
    @BindView(R.id.re_option_ys_date)
    OptionLayout mOptionysDate;

    @BindView(R.id.re_option_lq_type)
    OptionLayout mOptionlqtype;
    @BindView(R.id.re_option_lq_xh)
    OptionLayout mOptionlqxh;
    @BindView(R.id.re_option_lq_ge)
    OptionLayout mOptionlqge;
    @BindView(R.id.re_option_pname)
    OptionLayout mOptionpname;
    @BindView(R.id.followcar_input_uname)
    OptionLayout optionUname;
    @BindView(R.id.re_option_weight)
    OptionLayout mOptionweight;
    @BindView(R.id.recycler_add_item)
    RecyclerView recyclerView;

    /**
     * Registered in init; every server call goes through it, and each reply arrives in onResponse
     * with msg.what set to the R.id passed with the request.
     */
    private FollowcarLogic followcarLogic;
    /**
     * Backing list of unCheckedAdapter; it is cleared and refilled with whichever level
     * (asphaltTypeBeans, asXinghao or asGuige) the dialog should show.
     */
    private List<AsphaltTypeBean> uncheckList = new ArrayList<>();        //底部未选
    /**
     * Once the dialog is built it holds exactly three slots, indexed by simpleType 0, 1 and 2; an
     * empty AsphaltTypeBean("","") marks a slot with no choice.
     */
    private List<AsphaltTypeBean> titleBeans = new ArrayList<>();           //底部已选
    /**
     * Picker data for the four remote rows, cleared and refilled from the server each time the row
     * is tapped.
     */
    private List<BidBean> bidBeans = new ArrayList<>();
    private List<CarPlateBean> carPlateBeans = new ArrayList<>();
    private List<SupperBean> supperBeans = new ArrayList<>();
    private List<CarPlantBean> carPlantBeans = new ArrayList<>();
    /**
     * The three dialog levels; onResponse stamps every entry with simpleType 0, 1 or 2, and that
     * number is its slot index in titleBeans.
     */
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private List<AsphaltTypeBean> asXinghao = new ArrayList<>();
    private List<AsphaltTypeBean> asGuige = new ArrayList<>();
    /**
     * Filled by the get_zbtypeid_car reply for the chosen type key; each new check item gets its
     * own copy as its type list.
     */
    private List<AsphaltTypeBean> indexTypeLists = new ArrayList<>();
    /**
     * Backing list of checkItemAdapter; row i here is row i in the RecyclerView.
     */
    private List<CheckItemBean> checkItemBeans = new ArrayList<>();
    /**
     * Beans picked in the form rows; their ids are read when the report is built.
     */
    private BidBean bidBean;
    private CarPlateBean carPlateBean;
    private SupperBean gysBean;
    private CarPlantBean plantBean;
    /**
     * lqtypeBean, lqXhBean and lqGgBean are the current choices at the three dialog levels;
     * checkTbean and checkPbean are the type and project of the check row being edited.
     */
    private AsphaltTypeBean lqtypeBean, lqXhBean, lqGgBean, checkTbean, checkPbean;
    /**
     * Built once, on the first showOptionDialog call, and reused after that; dialogView, the two
     * SuperRecyclerViews and their adapters are created with it.
     */
    private Dialog mDialog;
    private View dialogView;
    private SuperRecyclerView recyclerTitle, superUncheck;
    private SimpleTitleAdapter simpleTitleAdapter;
    private LqtypeUnCheckedAdapter unCheckedAdapter;
    private CheckItemAdapter checkItemAdapter;
    /**
     * Row of the last check-item child click; picker callbacks and the test-project and test-param
     * replies write into this row.
     */
    private int mPosition = 0;
    /**
     * Keys committed when a level-2 choice completes a selection: smNkey for lqtypeBean, smTKey
     * for lqXhBean, smSKey for lqGgBean. Reopening the dialog uses them to restore the marks.
     */
    private String smNkey, smSKey, smTKey;
    /**
     * Rebuilt on each initCustomPickerDialog call; the finish button in its custom layout reads
     * this field.
     */
    private OptionsPickerView optionsPickerView;

    @Override
    public int getContentView() {
        return R.layout.activity_followcar_report;
    }

    /**
     * Registers the logic, fills the project and user rows, wires the pickers and sets up the
     * check-item list.
     */
    @Override
    public void init() {
        followcarLogic = registLogic(new FollowcarLogic(this, getActivity()));
        // With no stored project the project row is left as the layout set it.
        if(followcarLogic.getSProject() != null) {
            mOptionpname.setEllipsize();
            mOptionpname.setEditText(TextUtils.isEmpty(followcarLogic.getSProject().getProjectName()) ? "" : followcarLogic.getSProject().getProjectName());
        }
        // An empty full name is written as "", so the user row never receives null from this line.
        optionUname.setEditText(!TextUtils.isEmpty(followcarLogic.getUser().getFullname()) ? followcarLogic.getUser().getFullname() : "");
        initOptions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //避免滑动冲突 嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares checkItemBeans, so later adds, removes and edits only need
        // notifyDataSetChanged to redraw.
        checkItemAdapter = new CheckItemAdapter(getActivity(), checkItemBeans);
        recyclerView.setAdapter(checkItemAdapter);
        checkItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInvalidToken() {

    }

    /**
     * Four rows load their choices remotely. A tap calls showProgress and sends the request, the
     * reply fills the list and opens the picker, and a selection stores the bean and its text. The
     * date row picks locally, and the three dialog rows open showOptionDialog with their level.
     */
    private void initOptions() {

        mOptionbname.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                followcarLogic.getCarReportTender(R.id.get_tender_car);
            }
        });

        mOptionbname.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Guards the get: with no data loaded the selection is ignored.
                if (bidBeans.size() > 0) {
                    // The picker passes the chosen index in options1.
                    bidBean = bidBeans.get(options1);
                    mOptionbname.setEditText(bidBean.getPickerViewText());
                    // The arrival choices are fetched for the chosen tender's id, so a new tender
                    // clears the arrival text.
                    mOptionarrival.setEditText("");
                }
            }
        });

        mOptioncarid.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                followcarLogic.getCarReportPlate(R.id.get_plate_car);
            }
        });

        mOptioncarid.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (carPlateBeans.size() > 0) {
                    carPlateBean = carPlateBeans.get(options1);
                    mOptioncarid.setEditText(carPlateBean.getPickerViewText());
                }
            }
        });

        mOptiondeparture.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                followcarLogic.getCarReportSupper(R.id.get_supper_car);
            }
        });
        mOptiondeparture.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (supperBeans.size() > 0) {
                    gysBean = supperBeans.get(options1);
                    mOptiondeparture.setEditText(gysBean.getPickerViewText());
                }
            }
        });

        mOptionarrival.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // The plant request needs bidBean.getId(); with no tender picked only a toast is
                // shown and nothing is requested.
                if (bidBean != null) {
                    showProgress();
                    followcarLogic.getCarReportPlant(bidBean.getId(), R.id.get_plant_car);
                } else {
                    AppUtil.toast(getActivity(), "请先选择标段名称");
                }
            }
        });
        mOptionarrival.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (carPlantBeans.size() > 0) {
                    plantBean = carPlantBeans.get(options1);
                    mOptionarrival.setEditText(plantBean.getPickerViewText());
                }
            }
        });

        mOptionysDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // submitReportContent appends ":00" to this text when it builds the report.
                mOptionysDate.setEditText(TimeUtils.getDatTime(date));
            }
        });

        mOptionlqtype.setOnItemClickListener(new OptionLayout.OnItemClickListener() {
            @Override
            public void onClick(View v) {
                // The three rows open the same dialog; the argument (0, 1 or 2) picks which level
                // to restore when a selection is already committed.
                showOptionDialog(0);

            }
        });

        mOptionlqxh.setOnItemClickListener(new OptionLayout.OnItemClickListener() {
            @Override
            public void onClick(View v) {
                showOptionDialog(1);

            }
        });
        mOptionlqge.setOnItemClickListener(new OptionLayout.OnItemClickListener() {
            @Override
            public void onClick(View v) {

                showOptionDialog(2);
            }
        });
    }


    /**
     * ButterKnife routes both buttons here: one adds a check row, the other starts submission.
     */
    @OnClick({R.id.lin_newadd_check, R.id.submit_followcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_newadd_check:            //新增按钮
                addRecycleItem();
                break;
            case R.id.submit_followcar:
                submitReport();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the bottom selection dialog, building it on the first call. If a selection was
     * committed earlier, it marks the committed keys and shows the level given by type (0, 1 or
     * 2). Levels not in memory are fetched again.
     */
    private void showOptionDialog(int type) {

        // Top-level types are fetched only while the list is empty; the reply fills
        // asphaltTypeBeans and uncheckList, so the list may be empty until it arrives.
        if (asphaltTypeBeans.size() == 0) {
            followcarLogic.getAsphaltType(R.id.get_asphalt_car);
        }
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.customDialogStyle);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // Back press and outside touch cancel the dialog; routing that to the dismiss button
            // runs the same restore logic as closing it by hand.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // dialogView is assigned a few lines below, before the first show, so it is
                    // set by the time a cancel can occur.
                    dialogView.findViewById(R.id.img_dismiss).performClick();
                }
            });
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialogView = View.inflate(getActivity(), R.layout.dialog_lqtype_option, null);
            window.setContentView(dialogView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Closes the dialog. If a selection was committed earlier, it marks the committed keys
            // in each level list and sends requests for any list that lost its key. It also
            // fetches the index-type list for smNkey again, because browsing level 0 can replace
            // indexTypeLists with another type's list.
            dialogView.findViewById(R.id.img_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (!TextUtils.isEmpty(mOptionlqtype.getEditText()) && !TextUtils.isEmpty(mOptionlqtype.getEditText())
                            && !TextUtils.isEmpty(mOptionlqtype.getEditText())) {
                        // Each notifyList call also replaces uncheckList with the list passed, so
                        // after these three calls uncheckList holds asGuige (or the last non-empty
                        // list).
                        lqtypeBean = notifyList(asphaltTypeBeans, smNkey);
                        lqXhBean = notifyList(asXinghao, smTKey);
                        lqGgBean = notifyList(asGuige, smSKey);
                        followcarLogic.getZbTypeId(smNkey, R.id.get_zbtypeid_car);
                        // Null means asXinghao has no entry with smTKey, for example after the
                        // user browsed another type; the get_option_lqxh reply reloads the list
                        // and marks smTKey again.
                        if (lqXhBean == null) {
                            followcarLogic.getAsphaltNoid(smNkey, R.id.get_option_lqxh);
                        }
                        // Same for asGuige: it is reloaded for the committed model key, and the
                        // get_option_lqgg reply marks smSKey.
                        if (lqGgBean == null) {
                            followcarLogic.getAsphaltStandard(smTKey, R.id.get_option_lqgg);
                        }
                    }
                }
            });
            // One empty slot per level, so titleBeans.set(0..2, ...) elsewhere never goes out of
            // range.
            titleBeans.clear();
            for (int i = 0; i < 3; i++) {
                titleBeans.add(new AsphaltTypeBean("",""));
            }

            recyclerTitle = dialogView.findViewById(R.id.recycler_simple_title);
            LinearLayoutManager titleManager = new LinearLayoutManager(getActivity());
            titleManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerTitle.setLayoutManager(titleManager);
            recyclerTitle.setRefreshEnabled(false);
            recyclerTitle.setLoadMoreEnabled(false);

            simpleTitleAdapter = new SimpleTitleAdapter(getActivity(), titleBeans);
            recyclerTitle.setAdapter(simpleTitleAdapter);
            simpleTitleAdapter.notifyDataSetChanged();

            // Tapping a slot goes back to that level. Deeper slots are emptied and the level's
            // list is shown again; for example, tapping slot 0 empties slots 1 and 2 and lists
            // asphaltTypeBeans. SuperBaseAdapter positions here are offset by one, hence position
            // - 1.
            simpleTitleAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View button, int position) {
                    int type = titleBeans.get(position - 1).getSimpleType();
                    uncheckList.clear();
                    if(type == 0){
                        titleBeans.set(1,new AsphaltTypeBean("",""));
                        titleBeans.set(2,new AsphaltTypeBean("",""));
                        uncheckList.addAll(asphaltTypeBeans);
                    } else if(type == 1){
                        titleBeans.set(2,new AsphaltTypeBean("",""));
                        uncheckList.addAll(asXinghao);
                    } else if(type == 2){
                        uncheckList.addAll(asGuige);
                    }
                    simpleTitleAdapter.notifyDataSetChanged();
                    unCheckedAdapter.notifyDataSetChanged();
                }
            });


            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            superUncheck = dialogView.findViewById(R.id.super_unchecked_list);
            superUncheck.setLayoutManager(manager);
            superUncheck.setRefreshEnabled(false);
            superUncheck.setLoadMoreEnabled(false);

            unCheckedAdapter = new LqtypeUnCheckedAdapter(getActivity(), uncheckList);
            superUncheck.setAdapter(unCheckedAdapter);
            unCheckedAdapter.notifyDataSetChanged();
            // Tapping a choice puts it in the slot of its level. Level 0 requests the models and
            // index types, and level 1 requests the standards; each reply swaps uncheckList to the
            // next level. Level 2 commits all three choices to the form.
            unCheckedAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View button, int position) {
                    int simpleTy = uncheckList.get(position - 1).getSimpleType();
                    titleBeans.set(simpleTy, uncheckList.get(position - 1));
                    simpleTitleAdapter.notifyDataSetChanged();
                    if (simpleTy == 0) {
                        if (asphaltTypeBeans.size() > 0) {
                            // position - 1 indexes asphaltTypeBeans directly because, at level 0,
                            // uncheckList was filled from that list in the same order.
                            lqtypeBean = asphaltTypeBeans.get(position - 1);
                            showProgress();
                            // The get_asphnoid_car reply replaces asXinghao and uncheckList, which
                            // moves the dialog to level 1.
                            followcarLogic.getAsphaltNoid(lqtypeBean.getDicKey(), R.id.get_asphnoid_car);
                            followcarLogic.getZbTypeId(lqtypeBean.getDicKey(), R.id.get_zbtypeid_car);
                        }
                    } else if (simpleTy == 1) {
                        if (asXinghao.size() > 0) {
                            lqXhBean = asXinghao.get(position - 1);
                            showProgress();
                            followcarLogic.getAsphaltStandard(lqXhBean.getDicKey(), R.id.get_asphstand_car);
                             // Only entries whose dicValue matches the chosen one stay marked in
                             // asXinghao.
                             setRefrshList(asXinghao, lqXhBean);
                        }
                    } else if (simpleTy == 2) {
                        if (asGuige.size() > 0) {
                            lqGgBean = asGuige.get(position - 1);
                             setRefrshList(asGuige, lqGgBean);
                            // dismiss() does not fire the cancel listener, so the restore logic of
                            // the dismiss button is skipped on this path.
                            mDialog.dismiss();
                            // Committing a full selection removes every existing check row, since
                            // their type lists were copied from the previous index-type list.
                            checkItemBeans.clear();
                            checkItemAdapter.notifyDataSetChanged();
                            mOptionlqtype.setEditText(lqtypeBean.getDicValue());
                            mOptionlqxh.setEditText(lqXhBean.getDicValue());
                            mOptionlqge.setEditText(lqGgBean.getDicValue());
                            // These keys are what the restore paths in showOptionDialog and the
                            // option replies compare against.
                            smNkey = lqtypeBean.getDicKey();
                            smTKey = lqXhBean.getDicKey();
                            smSKey = lqGgBean.getDicKey();
                        }
                    }
                }
            });
        }
        // Runs only when a selection has been committed. Each branch marks the committed entries,
        // puts them in titleBeans and leaves uncheckList holding the level to show. For example,
        // with type 1 and smTKey still present in asXinghao, slot 1 is filled, slot 2 is emptied
        // and the models are listed.
        if (!TextUtils.isEmpty(mOptionlqtype.getEditText()) && !TextUtils.isEmpty(mOptionlqtype.getEditText())
                && !TextUtils.isEmpty(mOptionlqtype.getEditText())) {
            if (type == 0) {
                lqtypeBean = notifyList(asphaltTypeBeans, smNkey);
                titleBeans.set(type, lqtypeBean);
                titleBeans.set(1, new AsphaltTypeBean("",""));
                titleBeans.set(2, new AsphaltTypeBean("",""));
            } else if (type == 1) {
                lqtypeBean = notifyList(asphaltTypeBeans,smNkey);
                lqXhBean = notifyList(asXinghao, smTKey);
                titleBeans.set(0, lqtypeBean);
                if (lqXhBean != null) {
                    titleBeans.set(type, lqXhBean);
                    titleBeans.set(2, new AsphaltTypeBean("",""));
                } else {
                    showProgress();
                    // asXinghao does not hold smTKey, so the models are fetched again for the
                    // committed type; the reply fills the list and sets lqXhBean.
                    followcarLogic.getAsphaltNoid(lqtypeBean.getDicKey(), R.id.get_option_lqxh);
                }

            } else {
                lqtypeBean = notifyList(asphaltTypeBeans,smNkey);
                lqXhBean = notifyList(asXinghao, smTKey);
                lqGgBean = notifyList(asGuige,smSKey);
                titleBeans.set(0, lqtypeBean);
                if (lqXhBean != null) {
                    titleBeans.set(1, lqXhBean);
                } else {
                    // Level 2 also needs slot 1, so a missing model list is reloaded here without
                    // showProgress.
                    followcarLogic.getAsphaltNoid(smNkey, R.id.get_option_lqxh);
                }
                if (lqGgBean != null) {
                    titleBeans.set(type, lqGgBean);
                } else {
                    showProgress();
                    followcarLogic.getAsphaltStandard(smTKey, R.id.get_option_lqgg);
                }
            }
            unCheckedAdapter.notifyDataSetChanged();
            simpleTitleAdapter.notifyDataSetChanged();

        }
        // Shown on every call; with no committed selection the dialog keeps whatever state it had
        // when it was last closed.
        mDialog.show();
    }

    /**
     * Marks an entry checked when its dicValue equals the chosen bean's, and unchecks all others.
     * Several entries with the same dicValue would all be marked.
     */
    private void setRefrshList(List<AsphaltTypeBean> asphaltTypeBeans, AsphaltTypeBean typeXhbean){
        for (int i = 0; i < asphaltTypeBeans.size(); i++) {
            AsphaltTypeBean bean = asphaltTypeBeans.get(i);
            if (bean.getDicValue().equals(typeXhbean.getDicValue())) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
        }
    }

    /**
     * Marks the entries whose dicKey equals key and unmarks the rest, then copies the list into
     * uncheckList. It returns the last match, or null when nothing matches (including a null key).
     * An empty list returns null and leaves uncheckList unchanged.
     */
    private AsphaltTypeBean notifyList(List<AsphaltTypeBean> asphaltTypeBeans,String key) {
        if(asphaltTypeBeans.size() > 0){
            AsphaltTypeBean astyBean = null;
            for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                if(asphaltTypeBeans.get(i).getDicKey().equals(key)){
                    asphaltTypeBeans.get(i).setChecked(true);
                    astyBean = asphaltTypeBeans.get(i);
                }else{
                    asphaltTypeBeans.get(i).setChecked(false);
                }
            }
            uncheckList.clear();
            uncheckList.addAll(asphaltTypeBeans);
            return astyBean;
        }
        return null;
    }

    /**
     * Adds an empty, unconfirmed check row, then sets the adapter's child-click and confirm
     * listeners. All row editing goes through those listeners.
     */
    private void addRecycleItem() {  //新增
        //先判断数据完整性
        if (checkItemBeans.size() > 0)  //已经添加过了
        {
            for (int i = 0; i < checkItemBeans.size(); i++) {
               if (!checkItemBeans.get(i).isConfirm()) {
                    AppUtil.toast(getActivity(), "请先确认新增当前选项再添加其他项目");
                    return;
                }
            }
        }
        // A new row starts with no type or project carried over from the previous row.
        checkTbean = null;
        checkPbean = null;
        CheckItemBean bean = new CheckItemBean();
        bean.setConfirm(false);
        checkItemBeans.add(bean);
        if (indexTypeLists.size() > 0) {
           // Each row gets its own copy of the index types, so a later get_zbtypeid_car reply does
           // not change rows already added.
           bean.setTypeList(new ArrayList<>(indexTypeLists));
        }
        checkItemAdapter.notifyDataSetChanged();
        checkItemAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View button, int position) {
                // Saved before the checks below, so it is set even if the click is rejected.
                mPosition = position;
                // Every child except delete needs the dialog selection committed first, since row
                // types come from that selection.
                if (button.getId() != R.id.btn_check_delete) {
                    if (TextUtils.isEmpty(mOptionlqtype.getEditText()) && TextUtils.isEmpty(mOptionlqtype.getEditText())
                            && TextUtils.isEmpty(mOptionlqtype.getEditText())) {
                        AppUtil.toast(getActivity(), "请先选择沥青类型、型号、规格等信息");
                        return;
                    }
                }
                // An open row elsewhere blocks this click. Tapping a confirmed row only reopens it
                // and returns. So a confirmed row takes two taps, the first to reopen it and the
                // second to run the picker or delete.
                if (checkItemBeans.size() > 0) {
                    for (int i = 0; i < checkItemBeans.size(); i++) {
                        if (i != position) {
                            if (!checkItemBeans.get(i).isConfirm()) {
                                AppUtil.toast(getActivity(), "请先确认新增当前选项再添加其他项目");
                                return;
                            }
                        }
                    }
                    for (int i = 0; i < checkItemBeans.size(); i++) {
                        if (i == position) {
                            if (checkItemBeans.get(i).isConfirm()) {
                                checkItemBeans.get(position).setConfirm(false);
                                checkItemAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                }
                switch (button.getId()) {
                    case R.id.btn_check_delete:
                        if (checkItemBeans.size() > 0) {
                            // Removes the row data at mPosition before the view is removed and the
                            // list redrawn.
                            checkItemBeans.remove(mPosition);
                        }
                        recyclerView.removeViewAt(mPosition);
                        checkItemAdapter.notifyDataSetChanged();
                        break;
                    case R.id.lin_check_type:
                        initCustomPickerDialog(getActivity(), checkItemBeans.get(mPosition).getTypeList(), 0);
                        break;
                    case R.id.lin_check_pro:

                        // With a type chosen, projects are fetched for that type and the
                        // get_testproid_car reply opens the picker. Without one, the picker opens
                        // on the row's current project list, and initCustomPickerDialog shows a
                        // toast if that list is empty.
                        checkTbean = checkItemBeans.get(mPosition).getCheckType();
                        if (checkTbean == null || TextUtils.isEmpty(checkTbean.getDicKey())) {
                            initCustomPickerDialog(getActivity(), checkItemBeans.get(mPosition).getProList(), 1);
                        } else {
                            showProgress();
                            followcarLogic.getTestProId(checkTbean.getDicKey(), R.id.get_testproid_car);
                        }
                        break;
                    case R.id.lin_check_env:
                        // Same rule one level down: environments are fetched for the chosen
                        // project, or the row's existing env list is used.
                        checkPbean = checkItemBeans.get(mPosition).getCheckPname();
                        if (checkPbean == null || TextUtils.isEmpty(checkPbean.getDicKey())) {
                            initCustomPickerDialog(getActivity(), checkItemBeans.get(mPosition).getEnvList(), 2);
                        } else {
                            showProgress();
                            followcarLogic.getTestParamId(checkPbean.getDicKey(), R.id.get_testparamid_car);
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        // The adapter reports the row index and the names and value typed in it. Confirming locks
        // the row, and tapping the value area reopens it.
        checkItemAdapter.setConfrimClickListener(new CheckItemAdapter.ConfirmClicklistener() {
            @Override
            public void confirmClick(int item, View view, String typename, String pname, String envname, String value) {
                switch (view.getId()) {

                    case R.id.btn_check_confirm:
                        // All three names and the value must be non-empty before a row can be
                        // confirmed.
                        if (TextUtils.isEmpty(typename) || TextUtils.isEmpty(pname)
                                || TextUtils.isEmpty(envname) || TextUtils.isEmpty(value)) {
                            AppUtil.toast(getActivity(), "请先填写完整的信息");
                            return;
                        }
                        // Compares every pair of rows, confirmed or not. For example, if rows 0
                        // and 2 share both the project dicValue and the env dicValue, confirming
                        // any row is refused until one of them changes.
                        if (checkItemBeans.size() > 1) {  //添加过一项以上的
                            for (int i = 0; i < checkItemBeans.size(); i++) {
                                for (int x = checkItemBeans.size() - 1; x > i; x--) {
                                    if (checkItemBeans.get(i).getCheckPname().getDicValue().equals(
                                            checkItemBeans.get(x).getCheckPname().getDicValue()) &&
                                            checkItemBeans.get(i).getCheckEnv().getDicValue().
                                                    equals(checkItemBeans.get(x).getCheckEnv().getDicValue())) {
                                        AppUtil.toast(getActivity(), "相同的检测项目请选择不同的环境");
                                        return;
                                    }
                                }

                            }
                        }
                        // The value is kept as text; submitReportContent parses it with
                        // Float.parseFloat.
                        checkItemBeans.get(item).setCheckValue(value);
                        checkItemBeans.get(item).setConfirm(true);
                        checkItemAdapter.notifyDataSetChanged();
                        break;
                    // Applies the same rules as a child click: another open row blocks it, and a
                    // confirmed row becomes editable again. In both remaining cases the row ends
                    // unconfirmed.
                    case R.id.lin_check_value:

                        if (checkItemBeans.size() > 0) {
                            for (int i = 0; i < checkItemBeans.size(); i++) {
                                if (i != item) {
                                    if (!checkItemBeans.get(i).isConfirm()) {
                                        AppUtil.toast(getActivity(), "请先确认新增当前选项再添加其他项目");
                                        return;
                                    }
                                }
                            }
                            for (int i = 0; i < checkItemBeans.size(); i++) {
                                if (i == item) {
                                    if (checkItemBeans.get(i).isConfirm()) {
                                        checkItemBeans.get(item).setConfirm(false);
                                        checkItemAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                        checkItemBeans.get(item).setConfirm(false);
                        checkItemAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Builds a bottom picker over options1Items. A selection writes into row mPosition at the
     * level given by type (0 type, 1 project, 2 environment), clears the deeper levels and reopens
     * the row.
     */
    private void initCustomPickerDialog(Context context, List<AsphaltTypeBean> options1Items, int type) {


        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1Items.size() > 0) {
                    // Choosing a type clears project and env, and choosing a project clears env,
                    // so a row never keeps children of a previous parent.
                    if (type == 0) {
                        checkTbean = options1Items.get(options1);
                        checkItemBeans.get(mPosition).setCheckType(checkTbean);
                        checkItemBeans.get(mPosition).setCheckPname(null);
                        checkItemBeans.get(mPosition).setCheckEnv(null);
                    } else if (type == 1) {
                        checkPbean = options1Items.get(options1);
                        checkItemBeans.get(mPosition).setCheckPname(checkPbean);
                        checkItemBeans.get(mPosition).setCheckEnv(null);

                    } else if (type == 2) {
                        checkItemBeans.get(mPosition).setCheckEnv(options1Items.get(options1));
                    }
                    checkItemBeans.get(mPosition).setConfirm(false);
                    checkItemAdapter.notifyDataSetChanged();
                }
            }
        }).setOutSideCancelable(true).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_option_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the select listener
                        // above, then the picker closes.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
            }
        }).isDialog(true).setCyclic(false, false, false).build();

        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            // The container is the screen width minus 30dp and sits at the bottom, leaving 15dp on
            // each side when it is centered.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context) - DisplayUtil.dpTopx(30),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The picker is built either way but only shown for a non-empty list. An empty list shows
        // a toast for types 1 and 2, and nothing for type 0.
        if(options1Items != null && !options1Items.isEmpty()){
            optionsPickerView.setPicker(options1Items);
            optionsPickerView.show();
        }else{
            if(type == 1) {
                AppUtil.toast(getActivity(), "请选择检测类型");
            }else if(type == 2) {
                AppUtil.toast(getActivity(), "请选择检测项目");
            }
        }

    }


    /**
     * Checks that all nine form rows have text (project and user rows are not checked) and that
     * every check row is confirmed; zero rows pass. It then asks for confirmation.
     */
    private void submitReport() {
        if (TextUtils.isEmpty(mOptionbname.getEditText()) || TextUtils.isEmpty(mOptioncarid.getEditText()) ||
                TextUtils.isEmpty(mOptionysDate.getEditText()) || TextUtils.isEmpty(mOptiondeparture.getEditText()) ||
                TextUtils.isEmpty(mOptionarrival.getEditText()) || TextUtils.isEmpty(mOptionlqtype.getEditText()) ||
                TextUtils.isEmpty(mOptionlqxh.getEditText()) || TextUtils.isEmpty(mOptionlqge.getEditText()) ||
                TextUtils.isEmpty(mOptionweight.getEditText())) {
            AppUtil.toast(getActivity(), getResources().getString(R.string.text_input_report));
            return;
        }

        if (checkItemBeans.size() > 0) {
            for (int i = 0; i < checkItemBeans.size(); i++) {
                if (!checkItemBeans.get(i).isConfirm()) {
                    AppUtil.toast(getActivity(), getResources().getString(R.string.text_tip_car));
                    return;
                }
            }
        }
        // An empty tip puts the confirm dialog in plain-submit mode.
        showDialogTip("");
    }


    /**
     * Builds the report from the selected beans and form text and sends it; the reply comes back
     * under submit_follow_car. Non-numeric weight, id or check value text makes parseFloat or
     * parseInt throw NumberFormatException.
     */
    private void submitReportContent() {
        CarReportEntity reportEntity = new CarReportEntity();
        reportEntity.setUpName(optionUname.getEditText());
        reportEntity.setAsphaltNoid(lqXhBean.getDicKey());
        reportEntity.setAsphaltStandard(lqGgBean.getDicKey());
        reportEntity.setAsphaltTypeid(lqtypeBean.getDicKey());
        reportEntity.setCompanyId(gysBean.getId());
        reportEntity.setWeight(Float.parseFloat(mOptionweight.getEditText()));
        reportEntity.setTenderId(Integer.parseInt(bidBean.getId()));
        reportEntity.setPlantId(Integer.parseInt(plantBean.getId()));
        reportEntity.setPlate(mOptioncarid.getEditText());
        // Like the project-scoped requests, the report is not sent when no project is stored.
        if (followcarLogic.getSProject() == null) {
            return;
        }
        reportEntity.setProjectId(Integer.parseInt(followcarLogic.getSProject().getId()));
        // The picked time text gets ":00" appended before it is sent.
        reportEntity.setCreateTime(mOptionysDate.getEditText()+":00");
        // Rows reaching here were all confirmed, and confirming required the type, project and env
        // names and the value, so each row maps to one TestItemBean.
        if(checkItemBeans.size() > 0){
            List<TestItemBean> itemBeans = new ArrayList<>();
            for (int i = 0; i < checkItemBeans.size(); i++) {
                CheckItemBean bean = checkItemBeans.get(i);
                TestItemBean testItemBean = new TestItemBean();
                testItemBean.setZbtypeid(bean.getCheckType().getDicKey());
                testItemBean.setTestProid(bean.getCheckPname().getDicKey());
                testItemBean.setTestParamid(bean.getCheckEnv().getDicKey());
                testItemBean.setDatas(Float.parseFloat(bean.getCheckValue()));
                itemBeans.add(testItemBean);
            }
            reportEntity.setCar_datas(itemBeans);
        }
        followcarLogic.addCarReportAndData(reportEntity, R.id.submit_follow_car);
    }

    /**
     * Clears the form, check rows and dialog lists after a successful submit. carPlateBean, the
     * three level beans and the sm keys keep their values.
     */
    private void reset() {
        mOptionbname.setEditText("");
        mOptioncarid.setEditText("");
        mOptionysDate.setEditText("");
        mOptiondeparture.setEditText("");
        mOptionarrival.setEditText("");
        mOptionlqtype.setEditText("");
        mOptionlqxh.setEditText("");
        mOptionlqge.setEditText("");
        mOptionweight.setEditText("");
        recyclerView.removeAllViews();
        checkItemBeans.clear();
        indexTypeLists.clear();
        uncheckList.clear();
        titleBeans.clear();
        // A non-null adapter means the dialog was built. Its slots get their three placeholders
        // back, and the top-level types are listed again with no marks.
        if(unCheckedAdapter != null){
            for (int i = 0; i < 3; i++) {
                titleBeans.add(new AsphaltTypeBean("",""));
            }
            for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                asphaltTypeBeans.get(i).setChecked(false);
            }
            uncheckList.addAll(asphaltTypeBeans);
            unCheckedAdapter.notifyDataSetChanged();
            simpleTitleAdapter.notifyDataSetChanged();
        }
        bidBean = null;
        gysBean = null;
        plantBean = null;
        checkTbean = null;
        checkPbean = null;
    }

    /**
     * Confirm dialog with two modes. With an empty tip, confirming submits the report. With a tip,
     * confirming closes the transport of the picked plate, and the close_folllow_car reply submits
     * the report again.
     */
    private void showDialogTip(String tip) {
        final View view = View.inflate(getActivity(), R.layout.confirm_dialog, null);
        final Dialog mDialog = new Dialog(getActivity(), R.style.custom_dialog2);
        if (view != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(view);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_scale_anim);//修改动画样式
                window.setGravity(Gravity.CENTER);//显示在屏幕中央
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
                // The dialog covers 20% of the display height and 72% of its width; on a 1080×1920
                // display that is 777×384 px after truncation.
                p.height = (int) (d.getHeight() * 0.2);   //高度设置为屏幕的0.2
                p.width = (int) (d.getWidth() * 0.72);    //宽度设置为屏幕的0.72
                window.setAttributes(p);
            }
            TextView content = view.findViewById(R.id.text_content_tip);
            // An empty tip keeps the text defined in the layout.
            if (!TextUtils.isEmpty(tip)) {
                content.setText(tip);
            }
            view.findViewById(R.id.tv_option_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            view.findViewById(R.id.tv_option_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (TextUtils.isEmpty(tip)) {
                        submitReportContent();
                    } else {
                        showProgress();
                        followcarLogic.updateTransportState(carPlateBean.getPlate(), R.id.close_folllow_car);
                    }
                }
            });


        }
        mDialog.show();


    }

    /**
     * A reply counts as successful only when getSuccess() is the string "true"; otherwise its
     * message is shown. Each request code refills its own list, and the picker rows open their
     * picker when data arrives.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            switch (msg.what) {
                case R.id.get_tender_car:
                    bidBeans.clear();
                    bidBeans.addAll((List<BidBean>) result.getData());
                    if (bidBeans != null && bidBeans.size() > 0) {
                        // Empty data shows a toast instead of opening the picker.
                        mOptionbname.notifyDataSetChanged(bidBeans);
                        mOptionbname.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;
                case R.id.get_plate_car:
                    carPlateBeans.clear();
                    carPlateBeans.addAll((List<CarPlateBean>) result.getData());
                    if (carPlateBeans != null && carPlateBeans.size() > 0) {
                        mOptioncarid.notifyDataSetChanged(carPlateBeans);
                        mOptioncarid.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;
                case R.id.get_supper_car:
                    supperBeans.clear();
                    supperBeans.addAll((List<SupperBean>) result.getData());
                    if (supperBeans != null && supperBeans.size() > 0) {
                        mOptiondeparture.notifyDataSetChanged(supperBeans);
                        mOptiondeparture.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;
                case R.id.get_plant_car:
                    carPlantBeans.clear();
                    carPlantBeans.addAll((List<CarPlantBean>) result.getData());
                    if (carPlantBeans != null && carPlantBeans.size() > 0) {
                        mOptionarrival.notifyDataSetChanged(carPlantBeans);
                        mOptionarrival.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;

                // Top-level types get simpleType 0, and uncheckList is swapped to them so the
                // dialog shows level 0. The adapter may not exist yet if this arrives before the
                // dialog is built.
                case R.id.get_asphalt_car:
                    asphaltTypeBeans.clear();
                    uncheckList.clear();
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) result.getData());
                    for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                        asphaltTypeBeans.get(i).setSimpleType(0);
                    }
                    uncheckList.addAll(asphaltTypeBeans);
                    if(unCheckedAdapter!=null){
                        unCheckedAdapter.notifyDataSetChanged();
                    }
                     break;
                // Models for a freshly chosen type get simpleType 1 and become the shown list.
                case R.id.get_asphnoid_car:
                    asXinghao.clear();
                    uncheckList.clear();
                    asXinghao.addAll((List<AsphaltTypeBean>) result.getData());
                    for (int i = 0; i < asXinghao.size(); i++) {
                        asXinghao.get(i).setSimpleType(1);
                    }
                    uncheckList.addAll(asXinghao);
                    if(unCheckedAdapter!=null) {
                        unCheckedAdapter.notifyDataSetChanged();
                    }
                    break;
                // Standards get simpleType 2 and become the shown list.
                case R.id.get_asphstand_car:
                    asGuige.clear();
                    uncheckList.clear();
                    asGuige.addAll((List<AsphaltTypeBean>) result.getData());
                    for (int i = 0; i < asGuige.size(); i++) {
                        asGuige.get(i).setSimpleType(2);
                    }
                    uncheckList.addAll(asGuige);
                    if(unCheckedAdapter!=null)
                    {
                        unCheckedAdapter.notifyDataSetChanged();
                    }
                    break;

                // Restore variant of the model list: it also marks the entry whose key equals
                // smTKey and makes it lqXhBean again. These request codes are only sent from
                // showOptionDialog, after the adapter exists.
                case R.id.get_option_lqxh:
                    asXinghao.clear();
                    uncheckList.clear();
                    asXinghao.addAll((List<AsphaltTypeBean>) result.getData());
                    for (int i = 0; i < asXinghao.size(); i++) {
                        asXinghao.get(i).setSimpleType(1);
                        if(!TextUtils.isEmpty(smTKey) && asXinghao.get(i).getDicKey().equals(smTKey)){
                            asXinghao.get(i).setChecked(true);
                            lqXhBean = asXinghao.get(i);
                        }
                    }
                    uncheckList.addAll(asXinghao);
                    unCheckedAdapter.notifyDataSetChanged();
                    break;
                // Restore variant for standards: the entry keyed by smSKey is marked and becomes
                // lqGgBean.
                case R.id.get_option_lqgg:
                    asGuige.clear();
                    uncheckList.clear();
                    asGuige.addAll((List<AsphaltTypeBean>) result.getData());
                    for (int i = 0; i < asGuige.size(); i++) {
                        asGuige.get(i).setSimpleType(2);
                        if(!TextUtils.isEmpty(smSKey) && asGuige.get(i).getDicKey().equals(smSKey)){
                            asGuige.get(i).setChecked(true);
                            lqGgBean = asGuige.get(i);
                        }
                    }
                    uncheckList.addAll(asGuige);
                    unCheckedAdapter.notifyDataSetChanged();
                    break;

                // Only rows added after this reply receive the new list, since addRecycleItem
                // copies it.
                case R.id.get_zbtypeid_car:
                    indexTypeLists.clear();
                    indexTypeLists.addAll((List<AsphaltTypeBean>) result.getData());
                    break;

                // The projects are stored on row mPosition and its picker opens right away; empty
                // or null data shows a toast instead.
                case R.id.get_testproid_car:
                    if (result.getData() != null && ((List<AsphaltTypeBean>) result.getData()).size() != 0) {
                        checkItemBeans.get(mPosition).setProList((List<AsphaltTypeBean>) result.getData());
                        checkItemAdapter.notifyDataSetChanged();
                        initCustomPickerDialog(getActivity(), checkItemBeans.get(mPosition).getProList(),1);
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;
                case R.id.get_testparamid_car:
                    if (result.getData() != null && ((List<AsphaltTypeBean>) result.getData()).size() != 0) {
                        checkItemBeans.get(mPosition).setEnvList((List<AsphaltTypeBean>) result.getData());
                        checkItemAdapter.notifyDataSetChanged();
                        initCustomPickerDialog(getActivity(), checkItemBeans.get(mPosition).getEnvList(),2);

                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                    break;

                // The previous transport is closed, so the same report is built and sent again.
                case R.id.close_folllow_car:
                    submitReportContent();
                    break;

                case R.id.submit_follow_car:
                    // Code TRANSPORT_ING_3003 means the plate is still in transport. The tip
                    // dialog offers to close it, which leads back to this case after
                    // close_folllow_car.
                    if(result.getCode() == Constants.TRANSPORT_ING_3003){
                        showDialogTip("该车辆正在运输中是否手动闭环上次车辆运输?");
                    }else {
                        AppUtil.toast(getActivity(), "提交成功");
                        // Clears the form, then posts open_other_fragment on the default EventBus
                        // for whichever subscriber switches fragments.
                        reset();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setMsgId(R.id.open_other_fragment);
                        EventBus.getDefault().post(messageBean);
                    }
                    break;
                default:
                    break;

            }
        } else {
            AppUtil.toast(getActivity(), result.getMsg());
        }
    }

    /**
     * Only a failed report submission shows the server message; other failed requests show nothing
     * here.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.submit_follow_car:
                AppUtil.toast(getActivity(), result.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgIdList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }



}
