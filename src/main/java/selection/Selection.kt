/*
 * Compose pieces of a face-choosing screen: a full-size preview of the photo at the state's URI,
 * and a lazy-list block with one filter chip per selectable face. Nothing here changes the
 * selection; each chip sends a FaceSelected event carrying its face to the listener, and chips
 * show as selected only as the state reports.
 */
package selection

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.Photo
import app.screen.Event
import app.screen.FaceSelected
import app.screen.ChooseFacesState
import theme.AppColors
import veltenix.app.R

/** The photo whose face is chosen. */
@Composable
fun BoxWithConstraintsScope.SelectionPreview(state: ChooseFacesState) {
    Photo(state.badPhotoUri.toString(), Modifier.fillMaxSize())
}

/** One chip per face of the photo; tapping one chooses it. */
fun LazyListScope.selectionItems(state: ChooseFacesState, actionListener: (Event) -> Unit) {
    // The label numbers faces from 1, so index 0 is filled into the face_number string as 1.
    itemsIndexed(state.selectableFaces) { index, face ->
        FilterChip(
            selected = face.isSelected,
            onClick = { actionListener(FaceSelected(face.face)) },
            label = { Text(stringResource(R.string.face_number, index + 1), color = AppColors.TextPrimary) },
            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AppColors.SelectedContainer),
        )
    }
}
