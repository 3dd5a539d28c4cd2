package events

/** Closes the legals flow. */
object LegalsCloseEvent

/** A legal document to open. */
data class LegalsWebPage(val url: String)
