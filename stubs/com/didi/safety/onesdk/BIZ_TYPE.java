// Stand-in for the maker's safety SDK: its business types.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    GUIDE
}
