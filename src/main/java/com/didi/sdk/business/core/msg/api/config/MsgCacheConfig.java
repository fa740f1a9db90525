/*
 * Stores each tab's last PagerInfo as Gson JSON in one SharedPreferences file, keyed by the tab
 * type written as a string.
 */
package com.didi.sdk.business.core.msg.api.config;

import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.google.gson.Gson;

/** The last page of each message tab, kept for when a refresh fails. */
public class MsgCacheConfig {
    private static final MsgCacheConfig INSTANCE = new MsgCacheConfig();

    private final Gson gson = new Gson();

    public static MsgCacheConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Fetched on every call rather than held; mode 0 is MODE_PRIVATE.
        return ContextProvider.getInstance().getAppContext().getSharedPreferences("hh_msg_cache", 0);
    }

    public PagerInfo getPagerInfo(int tabType) {
        String json = preferences().getString(String.valueOf(tabType), null);
        // With no saved entry this gives null; tab 3 reads the key "3".
        return json == null ? null : gson.fromJson(json, PagerInfo.class);
    }

    public void savePagerInfo(int tabType, PagerInfo info) {
        // Saving null puts a null string, which SharedPreferences treats as removing the key, so
        // the next read gives null; apply writes in the background.
        preferences().edit().putString(String.valueOf(tabType), info == null ? null : gson.toJson(info)).apply();
    }
}
