// Stand-in for the maker's trace SDK protocol: the cell types it names.
package com.ddtaxi.common.tracesdk;

public class LocInfoProtoBuf {
    public static class CellInfo {
        public enum CellType { UNKNOWN, GSM, CDMA, WCDMA, LTE, NR }
    }
}
