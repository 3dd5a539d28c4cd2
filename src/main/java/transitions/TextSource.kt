package transitions

import animation.TransitionScope

/** Builds a text's transition in [scope]. */
interface TextSource {
    fun build(scope: TransitionScope): Any?
}

interface TextSourceOther {
    fun build(scope: TransitionScope): Any?
}
