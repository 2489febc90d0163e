/*
 * Lets the user pick one expert opinion from a server-supplied list, or type a custom one, and
 * returns the choice to the calling screen. init reads the module name and type from either a
 * WarningInfoBean or a ScheduleBean extra and requests the opinions. It also wires up the list, a
 * hidden free-text footer and the submit button. onSuccessResponse fills the shared suggestBeans
 * list, appends a local "其他" entry and preselects one item from the zhuanjiayijianid or note
 * extras. Item clicks keep one entry checked and show the footer only for the last entry; submit
 * reads the checked entry and finishes with it as the result.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.warning.adapter.SuggestAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专家意见处理
 */

public class DealWithSuggestActivity extends BaseRoadConstructionActivity {

    /**
     * These views are not assigned in this class, and init dereferences them, so they must be set
     * before init runs.
     */
    SuperRecyclerView superRecyclerView;
    TextView textSubmit;
    LinearLayout submit;
    private WarningLogic warningLogic;
    /**
     * This is the same list object passed to SuggestAdapter, so it is cleared and refilled in
     * place rather than replaced; after a response its last element is the appended "其他" entry.
     */
    private List<SuggestBean> suggestBeans = new ArrayList<>();
    private SuggestAdapter suggestAdapter;
    private EditText editText;
    /**
     * Entry chosen by submit and sent back as the result; it stays null until a checked entry is
     * found.
     */
    private SuggestBean suggestBean;
    private TextView textShowInput;
    private InputFilter inputFilter;
    private View footView;
    private WarningInfoBean warningInfoBean;
    /**
     * Preselection hints from the launching intent: an opinion id to check, or free text to
     * prefill under "其他". getStringExtra returns null when the extra is absent, which
     * TextUtils.isEmpty treats the same as empty.
     */
    private String zhuanjiayijianid = "";
    private String note = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_dealwith_suggest;
    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(mContext, this));
        submit.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // A WarningInfoBean takes precedence; only without it are the request parameters taken
            // from the ScheduleBean extra.
            warningInfoBean = (WarningInfoBean) getIntent().getSerializableExtra("WarnInfoBean");
            zhuanjiayijianid = getIntent().getStringExtra("zhuanjiayijianid");
            note = getIntent().getStringExtra("note");
            if (warningInfoBean != null) {
                // The reply arrives in onSuccessResponse tagged with R.id.get_expertise.
                getZhuanjiayijian(warningInfoBean.getModulename(), warningInfoBean.getType());
            } else {
                ScheduleBean scheduleBean = (ScheduleBean) getIntent().getSerializableExtra("ScheduleBean");
                getZhuanjiayijian(scheduleBean.getModulename(), scheduleBean.getType());
            }
        }
        // Footer with the free-text field for the "其他" entry; it is inflated without a parent and
        // stays hidden until that entry is chosen or a note is prefilled.
        footView = LayoutInflater.from(mContext).inflate(R.layout.road_feed_back, null);
        footView.setVisibility(View.GONE);
        editText = footView.findViewById(R.id.edit_feedback);
        editText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textShowInput = footView.findViewById(R.id.tv_show_input);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        suggestAdapter = new SuggestAdapter(mContext, suggestBeans);
        // Added as the adapter footer so it scrolls below the last opinion.
        suggestAdapter.addFooterView(footView);
        superRecyclerView.setAdapter(suggestAdapter);
        suggestAdapter.notifyDataSetChanged();
        suggestAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // Single selection: the clicked entry is checked and every other one cleared.
                // Adapter positions run one ahead of list indexes, so position 1 selects index 0.
                if (view.getId() == R.id.text_suggest_item) {
                    for (int i = 0; i < suggestBeans.size(); i++) {
                        if (i == position - 1) {
                            if (!suggestBeans.get(i).isChecked()) {
                                suggestBeans.get(i).setChecked(true);
                            }
                        } else {
                            suggestBeans.get(i).setChecked(false);
                        }
                    }
                    suggestAdapter.notifyDataSetChanged();
                    // A position equal to the list size is the last entry, the appended "其他". For
                    // example, with three server opinions plus "其他" the size is 4, and clicking
                    // position 4 shows the footer.
                    if (position == suggestBeans.size()) {
                        footView.setVisibility(View.VISIBLE);
                    } else {
                        footView.setVisibility(View.GONE);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the hint label only while the field is empty.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    textShowInput.setVisibility(View.VISIBLE);
                } else {
                    textShowInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // filterEmoji must run first because it is what creates inputFilter; setFilters replaces
        // any filters already set on the field.
        filterEmoji();
        editText.setFilters(new InputFilter[]{inputFilter});
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //解决scrollview嵌套edittext 滑动冲突，上下滑动
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // While a finger is down or moving, the list is told not to intercept, so
                    // vertical drags scroll the text field; on release the list gets its own
                    // scrolling back. Returning false lets the EditText still handle the event.
                    superRecyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    superRecyclerView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        textSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void getZhuanjiayijian(String modulename, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("modulename", modulename);
        params.put("type", type);
        warningLogic.getZhuanjiayijian(params, R.id.get_expertise);
    }

    /**
     * Builds the input filter that rejects inserted text containing any character outside the
     * class listed in the pattern (the pattern is a negated class).
     */
    private void filterEmoji() {
        inputFilter = new InputFilter() {
            Pattern emojiNew = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // find() looks for any one disallowed character in the inserted text. If there is
                // none, the method returns null, which keeps the insertion as typed; a match
                // returns an empty string, which drops the whole insertion, so a pasted word with
                // one disallowed character is discarded entirely.
                Matcher emojiMatcherNew = emojiNew.matcher(charSequence);
                if (!emojiMatcherNew.find()) {
                    return null;
                }
                return "";
            }
        };
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle(R.string.text_title_deal_with).setShowToolbar(true).setShowBackEnable().build();
    }

    /**
     * Does nothing while no opinions have loaded. Otherwise it takes the first checked entry. For
     * "其他" the typed text replaces the entry's detail and the entry is flagged as custom; an empty
     * field shows a toast and returns without finishing.
     */
    private void submit() {
        if (suggestBeans.size() > 0) {
            for (int i = 0; i < suggestBeans.size(); i++) {
                SuggestBean bean = suggestBeans.get(i);
                if (!bean.isChecked()) {
                    continue;
                } else {
                    if (bean.getDetail().equals("其他")) {
                        if (!TextUtils.isEmpty(editText.getText())) {
                            bean.setDetail(editText.getText().toString());
                            bean.setOther(true);
                        } else {
                            AppUtil.toast(mContext, "请输入自定义的专家意见");
                            return;
                        }
                    }
                    suggestBean = bean;
                    break;
                }
            }
            // If no entry is checked, the loop ends without setting suggestBean, so the result
            // carries whatever the field held before (null on a first submit). The entry goes back
            // under "SUGGESTBEAN" with RESULT_OK.
            Intent endIntent = new Intent();
            endIntent.putExtra("SUGGESTBEAN", suggestBean);
            setResult(RESULT_OK, endIntent);
            finish();
        }
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    protected void afterReLoginAction(List datas) {
        throw new AbstractMethodError();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.get_expertise) {
                //专家意见
                suggestBeans.clear();
                // Server opinions replace the previous list, then the local "其他" entry with id
                // "OTHER" is appended last, which matches the last-position rule in the click
                // listener.
                suggestBeans.addAll((List<SuggestBean>) result.getData());
                SuggestBean suggestBean = new SuggestBean();
                suggestBean.setId("OTHER");
                suggestBean.setDetail("其他");
                suggestBean.setChecked(false);
                suggestBeans.add(suggestBean);
                // An opinion id wins over a note. Each entry is checked only if its id matches,
                // and with no match the first entry is checked. Because "其他" has id "OTHER",
                // passing that id selects it.
                if (!TextUtils.isEmpty(zhuanjiayijianid)) {
                    boolean found = false;
                    for (int i = 0; i < suggestBeans.size(); i++) {
                        if (suggestBeans.get(i).getId().equals(zhuanjiayijianid)) {
                            suggestBeans.get(i).setChecked(true);
                            found = true;
                        } else {
                            suggestBeans.get(i).setChecked(false);
                        }
                    }
                    if (!found) {
                        suggestBeans.get(0).setChecked(true);
                    }
                } else if (!TextUtils.isEmpty(note)) {
                    // With only a note, the "其他" entry is checked through the local variable,
                    // which shadows the field of the same name. The note is put in the field with
                    // the cursor at its end.
                    suggestBean.setChecked(true);
                    editText.setText(note);
                    editText.setSelection(note.length());
                    footView.setVisibility(View.VISIBLE);
                } else {
                    suggestBeans.get(0).setChecked(true);
                }
                suggestAdapter.notifyDataSetChanged();
                // A size of 1 means the server returned no opinions and only "其他" remains, so the
                // footer is shown for direct entry.
                if (suggestBeans.size() == 1) {
                    footView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (msg.what == R.id.deal_with_expertise) {
            }
        }
    }

}
