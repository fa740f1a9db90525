// Stand-in for the maker's on-device inference library: tensor data types.
package com.didi.aoe.extensions.support.common;

public enum DataType {
    FLOAT32, UINT8
}
