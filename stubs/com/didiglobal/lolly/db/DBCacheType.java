// Stand-in for the maker's HTTP-DNS library: where resolved records are cached; this stand-in keeps
// them in memory whatever the type.
package com.didiglobal.lolly.db;

public enum DBCacheType {
    NO_CACHE(0), DB_CACHE(1);

    private final int value;

    DBCacheType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of that value; NO_CACHE for an unknown one. */
    public static DBCacheType valueOf(int value) {
        for (DBCacheType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NO_CACHE;
    }
}
