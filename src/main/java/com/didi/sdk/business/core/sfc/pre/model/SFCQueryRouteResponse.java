package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The carpool server's answer to a route query. */
public class SFCQueryRouteResponse extends BaseNetResponse {
    /** The route dialog to show, when the server has one. */
    public SFCRouteDialogModel dialogModel;
}
