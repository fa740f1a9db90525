package com.didi.sdk.business.api

/** The dialog and loading service under the generated name the route-plan code imports. */
typealias fiftysevenhsdkklxxu_2 = DialogServiceLocator

/** The app's logger under the generated name the route-plan code imports. */
typealias s_2 = Logger
