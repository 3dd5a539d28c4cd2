/*
 * Checks three parts of the drag support: anchor lookup by position, the priority rules of Mutator
 * that let a stronger mutation cancel a weaker one, and a nested scroll connection that sends
 * upward scrolls to an anchored sheet until it reaches its top anchor.
 */
package app.draggable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors as FoundationAnchors
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import b4.AnchoredDragState
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraggableTest {
    @Test
    fun anchorsLookUpTheClosestAndThePosition() {
        val anchors = DraggableAnchors(mapOf("top" to 0f, "half" to 40f, "bottom" to 80f))
        // 50 is 10 away from half and 30 away from bottom, so the closest anchor is half.
        assertEquals("half", anchors.closestAnchor(50f))
        // Searching upwards gives the nearest anchor at a larger position, 80. Searching downwards
        // gives the one at a smaller position, 40.
        assertEquals("bottom", anchors.closestAnchor(50f, searchUpwards = true))
        assertEquals("half", anchors.closestAnchor(50f, searchUpwards = false))
        assertEquals(80f, anchors.positionOf("bottom"))
        // An unknown anchor has the position NaN rather than an exception. With no anchors at all,
        // closestAnchor returns null.
        assertTrue(anchors.positionOf("none").isNaN())
        assertNull(DraggableAnchors<String>(emptyMap()).closestAnchor(3f))
    }

    @Test
    fun higherPriorityMutationCancelsTheRunningOne() = runBlocking {
        val mutator = Mutator()
        val lowStarted = CompletableDeferred<Unit>()
        val highStarted = CompletableDeferred<Unit>()
        val gate = CompletableDeferred<Unit>()
        // The Default mutation signals that it has started and then suspends until it is
        // cancelled.
        val low = launch { runMutatorJob(MutatePriority.Default, mutator) { lowStarted.complete(Unit); awaitCancellation() } }
        lowStarted.await()
        // The UserInput mutation cancels the running Default one and holds the mutator until the
        // gate opens.
        val high = async { runMutatorJob(MutatePriority.UserInput, mutator) { highStarted.complete(Unit); gate.await(); "user" } }
        highStarted.await()
        assertTrue(low.isCancelled)
        // while the user input runs, a default mutation is refused
        val refused = runCatching { runMutatorJob(MutatePriority.Default, mutator) { "default" } }
        // A lower-priority request fails with this message while the higher one is running.
        assertEquals("Current mutation had a higher priority", refused.exceptionOrNull()?.message)
        gate.complete(Unit)
        assertEquals("user", high.await())
        // The current slot is empty once the mutation has finished.
        assertNull(mutator.current.get())
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun upwardDragMovesTheSheetWithinItsAnchors() {
        // The sheet starts hidden at 100, with expanded at 0, a positional threshold of half the
        // distance and a velocity threshold of 100.
        val sheet = AnchoredDraggableState(
            "hidden", FoundationAnchors { "expanded" at 0f; "hidden" at 100f },
            { it / 2 }, { 100f }, tween(), exponentialDecay()
        )
        val connection = AnchoredNestedScrollConnection(AnchoredDragState(sheet))
        // Dragging up by 30 is consumed in full and moves the offset from 100 to 70.
        assertEquals(-30f, connection.onPreScroll(Offset(0f, -30f), NestedScrollSource.UserInput).y)
        assertEquals(70f, sheet.offset)
        // Only 70 px remain above the sheet, so a drag of -500 consumes -70 and stops at the
        // expanded anchor.
        assertEquals(-70f, connection.onPreScroll(Offset(0f, -500f), NestedScrollSource.UserInput).y)
        // A downward pre-scroll consumes nothing.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 20f), NestedScrollSource.UserInput))
    }
}
