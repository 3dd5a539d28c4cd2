// Stand-in: Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves. It holds
// the key/value pairs it is given (what a fetch would have activated) and hands them out with getAll().
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig(private val values: Map<String, String>) {
    /** Every key with its value. */
    fun getAll(): Map<String, FirebaseRemoteConfigValue> = values.mapValues { FirebaseRemoteConfigValue(it.value) }
}

/** One remote config value. */
class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}
