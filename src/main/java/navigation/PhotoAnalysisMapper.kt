package navigation

import androidx.lifecycle.SavedStateHandle
import savedstate.fromSavedState
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams

/** The analysis screen's params, saved under the uuid in its arguments. */
object PhotoAnalysisMapper {
    fun paramsFrom(savedStateHandle: SavedStateHandle): DorbeTiaInputParams = savedStateHandle.fromSavedState()
}
