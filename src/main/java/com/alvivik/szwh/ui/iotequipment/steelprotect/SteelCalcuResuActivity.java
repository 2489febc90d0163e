/*
 * Shows the calculation result of one steel-cover component record received through the launching
 * intent and lets the user save it. init fills the option rows from the record, totals the
 * measuring points across all survey areas, and hides the action buttons for records that are
 * already finished. Submit marks the record with state flag 2 and sends it through SteelLogic. The
 * reply comes back in onSuccessResponse, keyed by the id passed with the request.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钢筋保护层 页面
 *
 */
public class SteelCalcuResuActivity extends BaseWisdomSiteActivity {
	@BindView(R.id.option_report_gjname)
	OptionLayout optiongjname;
	@BindView(R.id.option_gj_name)
	OptionLayout optionGjname;
	@BindView(R.id.option_report_recordno)
	OptionLayout optionrecordNo;
	@BindView(R.id.option_report_point)
	OptionLayout optionpoint;
	@BindView(R.id.option_report_jcmname)
	OptionLayout optionjcmname;
	@BindView(R.id.option_report_allow)
	OptionLayout optionAllow;
	@BindView(R.id.option_report_rate)
	OptionLayout optionRate;
	@BindView(R.id.layout_action)
	LinearLayout actionLayout;

	/**
	 * Registered in init; its requests report back through onSuccessResponse with msg.what set to
	 * the id passed with each call.
	 */
	private SteelLogic steelLogic;
	/**
	 * Stays null when the intent carries no extra, so saving or requesting a report before a
	 * record arrives would fail.
	 */
	private SteelProtectBean calculateBean;
	/**
	 * Created in initToolbar; setTitleName builds on it, so it must exist before any title change.
	 */
	private BaseActivity.TitleBuilder builder;

	@Override
	public int getLayoutID() {
		return R.layout.activity_steel_calcuresu;
	}

	@Override
	public void init() {
		steelLogic = registLogic(new SteelLogic(this, mContext));
		if (getIntent() != null && getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
			calculateBean = (SteelProtectBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
			if (null != calculateBean) {
				// An empty value shows a single space, the same text the reset button writes.
				optionGjname.setEditText(TextUtils.isEmpty(calculateBean.getComponentType()) ? " " : calculateBean.getComponentType());
				optionrecordNo.setEditText(TextUtils.isEmpty(calculateBean.getComponentNo()) ? " " : calculateBean.getComponentNo());

				// The survey area list itself is assumed non-null. Example: areas with 3 points, 4
				// points and a null point list give a total of 7. An empty list leaves the point
				// row untouched.
				if (calculateBean.getSurveyAreaList().size() > 0) {
					int sum = 0;
					for (int i = 0; i < calculateBean.getSurveyAreaList().size(); i++) {
						if (null != calculateBean.getSurveyAreaList().get(i).getMeasuringPointList()) {
							sum += calculateBean.getSurveyAreaList().get(i).getMeasuringPointList().size();
						}
					}
					optionpoint.setEditText(sum+"");
				}
				optionAllow.setEditText(TextUtils.isEmpty(calculateBean.getAllowableDeviation()) ? "" : calculateBean.getAllowableDeviation());
				optionRate.setEditText(TextUtils.isEmpty(calculateBean.getPassRate()) ? "" : calculateBean.getPassRate());

				// A record is read-only when its stateFlag is above 2 or its status is "2". For
				// example, stateFlag 3 with status "1" still shows 计算详情 and hides the buttons.
				if (calculateBean.getStateFlag() > 2 || "2".equals(calculateBean.getStatus())) {
					setTitleName("计算详情");
					actionLayout.setVisibility(View.GONE);
				}
			}
		}

		setCancelOnClickListener(new OnCancelListener() {
			@Override
			public void onCancelClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 请求生成PDF接口
	 */
	private void reportDetail() {
		// The reply carries the get_report_pdf id, which onSuccessResponse does not handle.
		showProgress();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("componentId", calculateBean.getId());
		map.put("type", "1");
		steelLogic.reportDetail(map, R.id.get_report_pdf);
	}

	private void saveCalcuResu() {
		showProgress();
		// The flag is changed on the shared bean before the request, so it stays 2 even if saving
		// fails.
		calculateBean.setStateFlag(2);
		steelLogic.editComponet(calculateBean, R.id.save_calcute_resu);
	}

	@Override
	protected void initToolbar() {
		builder = new BaseActivity.TitleBuilder(mContext);
		setTitleName("计算");
	}

	private void setTitleName(String titleStr) {
		builder.setTitle(titleStr).setShowToolbar(true).setShowBackEnable(true).build();
	}

	@OnClick({
			R.id.text_onsite_cache, R.id.text_onsite_submit, R.id.text_onsite_reset
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.text_onsite_cache:
				finish();
				break;
			case R.id.text_onsite_submit:
				// Saving proceeds only when isFastClick returns true.
				if (ClickEffectUtil.isFastClick()) {
					saveCalcuResu();
				}
				break;
			case R.id.text_onsite_reset:
				// Only the displayed text is cleared; calculateBean keeps its values, so a later
				// submit still sends the original data.
				optionGjname.setEditText(" ");
				optionrecordNo.setEditText(" ");
				optionpoint.setEditText(" ");
				optionAllow.setEditText(" ");
				optionRate.setEditText(" ");
				break;
		}
	}

	@Override
	public void onSuccessResponse(Message msg) {
		super.onSuccessResponse(msg);
		BaseResult result = (BaseResult) msg.obj;
		// Non-zero result codes are ignored here, and only the save reply shows the success
		// dialog.
		if (result.getCode() == 0) {
			switch (msg.what) {

				case R.id.save_calcute_resu:
					showDialogTip("保存成功", true, mContext.getResources().getDrawable(R.mipmap.icon_submit_success), false);
					break;
			}
		}
	}

	/**
	 * No requests are retried after a re-login.
	 */
	@Override
	protected void afterReLoginAction(List<Integer> list) {

	}

}
