/*
 * Launches the main activity under Robolectric on a 360 by 640 dp xhdpi screen, prints its
 * semantics tree as indented text and saves the decor view, drawn into a bitmap, as a PNG.
 */
package veltenix.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Start the app for a human: ./build.sh -q test -Dtest=StartApp  -> screen text on stdout, target/screens/start.png */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        println("== start screen of ${rule.activity.javaClass.name}")
        // Each root is walked depth first over the merged tree, so a button prints as one line
        // carrying its label.
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { show(it, "") }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap)) // captureToImage() times out on Robolectric's paused looper
        // The screens.dir system property picks the folder; without it the file goes to
        // target/screens.
        val file = File(System.getProperty("screens.dir", "target/screens"), "start.png")
        // Creates the folder on a first run; when it already exists mkdirs returns false without
        // failing.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== wrote $file")
    }

    /** One line per node with text or content description (merged tree: a Button shows its label). */
    private fun show(node: SemanticsNode, indent: String) {
        val c = node.config
        val parts = listOfNotNull(
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            c.getOrNull(SemanticsProperties.EditableText)?.let { "[input \"$it\"]" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "(desc \"$it\")" },
        )
        // Nodes with nothing to show keep the current indent, so children line up under the
        // nearest printed ancestor; for example a clickable button labelled OK prints "OK"
        // followed by [clickable].
        val next = if (parts.isEmpty()) indent else {
            println(indent + parts.joinToString(" ") + if (SemanticsActions.OnClick in c) "  [clickable]" else "")
            "$indent  "
        }
        node.children.forEach { show(it, next) }
    }
}
