/*
 * Shows the details of one material record whose list item arrives in the launching intent's
 * extras under "bean". init sets the toolbar title from that item's material type name, shows
 * progress and asks MaterialLogic for the full record, tagging the request with
 * R.id.get_gcwl_wuliao_detail. onSuccessResponse matches that tag and fills each SuperTextView row
 * from the returned detail bean, hiding rows whose value is null or empty. setTitleName uses the
 * titleBuilder that initToolbar creates, so it throws NullPointerException if called before
 * initToolbar.
 */
package com.alvivik.szwh.ui.home.engineering;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlListBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlWuliaoDetailBean;
import com.alvivik.szwh.ui.logic.MaterialLogic;

import java.util.List;

/**
 * 物料--详情
 */
public class GcwlDetailActivity extends BaseWisdomSiteActivity {

    /**
     * Created in initToolbar and reused by every setTitleName call.
     */
    private BaseActivity.TitleBuilder titleBuilder;
    @BindView(R.id.stv_num)
    SuperTextView stvNum;
    @BindView(R.id.stv_type)
    SuperTextView stvType;
    @BindView(R.id.stv_tender)
    SuperTextView stvTender;
    @BindView(R.id.stv_guige)
    SuperTextView stvGuige;
    @BindView(R.id.stv_warehouse)
    SuperTextView stvWareHouse;
    @BindView(R.id.stv_gys)
    SuperTextView stvGys;
    @BindView(R.id.stv_source)
    SuperTextView stvSource;
    @BindView(R.id.stv_car)
    SuperTextView stvCar;
    @BindView(R.id.stv_in_weight)
    SuperTextView stvInWeight;
    @BindView(R.id.stv_out_weight)
    SuperTextView stvOutWeight;
    @BindView(R.id.stv_total_weight)
    SuperTextView stvTotalWeight;
    @BindView(R.id.stv_in_time)
    SuperTextView stvInTime;
    @BindView(R.id.stv_out_time)
    SuperTextView stvOutTime;
    @BindView(R.id.stv_stock_in_time)
    SuperTextView stvStockInTime;
    @BindView(R.id.stv_stock_person)
    SuperTextView stvStockPerson;
    @BindView(R.id.stv_check_person)
    SuperTextView stvCheckPerson;
    @BindView(R.id.stv_check_num)
    SuperTextView stvCheckNum;
    @BindView(R.id.stv_check_project)
    SuperTextView stvCheckProject;

    private MaterialLogic materialLogic;
    /**
     * The list item from the intent; only its id, stockType and materialTypeName are read here.
     */
    private GcwlListBean bean;

    @Override
    public void init() {
        // Keeps the logic returned by registLogic so the request below can be sent through it.
        materialLogic = registLogic(new MaterialLogic(this, this));
        // The intent must carry extras with a "bean" entry; without it, bean is null and the title
        // check below throws.
        bean = (GcwlListBean) getIntent().getExtras().getSerializable("bean");

        if (TextUtils.isEmpty(bean.materialTypeName)) {
            setTitleName("详情");
        } else {
            setTitleName(bean.materialTypeName);
        }

        showProgress();
        // The id passed last is the tag that onSuccessResponse compares with msg.what to recognise
        // this reply.
        materialLogic.getGcwlWuliaoDetail(bean.stockType, bean.id, R.id.get_gcwl_wuliao_detail);
    }

    @Override
    protected void afterReLoginAction(List<Integer> failureCodes) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_gcwl_detail;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // The cast runs before the tag check, so every success message reaching this screen must
        // carry a BaseResult in obj.
        BaseResult res = (BaseResult) msg.obj;
        if (msg.what == R.id.get_gcwl_wuliao_detail) {
            // This local bean hides the field of the same name; from here on, bean is the fetched
            // detail, not the list item.
            GcwlWuliaoDetailBean bean = (GcwlWuliaoDetailBean) res.getData();
            if (bean != null) {
                //编号
                setValue(stvNum, bean.batch);
                //物料类型
                setValue(stvType, bean.materialTypeName);
                //标段
                setValue(stvTender, bean.tenderName);
                //规格型号
                setValue(stvGuige, bean.model);
                //仓库
                setValue(stvWareHouse, bean.warehouseName);
                //供应商
                setValue(stvGys, bean.supplierName);
                //货源产地
                setValue(stvSource, bean.sourceArea);
                //车牌号
                setValue(stvCar, bean.carNumber);
                // The unit is appended directly to each weight; for example, a weight of 12.5 with
                // unit "t" shows as "12.5t", and with no unit it shows as "12.5".
                String unit = TextUtils.isEmpty(bean.measureUnit) ? "" : bean.measureUnit;
                //进场重量
                if (bean.jcWeight == null) {
                    // A null weight hides the row, because concatenation would otherwise print the
                    // text "null".
                    stvInWeight.setVisibility(View.GONE);
                } else {
                    stvInWeight.setRightString(bean.jcWeight + unit);
                }
                //出场重量
                if (bean.ccWeight == null) {
                    stvOutWeight.setVisibility(View.GONE);
                } else {
                    stvOutWeight.setRightString(bean.ccWeight + unit);
                }
                //总重量
                if (bean.net == null) {
                    stvTotalWeight.setVisibility(View.GONE);
                } else {
                    stvTotalWeight.setRightString(bean.net + unit);
                }
                //进场时间
                setValue(stvInTime, bean.jcTime);
                //出场时间
                setValue(stvOutTime, bean.ccTime);
                //入库时间
                setValue(stvStockInTime, bean.inwarehsTime);
                //入库员
                setValue(stvStockPerson, bean.rkr);
                //检测员
                setValue(stvCheckPerson, bean.jcr);
                //检测次数
                if (TextUtils.isEmpty(bean.jcCount + "")) {
                    stvCheckNum.setVisibility(View.GONE);
                } else {
                    // Shows the count followed by 次; for example, a count of 3 shows as "3次".
                    stvCheckNum.setRightString(bean.jcCount + "次");
                }
                //检测项目
                setValue(stvCheckProject, bean.jcx);
            }
        }
    }

    /**
     * Hides the row for a null or empty value and otherwise puts the value on its right side.
     * Nothing in this class makes a hidden row visible again.
     */
    public void setValue(SuperTextView stv, String value) {
        if (TextUtils.isEmpty(value)) {
            stv.setVisibility(View.GONE);
        } else {
            stv.setRightString(value);
        }
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    /**
     * Sets the title, turns on the toolbar and back button, and builds them in one chained call.
     */
    public void setTitleName(String titleName) {
        titleBuilder.setTitle(titleName)
                .setShowToolbar(true).setShowBackEnable(true)
                .build();
    }
}
