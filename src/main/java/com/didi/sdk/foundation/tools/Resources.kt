package com.didi.sdk.foundation.tools

/** The app's text of [id], "" for no id (see [ExtFunctionUtil]). */
fun getStringById(id: Int): String = with(ExtFunctionUtil()) { id.getString() }

/** The size of dimension [id] in pixels (see [ExtFunctionUtil]). */
fun dimenPixels(id: Int): Int = with(ExtFunctionUtil()) { id.getDimenPixelSize() }
