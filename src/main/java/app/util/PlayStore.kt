/*
 * Opens the app's Play Store page, first through the market scheme, then through the web page when
 * no activity handles that.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.net.toUri

fun Context.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${packageName}".toUri()))
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${packageName}".toUri()
                )
            )
            return
        } catch (e: ActivityNotFoundException) {
            // When neither page opens, the failure is only logged; nothing reaches the user.
            Log.e("Veltenix", "Cannot open play market", e)
        }
    }
}
