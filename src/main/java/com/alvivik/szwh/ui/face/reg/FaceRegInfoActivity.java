/*
 * Shows the signed-in user's registered face photo and profile details, and lets the user turn the
 * face AI feature off. `init` sends a request tagged `face_reg_info` and fills the profile rows
 * from the stored `UserBean`. Replies come to `onSuccessResponse`, keyed by the request ID in
 * `msg.what`. When opened with from_page "FaceRegSuccessActivity", the reply also stores the face
 * user ID and posts `event_face_reg_finish`, which closes `FaceDescriptionActivity`. Turning the
 * feature off goes through a confirm dialog, an update request tagged `face_open_close`, and then
 * a saved `faceFlag` change plus an `event_face_close` broadcast.
 */
package com.alvivik.szwh.ui.face.reg;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.bean.FaceRegInfoBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.logic.TongyiLogic;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FaceRegInfoActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.user_head_iv)
    CircleImageView cvHead;
    @BindView(R.id.stv_data)
    SuperTextView stvData;
    @BindView(R.id.stv_relation)
    SuperTextView stvRelation;
    @BindView(R.id.stv_user)
    SuperTextView stvUser;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.text_close_ai)
    TextView tvCloseAi;

    private TongyiLogic tongyiLogic;
    private LoginLogic loginLogic;
    /**
     * Set from the "from_page" extra and may be null when no extra was passed; the `equals` check
     * below handles null.
     */
    private String fromPage = "";
    /**
     * Filled from the face info reply; the close request is only sent once it is non-empty.
     */
    private List<FaceRegInfoBean> list = new ArrayList<>();
    /**
     * Stays null unless the stored login info is a `UserBean`.
     */
    private UserBean userBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face_reg_info;
    }

    @Override
    public void init() {
        loginLogic = registLogic(new LoginLogic(mContext, this));
        tongyiLogic = registLogic(new TongyiLogic(mContext, this));
        fromPage = getIntent().getStringExtra("from_page");
        // The progress indicator is shown before the request, whose reply arrives later in
        // `onSuccessResponse`.
        showProgress();
        tongyiLogic.getUserFaceInfo("zhgd", R.id.face_reg_info);
        stvData.setLeftTextIsBold(true);
        stvRelation.setRightTextIsBold(true);
        stvUser.setRightTextIsBold(true);
        stvPhone.setRightTextIsBold(true);

        Object userInfoBean = BaseInfoSP.getInstance().getValueByKey(
                mContext, Constants.SP_KEY_LOGIN_USER_INFO);
        // If nothing is stored under the login key, or it has another type, the name and phone
        // rows keep their layout defaults.
        if (userInfoBean instanceof UserBean) {
            userBean = (UserBean) userInfoBean;
            stvRelation.setRightString(TextUtils.isEmpty(userBean.getUsername()) ?
                    "" : userBean.getUsername());
            stvUser.setRightString(TextUtils.isEmpty(userBean.getFullname()) ?
                    "" : userBean.getFullname());
            if (TextUtils.isEmpty(userBean.getMobile())) {
                stvPhone.setRightString("");
            } else {
                String phone = userBean.getMobile();
                // Masks the mobile number by keeping chars 0-2 and 7-10, e.g. "13812345678" →
                // "138****5678". It assumes at least 11 characters; a shorter non-empty value
                // throws.
                stvPhone.setRightString(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            }
        }

        tvCloseAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog's sure and cancel buttons are handled by the listeners
                // registered just below.
                showDialogTip("确定要关闭人脸AI功能?", false, null, false);
            }
        });
        // Cancelling the dialog closes this screen.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                finish();
            }
        });
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {
                // Without loaded face info the sure button does nothing; otherwise it asks the
                // server to set `faceFlag` to "0" for system code "zhgd".
                if (list.size() > 0) {
                    showProgress();
                    Map<String, Object> params = new HashMap<>();
                    params.put("faceFlag", "0");
                    params.put("sysCode", "zhgd");
                    tongyiLogic.updateUserInfo(params, R.id.face_open_close);
                }
            }
        });
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // The base class handles the reply first; only result code 0 is handled here, and other
        // codes fall through silently.
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.face_reg_info:
                    /*获取用户人脸信息*/
                    if ("FaceRegSuccessActivity".equals(fromPage)) {
                        // The reply data is cast unchecked to a list of `FaceRegInfoBean`; only
                        // its first entry is used, for the photo and the face user ID.
                        list.addAll((List<FaceRegInfoBean>) result.getData());
                        Picasso.with(mContext).load(list.get(0).face)
                                .error(R.mipmap.icon_user_header)
                                .placeholder(R.drawable.icon_photo_placeholder).into(cvHead);
                        // The numeric face user ID is turned into a string by concatenation and
                        // saved back into the stored user record.
                        userBean.setFaceId("" + list.get(0).faceUserId);
                        BaseInfoSP.getInstance().saveInfo(
                                mContext, Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                        MsgBean eventMsg = new MsgBean();
                        eventMsg.setMsgId(R.id.event_face_reg_finish);
                        eventMsg.setContent(list.get(0).faceUserId + "");
                        EventBus.getDefault().post(eventMsg);
                        // After the face is bound, asks `LoginLogic` about "BIND_FACE_ITEM",
                        // tagged with the `get_party_score` request ID.
                        loginLogic.activityIsExist("BIND_FACE_ITEM", R.id.get_party_score);
                    } else {
                        list.addAll((List<FaceRegInfoBean>) result.getData());
                        Picasso.with(mContext).load(list.get(0).face)
                                .error(R.mipmap.icon_user_header)
                                .placeholder(R.drawable.icon_photo_placeholder).into(cvHead);
                    }
                    break;
                case R.id.face_open_close:
                    /*关闭人脸状态*/
                    userBean.setFaceFlag("null");
                    BaseInfoSP.getInstance().saveInfo(
                            mContext, Constants.SP_KEY_LOGIN_USER_INFO, userBean);
                    MsgBean eventMsg = new MsgBean();
                    eventMsg.setMsgId(R.id.event_face_close);
                    // Other screens subscribed to `event_face_close` learn that face AI is now
                    // off.
                    EventBus.getDefault().post(eventMsg);
                    showDialogTip("成功关闭人脸AI功能！", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("AI人脸注册")
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgIdList) {

    }
}
