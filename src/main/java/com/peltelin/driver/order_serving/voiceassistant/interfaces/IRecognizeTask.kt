/*
 * Lifecycle contract for recognition tasks; init returns a task, so creation and initialisation
 * can chain.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    /**
     * 是否需要回调
     * */
    fun setNeedCallback(needCallback: Boolean)

    fun init(): IRecognizeTask

    fun release()

}
