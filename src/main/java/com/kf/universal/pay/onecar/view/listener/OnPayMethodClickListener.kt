package com.kf.universal.pay.onecar.view.listener

/** Hears clicks in the pay-method list. */
interface OnPayMethodClickListener
