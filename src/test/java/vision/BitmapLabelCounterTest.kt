/*
 * Checks that BitmapLabelCounter counts faces by drawing magenta rectangles on a white 100 by 60
 * bitmap, where each separate magenta block is one face, and that a null bitmap counts as none.
 */
package vision

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import concurrency.AppDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapLabelCounterTest {
    private val vision = VisionHolder(AppDispatchers())

    /** A white picture with a magenta block (a face to the detector stand-in) per rectangle. */
    private fun count(vararg faces: Rect): Int {
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.MAGENTA }
        faces.forEach { canvas.drawRect(it, paint) }
        // count() suspends, so runBlocking waits for its answer on the test thread.
        return runBlocking { BitmapLabelCounter(bitmap, vision).count() }
    }

    @Test
    fun countsTheFacesInABitmap() {
        assertEquals(0, count())
        assertEquals(1, count(Rect(10, 10, 30, 40)))
        // The first block ends at x = 30 and the second starts at 50, so they don't touch and
        // count as two.
        assertEquals(2, count(Rect(10, 10, 30, 40), Rect(50, 10, 70, 40)))
        assertEquals(0, runBlocking { BitmapLabelCounter(null, vision).count() })
    }
}
