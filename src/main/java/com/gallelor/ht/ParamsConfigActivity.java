/*
 * Shows and edits a set of configuration values kept in a private SharedPreferences file. Nothing
 * is loaded until READ_PHONE_STATE is granted; then loadNetWorkConfiguration stores the telephony
 * device id if none is saved yet, fills each field from its stored value or a string-resource
 * default, and wires the switch and the two buttons. The switch decides whether the public address
 * and port fields can be edited. The done button writes every field back in one commit and closes
 * the screen, discard closes without saving, and denying the permission also closes it.
 */
package com.gallelor.ht;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.gallelor.base.BaseDeviceActivity;
import com.gallelor.util.TestHammerUtils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.util.AppUtil;

import java.util.List;

public class ParamsConfigActivity extends BaseDeviceActivity {
    /**
     * These input fields are bound only inside loadNetWorkConfiguration, so they stay null until
     * the permission is granted; the done handler reads all of them.
     */
    EditText    dwbh_edit;
    EditText    sbbh_edit;
    EditText    sgzh_edit;
    EditText    sjsc_edit;
    EditText    public_ip_edit;
    EditText    public_port_edit;
    EditText    local_ip_edit;
    EditText    local_port_edit;
    EditText    super_ip_edit;
    EditText    super_port_edit;
    /**
     * Its checked state is saved under the network-enable key and controls whether the public
     * address and port fields are enabled.
     */
    private Switch isNetWorkEnable;

    private static final String TAG = "ParamsConfigActivity";

    @Override
    public int getLayoutID() {
        return R.layout.activity_params_config;
    }

    @Override
    public void init() {
        // grantPermission is the only path to loadNetWorkConfiguration, so views are bound and
        // listeners attached only after the user allows the permission; denyPermission closes the
        // screen instead.
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            }

            @Override
            public void denyPermission() {
                finish();
            }

            @Override
            public void grantPermission() {
                loadNetWorkConfiguration();
            }
        });
    }


    private void loadNetWorkConfiguration() {
        // The done handler opens the same preference file name, so this load and the later save
        // read and write one store.
        SharedPreferences prefs = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, MODE_PRIVATE);
        String deviceId = prefs.getString(TestHammerUtils.PREFERENCE_DEVICE_ID_KEY,null);
        // The telephony id is read only when no id is stored (null or empty). This call is why
        // READ_PHONE_STATE is requested before loading, and once an id is saved, later visits
        // reuse it without asking TelephonyManager again.
        if( TextUtils.isEmpty(deviceId) ){
            Log.d(TAG, "no record,only save IMEI");
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            Log.d(TAG, "get deviceId:"+deviceId);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(TestHammerUtils.PREFERENCE_DEVICE_ID_KEY, deviceId);
            // commit writes synchronously, so the id is stored before the remaining fields are
            // loaded.
            editor.commit();
        }


        // The stored flag defaults to false when the key is absent, so on first use the public
        // address fields start disabled.
        boolean isEnable = prefs.getBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY,false);
        isNetWorkEnable = findViewById(R.id.switch_internet_transfer);
        isNetWorkEnable.setChecked(isEnable);

        String tmp = prefs.getString(TestHammerUtils.PREFERENCE_SBBH_KEY,"");
        sbbh_edit = findViewById(R.id.sbbh_edit);
        // Each text field follows this pattern: the stored value, or the string-resource default
        // if it is empty. Because save stores text exactly as typed, a field cleared and saved as
        // "" shows the default again on the next visit.
        tmp = TextUtils.isEmpty(tmp) ? getString(R.string.default_sbbh) : tmp;
        sbbh_edit.setText(tmp);

        tmp = prefs.getString(TestHammerUtils.PREFERENCE_SGZH_KEY,"");
        sgzh_edit = (EditText)findViewById(R.id.sgzh_edit);
        tmp = TextUtils.isEmpty(tmp) ? getString(R.string.default_sgzh) : tmp;
        sgzh_edit.setText(tmp);

        tmp = prefs.getString(TestHammerUtils.PREFERENCE_DWBH_KEY,"");
        dwbh_edit = findViewById(R.id.dwbh_editx);
        tmp = TextUtils.isEmpty(tmp) ? getString(R.string.default_dwbh) : tmp;
        dwbh_edit.setText(tmp);

        tmp = prefs.getString(TestHammerUtils.PREFERENCE_SJSC_KEY,"");
        sjsc_edit = (EditText)findViewById(R.id.sjsc_edit);
        tmp = TextUtils.isEmpty(tmp) ? getString(R.string.default_sjsc) : tmp;
        sjsc_edit.setText(tmp);

        String public_ip = prefs.getString(TestHammerUtils.PREFERENCE_PUBLIC_IP_KEY,"");
        String public_port = prefs.getString(TestHammerUtils.PREFERENCE_PUBLIC_PORT_KEY,"");
        public_ip = TextUtils.isEmpty(public_ip) ? getString(R.string.default_public_ipaddress) : public_ip;
        public_port = TextUtils.isEmpty(public_port) ? getString(R.string.default_public_port) : public_port;
        String public_tmp = public_ip + ":" +public_port;
        public_ip_edit = (EditText)findViewById(R.id.public_ip_edit);
        public_ip_edit.setText(public_ip);
        // The initial enabled state is copied from the switch here because the change listener is
        // attached later and only reacts to later toggles.
        public_ip_edit.setEnabled(isNetWorkEnable.isChecked());
        public_port_edit = (EditText)findViewById(R.id.public_port_edit);
        public_port_edit.setText(public_port);
        public_port_edit.setEnabled(isNetWorkEnable.isChecked());

        // Unlike the public pair, the local and super address fields are never disabled by the
        // switch.
        String local_ip = prefs.getString(TestHammerUtils.PREFERENCE_LOCAL_IP_KEY,"");
        String local_port = prefs.getString(TestHammerUtils.PREFERENCE_LOCAL_PORT_KEY,"");
        local_ip = TextUtils.isEmpty(local_ip) ? getString(R.string.default_local_ipaddress) : local_ip;
        local_port = TextUtils.isEmpty(local_port) ? getString(R.string.default_local_port) : local_port;
        local_ip_edit = (EditText)findViewById(R.id.local_ip_edit);
        local_ip_edit.setText(local_ip);
        local_port_edit = (EditText)findViewById(R.id.local_port_edit);
        local_port_edit.setText(local_port);


        String super_ip = prefs.getString(TestHammerUtils.PREFERENCE_SUPER_IP_KEY,"");
        String super_port= prefs.getString(TestHammerUtils.PREFERENCE_SUPER_PORT_KEY,"");
        super_ip = TextUtils.isEmpty(super_ip) ? getString(R.string.default_super_ipaddress) : super_ip;
        super_port = TextUtils.isEmpty(super_port) ? getString(R.string.default_super_port) : super_port;
        super_ip_edit = (EditText)findViewById(R.id.super_ip_edit);
        super_ip_edit.setText(super_ip);
        super_port_edit = (EditText)findViewById(R.id.super_port_edit);
        super_port_edit.setText(super_port);

        // Registered after setChecked, so loading the stored state does not fire it; each later
        // toggle enables or disables both public fields together.
        isNetWorkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                public_ip_edit.setEnabled(isChecked);
                public_port_edit.setEnabled(isChecked);
            }
        });



        // Discard closes the screen without touching the preference file, so any edits are lost.
        findViewById(R.id.edcp_discard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.edcp_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, MODE_PRIVATE);
                // Now actually update the input settings with the updated values
                SharedPreferences.Editor editor = prefs.edit();
                // The switch state is written first, but it does not change which fields are saved
                // below.
                editor.putBoolean(TestHammerUtils.PREFERENCE_NETWORK_ENABLE_KEY, isNetWorkEnable.isChecked());
                if( isNetWorkEnable.isChecked()){
                }

                // Every field is saved exactly as shown, including the public fields while they
                // are disabled and any empty strings.
                editor.putString(TestHammerUtils.PREFERENCE_DWBH_KEY, dwbh_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_SBBH_KEY, sbbh_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_SGZH_KEY, sgzh_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_SJSC_KEY, sjsc_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_PUBLIC_IP_KEY, public_ip_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_PUBLIC_PORT_KEY, public_port_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_LOCAL_IP_KEY, local_ip_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_LOCAL_PORT_KEY, local_port_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_SUPER_IP_KEY, super_ip_edit.getText().toString());
                editor.putString(TestHammerUtils.PREFERENCE_SUPER_PORT_KEY, super_port_edit.getText().toString());

                // All values go out in one synchronous commit before the toast and finish, so the
                // settings are stored before the screen closes.
                editor.commit();
                AppUtil.toast(mContext,"保存成功");
                finish();
            }
        });

    }

    @Override
    protected void initToolbar() {
        // Sets the toolbar title and turns on the back button.
        new BaseActivity.TitleBuilder(mContext).setTitle("参数配置").setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * Both hooks are left empty on this screen.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    protected void onInvalidToken() {

    }
}
