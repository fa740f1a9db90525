package com.didi.sdk.business.core.smartcall.api.model

/** What a protected call is made for. */
class SecurityCallEntity
