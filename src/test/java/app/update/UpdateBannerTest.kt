/*
 * Checks that dismissNotification on both update states only flips the first flag from true to
 * false. The message, the progress and the completion callback are carried over unchanged, and the
 * callback still runs on the copy.
 */
package app.update

import org.junit.Assert.assertEquals
import org.junit.Test
import text.DialogText

class UpdateBannerTest {
    @Test
    fun dismissHidesTheBannerAndKeepsTheRest() {
        val message = DialogText(1)
        assertEquals(UpdateDownloading(false, message, 42.5f), UpdateDownloading(true, message, 42.5f).dismissNotification())
        var completed = 0
        val complete: (Any?) -> Unit = { completed++ }
        val dismissed = UpdateDownloaded(true, message, DialogText(2), complete).dismissNotification() as UpdateDownloaded
        // Equality here requires the same `complete` lambda instance, so it shows the copy kept
        // that reference.
        assertEquals(UpdateDownloaded(false, message, DialogText(2), complete), dismissed)
        dismissed.completeUpdate(null)
        assertEquals(1, completed)
    }
}
