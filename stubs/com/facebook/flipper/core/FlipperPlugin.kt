// Stand-in: com.facebook.flipper.core.FlipperPlugin (Flipper). The served flipper AAR carries its
// client's native runtime and appcompat's resource symbols, which this build cannot link; the plugin
// contract is these four members.
package com.facebook.flipper.core

interface FlipperPlugin {
    fun getId(): String

    /** The desktop client opened the plugin; [connection] carries messages to it until onDisconnect. */
    fun onConnect(connection: FlipperConnection)

    fun onDisconnect()

    /** True to stay connected while the plugin is not open in the desktop client. */
    fun runInBackground(): Boolean
}
