// Stand-in for the maker's HTTP-DNS library: which hosts it resolves and how long records hold.
package com.didiglobal.lolly.config;

import com.didiglobal.lolly.db.DBCacheType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DnsParam {
    public final boolean allow;
    public final List<String> blackHosts;
    public final List<String> preHosts;
    public final Map<String, Float> ipv6UrlMap;
    /** The shortest time, in seconds, that a record is kept. */
    public final int minTTL;
    public final DBCacheType dbCacheType;
    public final boolean extendTTL;
    public final boolean downgrade;
    public final int bufferTime;
    public final int bufferCount;

    private DnsParam(Builder b) {
        allow = b.allow;
        blackHosts = b.blackHosts;
        preHosts = b.preHosts;
        ipv6UrlMap = b.ipv6UrlMap;
        minTTL = b.minTTL;
        dbCacheType = b.dbCacheType;
        extendTTL = b.extendTTL;
        downgrade = b.downgrade;
        bufferTime = b.bufferTime;
        bufferCount = b.bufferCount;
    }

    public static class Builder {
        private boolean allow;
        private List<String> blackHosts = new ArrayList<>();
        private List<String> preHosts = new ArrayList<>();
        private Map<String, Float> ipv6UrlMap = new HashMap<>();
        private int minTTL;
        private DBCacheType dbCacheType = DBCacheType.NO_CACHE;
        private boolean extendTTL;
        private boolean downgrade;
        private int bufferTime;
        private int bufferCount;

        public Builder allow(boolean value) {
            allow = value;
            return this;
        }

        public Builder blackHosts(List<String> value) {
            blackHosts = value;
            return this;
        }

        public Builder preHosts(List<String> value) {
            preHosts = value;
            return this;
        }

        public Builder ipv6UrlMap(Map<String, Float> value) {
            ipv6UrlMap = value;
            return this;
        }

        public Builder minTTL(int value) {
            minTTL = value;
            return this;
        }

        public Builder dbCacheType(DBCacheType value) {
            dbCacheType = value;
            return this;
        }

        public Builder extendTTL(boolean value) {
            extendTTL = value;
            return this;
        }

        public Builder downgrade(boolean value) {
            downgrade = value;
            return this;
        }

        public Builder bufferTime(int value) {
            bufferTime = value;
            return this;
        }

        public Builder bufferCount(int value) {
            bufferCount = value;
            return this;
        }

        public DnsParam build() {
            return new DnsParam(this);
        }
    }
}
