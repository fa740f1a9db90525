// Stand-in for the maker's package-download log contract.
package com.didichuxing.pkg.download.log

interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
