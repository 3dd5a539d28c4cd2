/*
 * Checks how action handlers turn events into effects and how effects reach the activity. The
 * activity is only created at first, so collection tied to its lifecycle waits until
 * controller.start() moves it to started. Main looper work runs only when idle() is called, which
 * decides when effects arrive. A second test maps the Play Store and exit actions to effects and
 * checks the market intent that is started.
 */
package app.dispatch

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import app.dispatch.contract.Cancel
import app.dispatch.contract.Exit
import app.dispatch.contract.ShowMessage
import app.dispatch.contract.SignOut
import app.events.ActionDispatcher
import app.events.ExitActionLambda
import app.events.LifecycleCollectLambda
import app.events.contract.ExitAction
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore
import app.events.contract.PlayStoreAction
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.UserPrefs
import veltenix.app.App
import kotlin.coroutines.Continuation

/** Sign-out on the empty state, and the forced-exit / update screen. Ending the process is not done here. */
@RunWith(RobolectricTestRunner::class)
class SignOutAndExitTest {
    /**
     * Only create() is called here, so the lifecycle stays below started until a test calls
     * controller.start().
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val effects = mutableListOf<Any?>()

    /**
     * Runs everything posted to the main looper, including coroutines on lifecycleScope.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signOutForgetsTheUserAndItsExitIsCollectedOnlyOnceStarted() {
        val userPrefs = UserPrefs(activity.application as App)
        userPrefs.prefs.edit().putString("user_id", "u1").commit()
        val handler = ActionHandler(AccountManager(userPrefs))
        // CollectWhenStarted forwards effects only while the activity is started, so nothing
        // reaches the effects list before start().
        activity.lifecycleScope.launch { CollectWhenStarted(handler.effects, activity) { effects += it }.collect() }
        handler.onEvent(SignOut())
        idle()
        // The user id is cleared even though the activity has not started.
        assertNull(userPrefs.userId)
        assertEquals(emptyList<Any>(), effects)
        controller.start()
        handler.onEvent(Cancel)
        idle()
        // Two Exits arrive: the one from SignOut, which was held until start, and the one from
        // Cancel.
        assertEquals(listOf(Exit, Exit), effects)
        // A ShowMessage event is shown as a toast with its text.
        EventHandler(ShowMessage("Could not sign out"), activity).handle()
        assertEquals("Could not sign out", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateOpensThePlayStoreAndExitMapsToEndingTheApp() {
        controller.start()
        val dispatcher = ActionDispatcher()
        val owner = activity
        // Records each effect, and on OpenPlayStore also runs ExitActionLambda, which starts the
        // store activity checked at the end.
        val collector: suspend (Any?) -> Unit = { effects += it; if (it == OpenPlayStore) ExitActionLambda(activity)(OpenPlayStore) }
        @Suppress("UNCHECKED_CAST")
        val collect = LifecycleCollectLambda(dispatcher.effects, owner, collector as (Any?, Continuation<Unit>) -> Any?)
        activity.lifecycleScope.launch { with(collect) { invoke() } }
        dispatcher.onEvent(PlayStoreAction)
        // PlayStoreAction yields OpenPlayStore and ExitAction yields ExitApp, in the order they
        // were sent.
        dispatcher.onEvent(ExitAction())
        idle()
        assertEquals(listOf(OpenPlayStore, ExitApp), effects)
        // The market link carries the package id of the app.
        assertEquals("market://details?id=veltenix.app", shadowOf(activity).nextStartedActivity.dataString)
    }
}
