package com.didi.sdk.foundation.net.core.initconfig;

/** The HTTP settings of the net library; the library is ready once the app gives one. */
public interface INetHttpConfig {
}
