package content

/** Content not being loaded. */
object ContentIdle
