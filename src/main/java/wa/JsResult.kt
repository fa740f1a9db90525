/*
 * Defines how a page's alert, confirm and prompt dialogs are answered, and how a render-process
 * exit reports a crash.
 */
package wa

/** The answer to a page's alert or confirm. */
interface JsResult {
    fun confirm()
    fun cancel()
}

/** The answer to a page's prompt. */
interface JsPromptResult : JsResult {
    fun confirm(result: String?)
}

/** Why a web view's render process ended. */
interface RenderProcessGoneDetail {
    fun didCrash(): Boolean
}
