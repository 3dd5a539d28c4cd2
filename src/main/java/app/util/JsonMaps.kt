package app.util

import org.json.JSONArray
import org.json.JSONObject

/** This JSON as a map: nested objects as maps, arrays as lists, JSON null as null. */
fun JSONObject.toPlainMap(): Map<String, Any?> = keys().asSequence().associateWith { plain(get(it)) }

private fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.toPlainMap()
    is JSONArray -> List(value.length()) { plain(value.get(it)) }
    JSONObject.NULL -> null
    else -> value
}
