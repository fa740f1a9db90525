package xd

import com.didi.payment.sign.constant.KFSignParms

/** Holds the sign parameters of the flow that runs. */
class SignParamsHolder(val params: KFSignParms)
