package com.didi.thirdpartylogin.base.onekey;

/** A one-key (carrier) login provider. */
public abstract class AbsOneKeyLogin {
}
