/*
 * Draws one onboarding page as a before/after comparison. The last photo fills the page, and the
 * first photo is drawn over it, clipped at the slider's x. On the selected page, a draggable
 * handle reports new offsets to the caller, which owns the offset and feeds it back through
 * sliderOffsetX. The page fades with its swipe offset.
 */
package tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import onboardingmodel.Page
import theme.AppColors
import tutorialslider.TutorialSliderDefaults
import veltenix.app.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The page's photo after the reshoot, with the photo before it shown left of the slider at [sliderOffsetX]; the
 * slider shows on the selected page only. The page fades as it is swiped away ([pageOffset] in pages).
 */
@Composable
fun TutorialPageContent(
    page: Page,
    isSelected: Boolean,
    pageIndex: Int,
    sliderOffsetX: () -> Float,
    pageOffset: Float,
    onSliderButtonTap: () -> Unit,
    onSliderOffsetChanged: (Float) -> Unit,
    isSliderVisible: Boolean,
    sliderButtonWidthPx: Float,
) {
    // Formatted with the 1-based page number and the item count: page index 0 with 3 items gives 1
    // and 3.
    val description = stringResource(R.string.onboarding_photo, pageIndex + 1, page.items.size)
    val sliderLabel = stringResource(R.string.slider)
    // Alpha is 1 minus the clamped distance from centre: offset 0 gives 1, 0.25 or -0.25 gives
    // 0.75, and 1 or more gives 0.
    Box(Modifier.fillMaxSize().graphicsLayer { alpha = 1f - abs(pageOffset).coerceIn(0f, 1f) }) {
        // This base layer carries the description. An empty items list would throw here.
        Image(painterResource(page.items.last()), description, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Image(
            painterResource(page.items.first()),
            null,
            Modifier.fillMaxSize().drawWithContent { clipRect(right = sliderOffsetX()) { this@drawWithContent.drawContent() } },
            contentScale = ContentScale.Crop,
        )
        if (isSelected && isSliderVisible) {
            // Shifting left by half the button width centres the handle on the offset: an offset
            // of 300px with a 120px button puts the left edge at 180px. For this to work,
            // sliderButtonWidthPx must be ButtonWidth in pixels. Each drag delta is added to the
            // current offset and reported, without clamping, through onSliderOffsetChanged.
            Box(
                Modifier.offset { IntOffset((sliderOffsetX() - sliderButtonWidthPx / 2).roundToInt(), 0) }
                    .width(TutorialSliderDefaults.ButtonWidth).fillMaxHeight().background(Color.White)
                    .clickable(onClick = onSliderButtonTap).semantics { contentDescription = sliderLabel }
                    .draggable(rememberDraggableState { onSliderOffsetChanged(sliderOffsetX() + it) }, Orientation.Horizontal),
            )
        }
        // Drawn last, so the title sits above both photos and the handle.
        Text(stringResource(page.title), Modifier.align(Alignment.BottomCenter).padding(24.dp), color = AppColors.TextPrimary)
    }
}
