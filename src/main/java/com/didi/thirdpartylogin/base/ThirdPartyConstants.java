/*
 * Names for one-key login suppliers, held as string keys.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    public final static String ONE_KEY_MOB = "oneKeyMob";
    public final static String ONE_KEY_ALI = "oneKeyAli";
    public final static String ONE_KEY_CL  = "oneKeyCL";
}
