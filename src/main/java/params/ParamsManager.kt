/*
 * Tracks the current page, starting at 1. Only setCurrentPage changes it.
 */
package params

/** The page of the message list shown so far. */
class ParamsManager {
    var currentPage = 1
        private set

    fun setCurrentPage(page: Int) {
        currentPage = page
    }
}
