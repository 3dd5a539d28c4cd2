/*
 * Drives the reshoot result screen for one reshoot id taken from the navigation arguments. The
 * reshoot is shown first from the repository cache, then from the repository's reshoots flow and a
 * direct fetch. Every update goes through show, which records the latest result in faceSource and
 * rebuilds the UI state. When the latest known reshoot has no result, a unique background
 * status-check job is enqueued and the generation-start action runs. Tap handlers launch action
 * objects in viewModelScope, each given this view model.
 */
package app.veltenix

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.navigation.StateUpdateFunction
import app.navigation.VeltenixScreenDestination
import app.veltenix.dispatch.DispatchLambda
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.ui.DialogResult
import events.ProfileSummary
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.DialogStyle
import model.ProgressContent
import model.ReshootResult
import model.ReshootStatus
import navargs.safeArgsFrom
import repository.ReshootRepository
import reshootui.SaveButtonState
import reshootui.VeltenixUiState
import veltenix.app.core.network.veltenix.RespondVeltenixEvent
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import javax.inject.Inject

/** The reshoot being shown, as last fetched. */
class FaceSource(@Volatile var reshots: ReshootResult)

/**
 * The reshoot screen: it follows one reshoot (fetched at once, then as the background status check
 * caches it) and runs the screen's actions.
 */
@HiltViewModel
class VeltenixViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val app: Application,
    private val repository: ReshootRepository,
    analytics: Analytics,
) : BaseViewModel<VeltenixUiState>(VeltenixUiState(emptyList(), 0, SaveButtonState.DISABLED, isSaving = false, isSaved = false)) {
    /**
     * Every repository call and work-job name below is keyed on params.veltenixId.
     */
    private val params = savedStateHandle.safeArgsFrom<VeltenixInputParams>(VeltenixScreenDestination)

    val currentSession = ReshootTracker(analytics)

    val fileTracker = FileTracker(app)

    /**
     * Seeded from the cache or, on a miss, with an empty result that has the same id and no
     * samples. faceSource therefore holds a value before the first fetch.
     */
    val faceSource = FaceSource(repository.veltenixCache[params.veltenixId] ?: ReshootResult(params.veltenixId, emptyList()))

    /** The photo that was reshot. */
    val originalUri: String? get() = params.originalUri

    init {
        // The cached reshoot is shown at once only if it already has samples. An empty seed leaves
        // the initial state untouched.
        faceSource.reshots.takeIf { it.samples.isNotEmpty() }?.let(::show)
        // Follows repository updates for this id for as long as viewModelScope lives.
        repository.reshoots.filter { it.id == params.veltenixId }.onEach(::show).launchIn(viewModelScope)
        viewModelScope.launch {
            // A failed fetch is dropped and the screen keeps whatever the cache gave. A successful
            // fetch is shown first and then written back to the cache.
            repository.getVeltenix(params.veltenixId).getOrNull()?.let {
                show(it)
                repository.veltenixCache.update(it)
            }
            // Checked after the fetch, so it sees the fetched result when there is one. If the
            // fetch failed and the cache seed was empty, result is null, so the job and the
            // generation start still run.
            if (faceSource.reshots.result == null) {
                checkStatusInBackground()
                VeltenixGenerationStartAction(this@VeltenixViewModel).execute()
            }
        }
    }

    /**
     * Assigns faceSource before updating state. Each null sample becomes a ProgressContent
     * placeholder. The status is PENDING while processing, FAILED on failure and null once done.
     */
    private fun show(reshoot: ReshootResult) {
        faceSource.reshots = reshoot
        setState { state ->
            (DispatchLambda(reshoot, 23)(state) as VeltenixUiState).copy(
                items = reshoot.samples.map { it ?: ProgressContent },
                status = when (reshoot.status) {
                    DialogStyle.PROCESSING -> ReshootStatus.PENDING
                    DialogStyle.FAILED -> ReshootStatus.FAILED
                    DialogStyle.DONE -> null
                },
            )
        }
    }

    /** The status check goes on when the screen is left; the reshoots list follows it too. */
    private fun checkStatusInBackground() {
        val request = OneTimeWorkRequestBuilder<VeltenixStatusCheckWorker>()
            .setInputData(workDataOf(RespondVeltenixEvent.JOB_ID_KEY to params.veltenixId))
            .addTag(STATUS_CHECK)
            .build()
        // KEEP with one name per reshoot id means opening the same reshoot again does not enqueue
        // a second check while one is pending or running. The shared tag lets deleteAllSessions
        // cancel every check at once.
        WorkManager.getInstance(app).enqueueUniqueWork(STATUS_CHECK + params.veltenixId, ExistingWorkPolicy.KEEP, request)
    }

    /**
     * The change is built inside the setState block and reduced against the state passed to it.
     */
    fun dispatch(block: () -> VeltenixStateChange) = setState { block().reduce(it) }

    /** The profile the reshoot was made with, and how many reshoots the user has. */
    suspend fun loadProfileSummary() =
        ProfileSummary(reshotsCount = repository.loadReshoots().getOrNull()?.size, profileId = params.profileId)

    /** Leaves the screen; a reshoot still processing goes on in the background. */
    fun exitCurrentSession() = emit { VeltenixSideEffect.Exit }

    /**
     * The repository delete runs first, then this reshoot's unique check job is cancelled, then
     * Exit is emitted.
     */
    suspend fun deleteSessionAndExit() {
        repository.deleteVeltenix(params.veltenixId)
        WorkManager.getInstance(app).cancelUniqueWork(STATUS_CHECK + params.veltenixId)
        emit { VeltenixSideEffect.Exit }
    }

    suspend fun deleteAllSessions() {
        // Calls deleteVeltenix with null rather than an id, then cancels every status-check job by
        // the shared tag before emitting Exit.
        repository.deleteVeltenix(null)
        WorkManager.getInstance(app).cancelAllWorkByTag(STATUS_CHECK)
        emit { VeltenixSideEffect.Exit }
    }

    /**
     * Each tap launches its own coroutine without waiting for earlier ones, so rapid taps can run
     * their actions concurrently.
     */
    private fun run(action: suspend () -> Unit) {
        viewModelScope.launch { action() }
    }

    fun onSelect(index: Int) = setState { it.copy(selectedIndex = index) }

    fun closeMenu() = setState { it.copy(isMenuOpen = false) }

    fun onDotsTap() = run { VeltenixDotsTapAction(this).execute() }

    fun onOriginalPhotoTap() = run { VeltenixOriginalPhotoTapAction(this).execute() }

    fun onShareTap() = run {
        VeltenixSharePhotoAction(this).execute()
        // Applied only after the share action's execute has returned.
        setState(StateUpdateFunction(28))
    }

    /** Done: leaves, where the device can keep the reshoot. */
    fun onDoneTap() = run { VeltenixStartupCheck(this).execute() }

    /** Deletes this reshoot and leaves. */
    fun onDeleteTap() = run { VeltenixInitializer(this).execute() }

    /** Close while the reshoot is not done: asks first. */
    fun onCloseTap() = run { VeltenixExitHandler(false, this).execute() }

    fun onDialogResult(result: DialogResult) = run {
        // Results keyed EXIT_DIALOG act only on a positive answer. Every other dialog result,
        // whatever its key, goes to VeltenixDeleteCancelAction.
        if (result.key == EXIT_DIALOG) {
            if (result.isPositive) VeltenixExitHandler(true, this).execute()
        } else {
            VeltenixDeleteCancelAction(result, this).execute()
        }
    }

    companion object {
        const val EXIT_DIALOG = "VeltenixDialogExit"
        const val DELETE_ALL_DIALOG = "VeltenixDialogDeleteAll"
        /**
         * Used both as the prefix of each unique work name (prefix plus reshoot id) and as the tag
         * shared by every check job.
         */
        private const val STATUS_CHECK = "veltenix_status_check_"
    }
}
