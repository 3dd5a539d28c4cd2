// Stand-in: com.facebook.flipper.core.FlipperConnection (Flipper), the plugin's channel to the desktop
// client: only the member the app calls. Implemented by whoever connects the plugin (a test records
// the messages).
package com.facebook.flipper.core

interface FlipperConnection {
    /** Sends [message] (JSON text) to the desktop client under the name [method]. */
    fun send(method: String, message: String)
}
