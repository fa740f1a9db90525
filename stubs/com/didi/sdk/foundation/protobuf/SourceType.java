// Stand-in for the maker's protocol enum that names the app a map request comes from.
package com.didi.sdk.foundation.protobuf;

public enum SourceType {
    SourceTypeHonghu
}
