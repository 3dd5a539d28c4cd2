// Stand-in: ML Kit's face detector client (not served). F(image) runs its detector on its executor and
// answers a Task (play-services-tasks) with one bounding box per face; see F8.h_2 for what a face is.
package F8

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class a_2(private val detector: h_2, private val executor: Executor) {
    fun F(image: C8.a_2): Task<List<Rect>> = Tasks.call(executor) { detector.a(image) }

    companion object {
        /** The default options: the marker colour of a face, pure magenta. */
        @JvmField
        val i: Int = 0xFFFF00FF.toInt()
    }
}
