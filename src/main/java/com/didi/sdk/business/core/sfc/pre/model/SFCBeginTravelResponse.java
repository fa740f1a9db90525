package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The carpool server's answer to a trip start. */
public class SFCBeginTravelResponse extends BaseNetResponse {
}
