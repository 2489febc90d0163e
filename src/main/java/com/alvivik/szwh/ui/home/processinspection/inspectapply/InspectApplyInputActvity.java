/*
 * Collects an inspection application in steps and submits it to the server. On start it loads the
 * check-item dictionary and selects the first entry. That numeric type drives `showInitView`,
 * which decides the visible sections, titles, hints and the list of required views. Each picker
 * field fetches its options through `processLogic` when tapped; `onSuccessResponse` matches each
 * reply by its request id, fills the matching list and opens the picker. Choosing an entry stores
 * its dict value in a field. Submit checks the required views, builds an `AddCheckBean` and asks
 * `OptionDealManActivity` for a submitter; `onActivityResult` completes the bean and saves it.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectapply;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.RcgkTenderBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.personal.ScanActivity;
import com.alvivik.szwh.ui.home.processinspection.OptionDealManActivity;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.bean.AddCheckBean;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 功能描述:报验申请输入
 * <p/>
 */

public class InspectApplyInputActvity extends BaseWisdomSiteActivity {
    @BindView(R.id.option_apply_item)
    OptionLayout optApplyItem;
    @BindView(R.id.option_zh_name)
    NoInterceptEventEditText optZhname;
    @BindView(R.id.option_zh_end)
    NoInterceptEventEditText editEndZh;
    @BindView(R.id.edit_start_zh_km)
    NoInterceptEventEditText editTextStartKm;
    @BindView(R.id.edit_start_zh_m)
    NoInterceptEventEditText editTextStartm;
    @BindView(R.id.edit_end_zh_km)
    NoInterceptEventEditText editTextEndKm;
    @BindView(R.id.edit_end_zh_m)
    NoInterceptEventEditText editTextEndm;
    @BindView(R.id.option_item_gx)
    OptionLayout optItemGx;
    @BindView(R.id.lin_item_gx)
    LinearLayout linGxlayout;
    @BindView(R.id.option_add_apply_tender)
    OptionLayout optionTender;
    @BindView(R.id.option_item_ld)
    OptionLayout optItemLd;
    @BindView(R.id.option_item_fd)
    OptionLayout optItemFd;
    @BindView(R.id.option_item_qw)
    OptionLayout optIemQw;
    @BindView(R.id.lin_bridge_zh)
    LinearLayout bridgelayout;
    @BindView(R.id.option_bridge_name)
    OptionLayout optBridge;
    @BindView(R.id.lin_show_zh)
    LinearLayout showZhlayout;

    @BindView(R.id.lin_item_build)
    LinearLayout linBuild;
    @BindView(R.id.option_item_build)
    OptionLayout optBuilderNumber;
    /**
     * Registered in `init`. Every request passes a resource id, and `onSuccessResponse` switches
     * on that same id as `msg.what` to tell the replies apart.
     */
    private ProcessinspectLogic processLogic;
    /**
     * Request code for the submitter picker. `onActivityResult` acts only on results with this
     * code; the scan started from the toolbar uses `Constants.REQUEST_CODE` instead.
     */
    private int curRequestCode = 10000;
    /**
     * Parsed from the dict value of the selected check item. Values 1 to 4 pick the branches in
     * `showInitView`, the area dictionary and `getCheckBean`. Any other value matches none of
     * those branches.
     */
    private int checkType;
    //检查项目
    private List<DaiylTypeBean> checkItemsList = new ArrayList<>();
    /**
     * Set only when a tender is picked. It is copied into the bean and passed on to the submitter
     * picker.
     */
    private String tenderId;
    /**
     * Only the picker listeners write these dict values. `showInitView` and `resetView` clear the
     * visible text but leave these fields as they are; `constructionProcess` is also set to null
     * by some area selections.
     */
    private String amplitude;//幅段
    private String roadParagraph; //路段
    private String location;//区位
    private String place;//隧道区位
    private String culvertPosition;//涵洞
    private String position;//桥梁部位
    private String pouringForm;//浇筑类型
    private String constructionProcess;//施工工序
    private String materialType;//材料类型

    /**
     * Shared by the 幅段 and 浇筑类型 pickers, because `optItemFd` switches its title between the two
     * depending on the check type.
     */
    private List<DaiylTypeBean> fddataList = new ArrayList<>();//幅段
    private List<DaiylTypeBean> lddataList = new ArrayList<>();//路段
    private List<DaiylTypeBean> qwdataList = new ArrayList<>();//区位
    /**
     * Holds either construction_process or material_type options, depending on the title
     * `optItemGx` has at the moment.
     */
    private List<DaiylTypeBean> sgdataList = new ArrayList<>();//工序
    /**
     * Null until the first submit. It is built from the form on submit and then completed with the
     * submitter and project code in `onActivityResult` before saving.
     */
    private AddCheckBean addCheckBean;//保存的bean

    /**
     * Views required by the current check type, in the order they are validated. `showInitView`
     * rebuilds it, and both submit and `resetView` iterate it.
     */
    private List<View> checkProList = new ArrayList<>();
    private List<RcgkTenderBean> tenderBeans = new ArrayList<>();

    /**
     * Builds the titled toolbar. Its right-hand scan icon asks for camera and storage permission
     * before it opens the scanner.
     */
    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setTitle("报验申请")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_scan_user)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When both permissions are granted, `ScanActivity` opens for a result.
                        // When they are denied, the app's system settings page opens and a toast
                        // explains that scanning is unavailable.
                        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                            @Override
                            public String[] initPermissionList() {
                                return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                            }

                            @Override
                            public void grantPermission() {
                                Intent intent = new Intent(mContext, ScanActivity.class);
                                startActivityForResult(intent, Constants.REQUEST_CODE);
                            }

                            @Override
                            public void denyPermission() {
                                // The "package:" URI points the details screen at this app's own
                                // package.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                // The settings screen is started in a new task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                AppUtil.toast(mContext, "没有权限无法扫描");
                            }
                        });

                    }
                })
                .build();
    }

    @Override
    public void init() {
        // Must run before `initOption`, which sends its first request through `processLogic`
        // straight away.
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));
        initOption();
    }

    @Override
    protected void afterReLoginAction(List<Integer> actionIds) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_input;
    }

    /**
     * Handles the two bottom buttons. Reset clears the current form; submit validates it and then
     * opens the submitter picker.
     */
    @OnClick({R.id.text_apply_reset, R.id.text_apply_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_apply_reset:
                resetView();
                break;
            case R.id.text_apply_submit:
                // Walks the required views in order and stops at the first empty one, showing that
                // view's hint as a toast.
                if (checkProList.size() > 0) {
                    for (int i = 0; i < checkProList.size(); i++) {
                        if (checkProList.get(i) instanceof OptionLayout) {
                            OptionLayout option = (OptionLayout) checkProList.get(i);
                            if (TextUtils.isEmpty(option.getEditText())) {
                                // When the area text is "梁", every empty `OptionLayout` is
                                // reported. Otherwise only the field whose hint is "请选择施工工序" is
                                // allowed to stay empty. Example: type 3 with another area and no
                                // process chosen passes, while type 4 with an empty "请选择材料类型" is
                                // stopped.
                                if (optIemQw.getEditText().equals("梁")) {
                                    AppUtil.toast(mContext, option.getEditHintText());
                                    return;
                                } else {
                                    if (!option.getEditHintText().equals("请选择施工工序")) {
                                        AppUtil.toast(mContext, option.getEditHintText());
                                        return;
                                    }
                                }
                            }
                        } else if (checkProList.get(i) instanceof NoInterceptEventEditText) {
                            NoInterceptEventEditText editText = (NoInterceptEventEditText) checkProList.get(i);
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                AppUtil.toast(mContext, editText.getHint().toString());
                                return;
                            }
                        }
                    }
                }
                // The bean is built only after validation passes. Its `tenderId` goes along so the
                // picker can work within the chosen tender.
                addCheckBean = getCheckBean();
                Intent intent = new Intent(mContext, OptionDealManActivity.class);
                // Both flags are passed as strings, not as boolean or int extras.
                intent.putExtra("IS_SINGLE_CHOICE", "true");
                intent.putExtra("IS_CHOICE_TYPE", "2");
                intent.putExtra("tenderId", addCheckBean.getTenderId());
                startActivityForResult(intent, curRequestCode);
                break;
        }

    }

    /**
     * Starts the check-item request and wires every picker. Each picker follows the same pattern:
     * a tap sends a dictionary request, the reply fills the list and opens the picker, and the
     * selection writes a dict value.
     */
    private void initOption() {
        //检查项目
        processLogic.getDangerDailyTypeList("check_project", R.id.get_data_checkitem);

        // Tapping the check-item field sends no request; its options come from the list loaded at
        // start.
        optApplyItem.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        optApplyItem.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The list size is checked because a selection could arrive before any data has
                // loaded. `options1` is the index into the list.
                if (checkItemsList.size() > 0) {
                    optApplyItem.setEditText(checkItemsList.get(options1).getPickerViewText());
                    // `parseInt` throws a `NumberFormatException` if a dict value is not numeric.
                    checkType = Integer.parseInt(checkItemsList.get(options1).getDictValue());
                    showInitView(checkType);
                    // Types 2 and 3 show the process field greyed. For type 3 it turns white again
                    // once the area "梁" is chosen.
                    if (checkType == 2 || checkType == 3) {

                        optItemGx.setBackgroundColor(getResources().getColor(R.color.gray_back_color));
                    } else {

                        optItemGx.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                }
            }
        });

        //选择标段
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator stays up until the tender reply arrives.
                showProgress();
                processLogic.getWorkAreaList(R.id.get_daily_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (tenderBeans.size() > 0) {
                    // The id is stored as a string, which is the form the bean and the intent
                    // extra take.
                    tenderId = String.valueOf(tenderBeans.get(options1).getId());
                    optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                }
            }
        });

        //施工工序
        optItemGx.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                // The title is "施工工序" for types 2 and 3. With that title, options load only when
                // the area text is "梁"; otherwise the tap does nothing. Any other title loads
                // material_type instead.
                if (optItemGx.getTitleText().equals("施工工序")) {
                    //只有梁需要选择施工工序
                    if (optIemQw.getEditText().equals("梁")) {
                        showProgress();
                        // Process and material requests share `get_cons_qw`, so a single reply
                        // branch fills `sgdataList` for both.
                        processLogic.getDangerDailyTypeList("construction_process", R.id.get_cons_qw);
                    }

                } else {
                    showProgress();
                    processLogic.getDangerDailyTypeList("material_type", R.id.get_cons_qw);
                }

            }
        });
        optItemGx.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The title at the moment of selection decides whether the value lands in
                // `constructionProcess` or in `materialType`.
                if (sgdataList.size() > 0) {
                    if (optItemGx.getTitleText().equals("施工工序")) {
                        constructionProcess = sgdataList.get(options1).getDictValue();
                    } else {
                        materialType = sgdataList.get(options1).getDictValue();
                    }
                    optItemGx.setEditText(sgdataList.get(options1).getPickerViewText());

                }
            }
        });
        //路段
        optItemLd.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                // Road-section options are fetched again on every tap.
                showProgress();
                processLogic.getDangerDailyTypeList("road_paragraph", R.id.get_data_ld);

            }
        });
        optItemLd.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (lddataList.size() > 0) {
                    roadParagraph = lddataList.get(options1).getDictValue();
                    optItemLd.setEditText(lddataList.get(options1).getPickerViewText());
                }
            }
        });

        //幅段 / 浇筑类型
        optItemFd.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The field's title picks the dictionary. The pouring-form request has its own id,
                // but its reply shares the handler with 幅段.
                if (optItemFd.getTitleText().equals("幅段")) {
                    processLogic.getDangerDailyTypeList("amplitude", R.id.get_data_fd);
                } else if (optItemFd.getTitleText().equals("浇筑类型")) {
                    processLogic.getDangerDailyTypeList("pouring_form", R.id.get_data_jz);
                }
            }
        });
        optItemFd.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The same title check routes the chosen value into `amplitude` or into
                // `pouringForm`.
                if (fddataList.size() > 0) {
                    if (optItemFd.getTitleText().equals("幅段")) {
                        amplitude = fddataList.get(options1).getDictValue();
                    } else if (optItemFd.getTitleText().equals("浇筑类型")) {
                        pouringForm = fddataList.get(options1).getDictValue();
                    }
                    optItemFd.setEditText(fddataList.get(options1).getPickerViewText());
                }
            }
        });

        //区位
        optIemQw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // Type 2 loads culvert_position, 3 loads position, and 4 loads place. Any other
                // type falls back to location. Every case uses the same reply id.
                if (checkType == 2) {
                    processLogic.getDangerDailyTypeList("culvert_position", R.id.get_data_qw);
                } else if (checkType == 4) {
                    processLogic.getDangerDailyTypeList("place", R.id.get_data_qw);
                } else if (checkType == 3) {
                    processLogic.getDangerDailyTypeList("position", R.id.get_data_qw);
                } else {
                    processLogic.getDangerDailyTypeList("location", R.id.get_data_qw);
                }

            }
        });
        optIemQw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // A new area invalidates the process or material choice, so its options and text
                // are cleared. For type 3 the choice is kept only when the new area is "梁".
                if (qwdataList.size() > 0) {
                    //重新选择后清空工序选择
                    if (checkType == 1) {
                        location = qwdataList.get(options1).getDictValue();
                        sgdataList.clear();
                        optItemGx.notifyDataSetChanged(sgdataList);
                        optItemGx.setEditText("");
                    } else if (checkType == 2) {
                        //涵洞
                        culvertPosition = qwdataList.get(options1).getDictValue();
                        sgdataList.clear();
                        constructionProcess = null;
                        optItemGx.notifyDataSetChanged(sgdataList);
                        optItemGx.setEditText("");
                    } else if (checkType == 3) {
                        //桥梁
                        position = qwdataList.get(options1).getDictValue();
                        // The decision uses the display text of the area, not its dict value.
                        String sgPostion = qwdataList.get(options1).getPickerViewText();
                        if (sgPostion.equals("梁")) {
                            optItemGx.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            optItemGx.setBackgroundColor(getResources().getColor(R.color.gray_back_color));
                            sgdataList.clear();
                            constructionProcess = null;
                            optItemGx.notifyDataSetChanged(sgdataList);
                            optItemGx.setEditText("");
                        }
                    } else if (checkType == 4) {
                        //隧道
                        place = qwdataList.get(options1).getDictValue();
                        sgdataList.clear();
                        optItemGx.notifyDataSetChanged(sgdataList);
                        optItemGx.setEditText("");
                    }
                    // The display text is set for every check type, even though only types 1 to 4
                    // store a dict value.
                    optIemQw.setEditText(qwdataList.get(options1).getPickerViewText());
                }
            }
        });
        //取消按钮
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                startActivity(new Intent(mContext, InspectApplyActivity.class));
                finish();
            }
        });
    }

    /**
     * Changes the form to fit a check type. It toggles the sections, sets titles and hints,
     * rebuilds `checkProList` and clears earlier text and option lists, since these depend on the
     * type.
     */
    private void showInitView(int checkType) {
        String qwTitle = "";
        String sgGxTxt = "";
        // Every case sets this to true; it stays false only when `checkType` matches no case.
        boolean isRightArrow = false;
        switch (checkType) {
            case 1:
                showZhlayout.setVisibility(View.VISIBLE);
                bridgelayout.setVisibility(View.GONE);
                linBuild.setVisibility(View.GONE);
                linGxlayout.setVisibility(View.VISIBLE);
                qwTitle = "区位";
                sgGxTxt = "层位";
                optItemFd.setTitleText("幅段");
                optItemFd.setEditHintText("请选择" + optItemFd.getTitleText());
                isRightArrow = true;
                // The order of additions is the validation order, so the first missing field in
                // this sequence is the one reported.
                checkProList.clear();
                checkProList.add(optionTender);
                checkProList.add(optApplyItem);
                checkProList.add(optItemFd);
                checkProList.add(optItemLd);
                checkProList.add(editTextStartKm);
                checkProList.add(editTextStartm);
                checkProList.add(editTextEndKm);
                checkProList.add(editTextEndm);
                checkProList.add(optIemQw);
                checkProList.add(optItemGx);
                break;
            // Types 2 and 3 share the layout with the name section and build number. They differ
            // only in the name title and hint and in the `optItemFd` title.
            case 2:
                bridgelayout.setVisibility(View.VISIBLE);
                showZhlayout.setVisibility(View.GONE);
                linBuild.setVisibility(View.VISIBLE);
                linGxlayout.setVisibility(View.VISIBLE);
                qwTitle = "部位";
                sgGxTxt = "施工工序";
                optBridge.setTitleText("名称");
                optBridge.setEditHintText("请输入名称");
                optItemFd.setTitleText("浇筑类型");
                optItemFd.setEditHintText("请选择" + optItemFd.getTitleText());
                isRightArrow = true;
                checkProList.clear();
                checkProList.add(optionTender);
                checkProList.add(optApplyItem);
                checkProList.add(optBridge);
                checkProList.add(optZhname);
                checkProList.add(editEndZh);
                checkProList.add(optItemFd);
                checkProList.add(optItemLd);
                checkProList.add(optIemQw);
                checkProList.add(optItemGx);
                checkProList.add(optBuilderNumber);
                break;
            case 3:
                bridgelayout.setVisibility(View.VISIBLE);
                showZhlayout.setVisibility(View.GONE);
                linBuild.setVisibility(View.VISIBLE);
                linGxlayout.setVisibility(View.VISIBLE);
                qwTitle = "部位";
                sgGxTxt = "施工工序";
                optBridge.setTitleText("桥名");
                optBridge.setEditHintText("请输入项目桥名");
                optItemFd.setTitleText("幅段");
                optItemFd.setEditHintText("请选择" + optItemFd.getTitleText());
                isRightArrow = true;
                checkProList.clear();
                checkProList.add(optionTender);
                checkProList.add(optApplyItem);
                checkProList.add(optBridge);
                checkProList.add(optZhname);
                checkProList.add(editEndZh);
                checkProList.add(optItemFd);
                checkProList.add(optItemLd);
                checkProList.add(optIemQw);
                checkProList.add(optItemGx);
                checkProList.add(optBuilderNumber);
                break;
            // Type 4 uses the same stake-section layout as type 1, but it selects a material type
            // where type 1 enters a layer.
            case 4:
                showZhlayout.setVisibility(View.VISIBLE);
                bridgelayout.setVisibility(View.GONE);
                linBuild.setVisibility(View.GONE);
                linGxlayout.setVisibility(View.VISIBLE);
                qwTitle = "部位";
                sgGxTxt = "材料类型";
                optItemFd.setTitleText("幅段");
                optItemFd.setEditHintText("请选择" + optItemFd.getTitleText());
                isRightArrow = true;
                checkProList.clear();
                checkProList.add(optionTender);
                checkProList.add(optApplyItem);
                checkProList.add(optItemFd);
                checkProList.add(optItemLd);
                checkProList.add(editTextStartKm);
                checkProList.add(editTextStartm);
                checkProList.add(editTextEndKm);
                checkProList.add(editTextEndm);
                checkProList.add(optIemQw);
                checkProList.add(optItemGx);
                break;
        }
        // The hint is built from the title, so type 1 shows "请选择区位" and types 2 to 4 show "请选择部位".
        optIemQw.setTitleText(qwTitle);
        optIemQw.setEditHintText("请选择" + optIemQw.getTitleText());
        optIemQw.setSelectMode(isRightArrow ? 1 : 0);
        optIemQw.setHideRightArrow(false);
        optItemGx.setTitleText(sgGxTxt);
        // Example: type 1 gives "请输入层位", type 3 gives "请选择施工工序" and type 4 gives "请选择材料类型".
        optItemGx.setEditHintText((checkType == 1 ? "请输入" : "请选择") + optItemGx.getTitleText());
        // Type 1 makes the process field a plain input (mode 0). All other types with a matched
        // case make it a picker (mode 1).
        optItemGx.setSelectMode(checkType == 1 ? 0 : (isRightArrow ? 1 : 0));
        // 设置右侧箭头
        optItemGx.setHideRightArrow(checkType == 1 ? true : false);
        // 养生工序选择的时候，只能输入数字
        if (checkType == 1) {
            // Types 3 and 4 make no `setNumberType` call here.
            optItemGx.setNumberType(2, 0, -1);
        } else if (checkType == 2) {
            optItemGx.setNumberType(-1, 0, -1);
        }
        //工序 幅段 需要传，所以把上次编辑的清空
        optIemQw.setEditText("");
        optItemGx.setEditText("");
        optItemFd.setEditText("");
        optBridge.setEditText("");
        optBuilderNumber.setEditText("");
        // The option lists are emptied so the next tap fetches options that fit the new type.
        qwdataList.clear();
        optIemQw.notifyDataSetChanged(qwdataList);
        sgdataList.clear();
        optItemGx.notifyDataSetChanged(sgdataList);
        fddataList.clear();
        optItemFd.notifyDataSetChanged(fddataList);

        optZhname.setInterceptEvent(true);
        editEndZh.setInterceptEvent(true);
        editTextStartKm.setInterceptEvent(true);
        editTextStartm.setInterceptEvent(true);
        editTextEndKm.setInterceptEvent(true);
        editTextEndm.setInterceptEvent(true);
    }

    /**
     * 重置
     */
    private void resetView() {
        // Clears the text of each required view, including the check-item field. `checkType`, the
        // stored dict values, `lddataList` and `tenderBeans` are left unchanged.
        if (checkProList.size() > 0) {
            for (int i = 0; i < checkProList.size(); i++) {
                if (checkProList.get(i) instanceof OptionLayout) {
                    OptionLayout option = (OptionLayout) checkProList.get(i);
                    option.setEditText("");
                } else if (checkProList.get(i) instanceof NoInterceptEventEditText) {
                    NoInterceptEventEditText editText = (NoInterceptEventEditText) checkProList.get(i);
                    editText.setText("");
                }
            }
        }
        // The area, process and 幅段 lists are emptied so their next taps fetch fresh options; the
        // road-section list is kept.
        fddataList.clear();
        optItemFd.notifyDataSetChanged(fddataList);
        qwdataList.clear();
        optIemQw.notifyDataSetChanged(qwdataList);
        sgdataList.clear();
        optItemGx.notifyDataSetChanged(sgdataList);
    }

    /**
     * Fills only the fields that belong to the current check type; the rest stay as a new
     * `AddCheckBean` leaves them.
     */
    private AddCheckBean getCheckBean() {
        AddCheckBean checkBean = new AddCheckBean();
        // This project code is replaced in `onActivityResult` by the one stored in shared
        // preferences.
        checkBean.setProjectCode(processLogic.getProject().getProjectCode());
        checkBean.setTenderId(tenderId);
        checkBean.setCheckProject(checkType);
        checkBean.setRoadParagraph(roadParagraph);
        if (checkType == 1) {
            //养生
            checkBean.setAmplitude(amplitude);
            checkBean.setLocation(location);
            checkBean.setHorizon(optItemGx.getEditText());
            // Type 1 and type 4 take all four start and end stake parts from the km and m inputs.
            checkBean.setStartKStakeNo(editTextStartKm.getText().toString());
            checkBean.setStartMStakeNo(editTextStartm.getText().toString());
            checkBean.setEndKStakeNo(editTextEndKm.getText().toString());
            checkBean.setEndMStakeNo(editTextEndm.getText().toString());
        } else if (checkType == 2) {
            //涵洞
            checkBean.setStartKStakeNo(optZhname.getText().toString());
            checkBean.setStartMStakeNo(editEndZh.getText().toString());
            checkBean.setCulvertName(optBridge.getEditText());
            checkBean.setCulvertPosition(culvertPosition);
            checkBean.setConstructionProcess(constructionProcess);
            checkBean.setPouringForm(pouringForm);
            checkBean.setBuildNumber(optBuilderNumber.getEditText());
        } else if (checkType == 3) {
            //桥梁
            checkBean.setBridgeName(optBridge.getEditText());
            checkBean.setStartKStakeNo(optZhname.getText().toString());
            checkBean.setStartMStakeNo(editEndZh.getText().toString());
            checkBean.setAmplitude(amplitude);
            checkBean.setPosition(position);
            checkBean.setConstructionProcess(constructionProcess);
            checkBean.setBuildNumber(optBuilderNumber.getEditText());

        } else if (checkType == 4) {
            checkBean.setAmplitude(amplitude);
            checkBean.setStartKStakeNo(editTextStartKm.getText().toString());
            checkBean.setStartMStakeNo(editTextStartm.getText().toString());
            checkBean.setEndKStakeNo(editTextEndKm.getText().toString());
            checkBean.setEndMStakeNo(editTextEndm.getText().toString());
            checkBean.setPlace(place);
            checkBean.setMaterialType(materialType);
        }
        return checkBean;
    }

    /**
     * Acts only when the submitter picker returns data carrying a `DealManOptBean`. Anything else,
     * including a cancelled pick, leaves the form as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == curRequestCode && data != null) {
            if (data.getSerializableExtra(Constants.DATA_INTENT) != null) {
                Serializable s = data.getSerializableExtra(Constants.DATA_INTENT);
                if (s instanceof DealManOptBean) {
                    DealManOptBean dealManBean = (DealManOptBean) s;
                    showProgress();
                    addCheckBean.setSubmitBy(dealManBean.getUserId());
                    ProjectBean project = new ProjectBean();
                    // If no `ProjectBean` is stored under the selected-project key, a freshly
                    // built `ProjectBean` is used, and its project code still overwrites the
                    // bean's.
                    Object o = BaseInfoSP.getInstance().getValueByKey(
                            SzwhApplication.getContext(), Constants.SP_KEY_SELECTED_PROJECT);
                    if (o instanceof ProjectBean) {
                        project = (ProjectBean) o;
                    }
                    addCheckBean.setProjectCode(project.getProjectCode());
                    // The save reply arrives under `add_check_save`, where a success tip is shown.
                    processLogic.addSave(addCheckBean, R.id.add_check_save);
                }
            }

        }

    }

    /**
     * Only replies with code 0 are handled here. Every branch casts the data to the list type its
     * request returns and opens the picker only when the list is non-empty.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult mBaseResult = (BaseResult) msg.obj;
        if (mBaseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_data_checkitem:
                    //报验项目
                    checkItemsList.clear();
                    checkItemsList.addAll((Collection<? extends DaiylTypeBean>) mBaseResult.getData());
                    if (checkItemsList.size() > 0) {
                        optApplyItem.notifyDataSetChanged(checkItemsList);
                        optApplyItem.setEditText(checkItemsList.get(0).getPickerViewText());
                        // The first check item is applied without any user action, so the form is
                        // set up as soon as the list arrives.
                        checkType = Integer.parseInt(checkItemsList.get(0).getDictValue());
                        showInitView(checkType);

                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                // `fddataList` serves both requests, since only one of the two titles is active at
                // a time.
                case R.id.get_data_fd:
                case R.id.get_data_jz:
                    //幅段 , 浇筑类型
                    fddataList.clear();
                    fddataList.addAll((Collection<? extends DaiylTypeBean>) mBaseResult.getData());
                    if (fddataList.size() > 0) {
                        optItemFd.notifyDataSetChanged(fddataList);
                        // The picker opens right after loading, so each tap fetches and then shows
                        // the latest options.
                        optItemFd.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_data_ld:
                    //路段
                    lddataList.clear();
                    lddataList.addAll((Collection<? extends DaiylTypeBean>) mBaseResult.getData());
                    if (lddataList.size() > 0) {
                        optItemLd.notifyDataSetChanged(lddataList);
                        optItemLd.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_data_qw:
                    //区位
                    qwdataList.clear();
                    qwdataList.addAll((Collection<? extends DaiylTypeBean>) mBaseResult.getData());
                    if (qwdataList.size() > 0) {
                        optIemQw.notifyDataSetChanged(qwdataList);
                        optIemQw.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_cons_qw:
                    //施工工序跟材料
                    sgdataList.clear();
                    sgdataList.addAll((Collection<? extends DaiylTypeBean>) mBaseResult.getData());
                    if (sgdataList.size() > 0) {
                        optItemGx.notifyDataSetChanged(sgdataList);
                        optItemGx.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_daily_tender:
                    //标段
                    tenderBeans.clear();
                    tenderBeans.addAll((Collection<? extends RcgkTenderBean>) mBaseResult.getData());
                    if (tenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.add_check_save:
                    // Shows the success tip only after a code 0 reply to the save request.
                    showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    break;
            }
        }
    }

    /**
     * A failed request shows the server message as a toast; the form and its lists are left
     * unchanged.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult mBaseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, mBaseResult.getMsg());
    }
}
