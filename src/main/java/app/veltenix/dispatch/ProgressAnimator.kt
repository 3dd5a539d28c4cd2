package app.veltenix.dispatch

import concurrency.delay
import kotlin.math.pow

// Cubic ease-out from 0 to 1 over ten seconds, updated every 25 ms.
internal suspend fun CreateProfileViewModel.ProgressAnimator() {
    val startTime = System.currentTimeMillis()
    delay(25L)

    while (true) {
        val time = (System.currentTimeMillis() - startTime) / 10000.0
        // At 5 s time is 0.5 and progress 0.875; past 10 s progress reaches 1, possibly slightly
        // above, ending the loop.
        val progress = (1 - (1 - time).pow(3.0)).toFloat()
        updateState { copy(progress = progress) }
        if (progress >= 1F) break
        delay(25L)
    }
}
