package com.didi.sdk.business.core.home.api

/** The home list's rows. */
class HomeListData {

    /** One row: its type (3, 5, 6, 20 messages, 11 the banner) and its data. */
    class Item(val type: Int, val data: Any?)
}
