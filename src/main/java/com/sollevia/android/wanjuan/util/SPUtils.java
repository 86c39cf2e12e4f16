/*
 * Wraps one private SharedPreferences file behind a single instance. Values are saved and read by
 * key; lists are stored as Gson JSON strings.
 */
package com.sollevia.android.wanjuan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.sollevia.android.wanjuan.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class SPUtils {

    private static final String SP = "XMGGL_SP";
    private static SPUtils instance = new SPUtils();
    private static SharedPreferences mSp = null;
    private SPUtils() {
    }

    public static SPUtils getInstance() {
        // The preferences file is opened on the first getInstance call. Since the constructor is
        // private, mSp is set before any instance method can run.
        if (mSp == null) {
            mSp = AppApplication.getContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * 保存key
     */
    public void save(String key, Object data) {
        // Only String, Boolean and Integer are stored; data of any other type, or null, is ignored
        // with no error.
        if (data instanceof String) {
            mSp.edit().putString(key, (String) data).apply();
        } else if (data instanceof Boolean) {
            mSp.edit().putBoolean(key, (Boolean)data).apply();
        } else if(data instanceof Integer){
            mSp.edit().putInt(key, (int)data).apply();
        }
    }

    /**
     * 获取String
     */
    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    /**
     * 获取bool
     */
    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    /**
     * 获取int
     */
    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    /**
     * key & value
     */
    public <T> void setDataList(String key, List<T> datas) {
        // A null or empty list is not written, so any list saved earlier under the key stays in
        // place.
        if (null == datas || datas.size() <= 0){
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datas);
        mSp.edit().clear();
        mSp.edit().putString(key, strJson).apply();
    }

    /**
     * get key
     */
    public <T> List<T> getDataList(Class<T> cls, String key) {
        List<T> datas = new ArrayList<>();
        String strJson = mSp.getString(key, null);
        // A missing key gives a new empty list, not null.
        if (null == strJson) {
            return datas;
        }
        Gson gson = new Gson();
        // Builds the type ArrayList of cls, so Gson creates elements of that class instead of
        // generic maps.
        datas = gson.fromJson(strJson, $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, cls));
        return datas;
    }
}
