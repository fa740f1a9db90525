/*
 * Carries the three texts of the route dialog; being Serializable, it can be put in a Bundle or
 * Intent.
 */
package com.didi.sdk.business.core.sfc.pre.model;

import java.io.Serializable;

/** The carpool route dialog: its title, its text and the button that closes it. */
public class SFCRouteDialogModel implements Serializable {
    public String title;
    public String content;
    public String buttonText;
}
