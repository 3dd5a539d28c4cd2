package app.dispatch

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import app.dispatch.contract.Cancel
import app.dispatch.contract.Exit
import app.dispatch.contract.ShowMessage
import app.dispatch.contract.SignOut
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.UserPrefs
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    @Test
    fun signOutForgetsTheUserAndItsExitIsCollectedOnlyOnceStarted() {
        val app = RuntimeEnvironment.getApplication() as App
        val userPrefs = UserPrefs(app)
        userPrefs.prefs.edit().putString("user_id", "u1").commit()
        val handler = ActionHandler(AccountManager(userPrefs))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val effects = mutableListOf<Any>()
        controller.get().lifecycleScope.launch {
            CollectWhenStarted(handler.effects, controller.get()) { effects += it }.collect()
        }
        handler.onEvent(SignOut())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(userPrefs.userId)
        assertEquals(emptyList<Any>(), effects)
        controller.start()
        handler.onEvent(Cancel)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(Exit, Exit), effects)
        EventHandler(ShowMessage("Could not sign out"), app).handle()
        assertEquals("Could not sign out", ShadowToast.getTextOfLatestToast())
    }
}
