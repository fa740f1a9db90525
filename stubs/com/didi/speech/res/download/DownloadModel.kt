// Stand-in for the maker's speech-resource entry: a resource type and where its file is fetched.
package com.didi.speech.res.download

data class DownloadModel(val type: String = "", val url: String = "")
