package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Where a microphone check comes from: 0 default, 1 before going online, 2 listening for orders,
 * 3 serving an order, 4 at trip end, 5 from a web page.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MicPermissionCheckScene
