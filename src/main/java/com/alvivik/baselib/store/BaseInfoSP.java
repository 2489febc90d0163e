/*
 * Stores Serializable objects in one private SharedPreferences file. saveInfo uses Java
 * serialization and stores the bytes as Base64 text, and getValueByKey reverses it. Any failure is
 * logged and ends as a no-op or a null result.
 */
package com.alvivik.baselib.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地保存登录信息（token、用户、当前项目等）：对象序列化后以 Base64 存进 SharedPreferences，
 * 取出时反序列化，取不到或读失败时返回 null。
 */
public class BaseInfoSP {

    private static final String SP_NAME = "base_info_sp";
    private static final String TAG = "BaseInfoSP";
    private static volatile BaseInfoSP instance;

    private BaseInfoSP() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static BaseInfoSP getInstance() {
        if (instance == null) {
            synchronized (BaseInfoSP.class) {
                if (instance == null) {
                    instance = new BaseInfoSP();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        // Uses the application context, so any page context can be passed in; every call opens the
        // same named file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存一个可序列化的对象；传 null 等于删除
     */
    public void saveInfo(Context context, String key, Object value) {
        if (value == null) {
            removeInfo(context, key);
            return;
        }
        // A value that is not Serializable is logged and ignored, leaving any earlier value under
        // the key in place.
        if (!(value instanceof Serializable)) {
            Log.e(TAG, "not serializable: " + key + " " + value.getClass().getName());
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP matches the flag used when decoding; apply updates memory at once and writes
            // to disk asynchronously.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            Log.e(TAG, "save " + key + " failed: " + e);
        }
    }

    public Object getValueByKey(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Returns the raw object for the caller to cast; data saved from a class whose
            // serialized form has since changed fails here and yields null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "read " + key + " failed: " + e);
            return null;
        }
    }

    public void removeInfo(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
