/*
 * Starts profileJob and createProfile as sibling coroutines in the given scope.
 */
package app.veltenix.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.initCoroutine(vm: CreateProfileViewModel) {
    vm.profileJob = launch {
        vm.ProgressAnimator()
    }
    launch {
        createProfile(vm)
    }
}
