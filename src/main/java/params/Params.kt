package params

/** What the message list asks for: a tab, how to refresh (1 load more, 2 refresh) and a page. */
data class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
