package app.veltenix.dispatch

/** Shares the file at [filePath]. */
data class ShareFileAction(val filePath: String)
