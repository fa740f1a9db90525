package com.didi.payment.sign.sdk.open.param

import java.io.Serializable

/** What to sign: the pay channel (a bank or wallet) and the channel it upgrades to, if any. */
class SignParam(var channelId: Int = 0, var upgradeChannelId: Int = 0) : Serializable
