// Stand-in: JsonBuilderConfig is the minified name of kotlinx-serialization-json's JsonBuilder (the Json { }
// configuration). Which three settings its minified flags stand for is not known; they hand on to
// ignoreUnknownKeys, isLenient and encodeDefaults.
package jsonconfig

import kotlinx.serialization.json.JsonBuilder

typealias JsonBuilderConfig = JsonBuilder

var JsonBuilderConfig.secondIndexUP: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

var JsonBuilderConfig.afterItemClick: Boolean
    get() = isLenient
    set(value) { isLenient = value }

var JsonBuilderConfig.scrollingDirection: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
