package wa

/** Why a request of a hybrid web view failed. */
class WebResourceError(val errorCode: Int, val description: CharSequence?)
