package app.events

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.v_2
import app.events.contract.ExitAction
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore
import app.events.contract.PlayStoreAction
import app.events.contract.ScreenEffect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    @Test
    fun updateOpensThePlayStoreAndExitMapsToEndingTheApp() {
        val dispatcher = ActionDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val owner = object : v_2 {
            override val lifecycle: Lifecycle get() = activity.lifecycle
        }
        val effects = mutableListOf<Any?>()
        // Ending the process is not done here: only the Play Store effect is performed.
        val collector: suspend (Any?) -> Unit = {
            effects += it
            if (it == OpenPlayStore) ExitActionLambda(activity)(it as ScreenEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val collect = LifecycleCollectLambda(dispatcher.effects, owner, collector as (Any?, Continuation<Unit>) -> Any?)
        activity.lifecycleScope.launch { with(collect) { invoke() } }
        dispatcher.onEvent(PlayStoreAction)
        dispatcher.onEvent(ExitAction())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(OpenPlayStore, ExitApp), effects)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("${Intent.ACTION_VIEW} market://details?id=veltenix.app", "${intent.action} ${intent.dataString}")
    }
}
