// Stand-in: minified name of compose-destinations' route argument encoder.
package com.google.common.util.concurrent

import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

object RouteEncoding {
    fun encode(value: String): String = encodeForRoute(value)
}

typealias RouteEncoder = RouteEncoding
