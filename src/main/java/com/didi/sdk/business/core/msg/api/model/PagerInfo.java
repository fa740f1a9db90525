/*
 * Maps one message-list answer, holding the messages and the tab list, each read by Gson from its
 * JSON name.
 */
package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the home message list, with the tabs of the list. */
public class PagerInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        /**
         * Gson fills mList from the "list" key, not from the field name; mTabDatas works the same
         * way with "tabs".
         */
        @SerializedName("list")
        public List<HomeMsg> mList;
        @SerializedName("tabs")
        public List<TabData> mTabDatas;
    }

    public static class TabData {
        public int type;
        public String name;
    }
}
