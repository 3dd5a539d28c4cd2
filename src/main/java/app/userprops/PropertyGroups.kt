package app.userprops

/** Merges two property groups; either may be null (null only when both are). On a shared key, [next] wins. */
fun mergeGroups(merged: Map<String, Any?>?, next: Map<String, Any?>?): Map<String, Any?>? = when {
    merged == null -> next
    next == null -> merged
    else -> merged + next
}

/** A property group of one entry, or null (no group) when the value is null. */
fun propertyGroup(key: String, value: Any?): Map<String, Any?>? = value?.let { mapOf(key to it) }
