/*
 * Adapts a Kotlin lambda to Runnable; run calls it and discards its result.
 */
package com.didiglobal.teemo

class ActionRunnable(val action: () -> Any) : Runnable {

  override fun run() {
    action()
  }
}
