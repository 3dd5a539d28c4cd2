/*
 * Bundles many small, unrelated functions into one (Any?) -> Any? object, chosen by the kind
 * passed to the constructor and fixed for the instance's life. A caller picks a kind and must pass
 * the input type that branch casts to. Each branch does one of four things: changes that input in
 * place and returns Unit, returns a changed copy of a state object, derives a value from it, or
 * draws onto it. DialogDestination, for example, uses kind 0 as a NavArgumentBuilder block to make
 * its uuid argument a string. Calls share no state.
 */
package app.core.navigation

import android.content.Intent
import androidx.compose.ui.geometry.Size
import animspec.tweenSpec
import colors.Palette
import consentitems.ConsentItem
import model.ReshootUriHolder
import coroutinectx.DispatcherElement
import coroutinectx.JobElement
import drawing.DrawArea
import drawing.StrokeStyle
import drawing.drawArc
import drawing.drawLine
import drawing.toPx
import entries.SelectableEntry
import events.ScreenEvent
import geometry.SizeMath
import jsonconfig.JsonBuilderConfig
import jsonconfig.afterItemClick
import jsonconfig.scrollingDirection
import jsonconfig.secondIndexUP
import layoutevents.LayoutEvent
import mapping.MappedValue
import navargs.NavArgumentBuilder
import navtypes.NavTypes
import offsets.OffsetFunction
import paywallstate.PaywallState
import photo.PhotoUploadState
import points.offsetOf
import products.ProductItem
import reshootpages.VeltenixPage
import reshootpages.VeltenixStateChange
import reshootpages.VeltenixSubpage
import reshootui.VeltenixUiState
import reshootui.SaveButtonState
import slides.SlideOffsetFunction
import text.DialogText
import transition.AnimationData
import transition.AnimationDefaults
import transition.ContentTransition
import transition.ContentTransitionScope
import transition.EnterAnimation
import transition.ExitAnimation
import transition.SizeTransition
import transition.SizeTransitionDefaults
import transition.SlideSpec
import veltenix.app.R
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/** Shared implementation of several small functions, selected by [kind]. */
class StateUpdateFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts o to the type it expects, so input of another type throws
     * ClassCastException. Any kind not listed, including anything above 28 or below 0, falls to
     * the last branch, which marks a VeltenixUiState as saved.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // These kinds all set the argument's nav type to string. The builder is changed in
            // place, and Unit is returned because the value is used as a builder block.
            0, 9, 23, 25, 26 -> {
                (o as NavArgumentBuilder).type = NavTypes.stringType
                Unit
            }
            // Clears only isToggled; copy keeps every other field.
            1 -> (o as VeltenixStateChange).copy(isToggled = false)
            2 -> {
                val state = o as VeltenixStateChange
                // Any other newItemIndex returns the same instance unchanged.
                if (state.newItemIndex == 1) {
                    // isToggled is the inverse of the old entered flag, which is then forced to
                    // true. The first pass, with the flag false, gives isToggled true, and every
                    // later pass gives false.
                    val toggled = !state.newista_dataEntered
                    // Marks the selected subpage of the selected page.
                    val pages = state.thumbnails.mapIndexed { index, item ->
                        var page = item as VeltenixPage
                        // Pages other than the one at pageIndex are kept as the same objects.
                        if (index == state.pageIndex) {
                            val subpages = page.subpages.mapIndexed { subIndex, subItem ->
                                var subpage = subItem as VeltenixSubpage
                                if (subIndex == state.newItemIndex) {
                                    // Rebuilt with true in the second position, keeping itemsData
                                    // and buttonData. Because newItemIndex is 1 on this path, the
                                    // subpage changed is always the one at index 1.
                                    subpage = VeltenixSubpage(subpage.itemsData, true, subpage.buttonData)
                                }
                                subpage
                            }
                            page = VeltenixPage(page.title, page.isOn_what_record, page.person, subpages)
                        }
                        page
                    }
                    state.copy(thumbnails = pages, isToggled = toggled, newista_dataEntered = true)
                } else {
                    state
                }
            }
            3, 4 -> {
                // The cast is the whole effect: it throws for null or a non-Intent and otherwise
                // does nothing.
                o as Intent
                Unit
            }
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            5 -> (o as Int) / 2
            6 -> {
                val config = o as JsonBuilderConfig
                config.secondIndexUP = true
                config.afterItemClick = true
                config.scrollingDirection = false
                Unit
            }
            // Plain negation, so Int.MIN_VALUE overflows back to itself.
            7, 8 -> -(o as Int)
            10 -> (o as PaywallState).copy(isLoading = true)
            // Returns only the product id from the item's details.
            11 -> (o as ProductItem).details.productId
            12 -> (o as PaywallState).copy(isLoading = false)
            13 -> (o as ConsentItem).type.name
            14 -> {
                val upload = o as PhotoUploadState
                // Keeps the photo URI, replaces the text with this string resource and passes
                // false as the third field.
                val progressText = DialogText(R.string.my_current_face)
                PhotoUploadState(upload.photoUri, progressText, false)
            }
            // The safe cast turns any other element, or null, into null instead of throwing.
            15 -> (o as CoroutineContext.Element?) as? DispatcherElement
            16 -> (o as CoroutineContext.Element?) as? JobElement
            17 -> {
                // The input is only type-checked; the transition built does not depend on it.
                o as ContentTransitionScope<*>
                // The enter slide starts after a 300 ms delay, and the exit slide uses the default
                // tween with no added delay.
                val enterSpec = tweenSpec(delayMillis = 300)
                val enterOffset = OffsetFunction(25)
                AnimationDefaults.offsetThreshold
                val enterSlide = SlideOffsetFunction(2, enterOffset)
                val enter = EnterAnimation(AnimationData(slide = SlideSpec(enterSlide, enterSpec)))
                val exitSpec = tweenSpec()
                val exitOffset = OffsetFunction(25)
                val exitSlide = SlideOffsetFunction(4, exitOffset)
                val exit = ExitAnimation(AnimationData(slide = SlideSpec(exitSlide, exitSpec)))
                ContentTransition(enter, exit, 0.0f, SizeTransition(true, SizeTransitionDefaults.spec))
            }
            // Returns the event's runtime class, or Unit when the event is null.
            18 -> (o as ScreenEvent?)?.let { it::class } ?: Unit
            19 -> {
                // Accepts null or a LayoutEvent and ignores it.
                o as LayoutEvent?
                Unit
            }
            // Passes the value through unchanged, null included.
            20 -> o as MappedValue?
            21 -> (o as SelectableEntry).item.key
            22 -> {
                // Draws a rounded bracket into each corner of the drawing area.
                val scope = o as DrawArea
                val baseWidth = 2f
                val strokeWidth = scope.toPx(baseWidth)
                // Each bracket arm is 30% of the shorter side; a 200 by 100 area gives 30.
                val length = min(SizeMath.height(scope.size), SizeMath.width(scope.size)) * 0.3f
                // baseWidth / baseWidth + 3 is 4, so the corner radius is 4 units converted to
                // pixels.
                val radius = scope.toPx(baseWidth / baseWidth + 3)
                val color = Palette.FRAME
                // Both top-left arms start radius away from the corner and run out to length.
                scope.drawLine(color, offsetOf(0.0f, radius), offsetOf(0.0f, length), strokeWidth, 1)
                scope.drawLine(color, offsetOf(radius, 0.0f), offsetOf(length, 0.0f), strokeWidth, 1)
                // The arc's box is twice the radius, so the curve meets each straight arm exactly
                // where that arm begins.
                val arcSize = baseWidth * radius
                // Top-left arc at the default position, sweeping from 180 degrees through 90.
                scope.drawArc(
                    color, 180.0f, 90.0f,
                    size = Size(arcSize, arcSize),
                    style = StrokeStyle(width = strokeWidth, cap = 1),
                )
                // The top-right arms lie on the right edge and the top edge, measured back from
                // width.
                scope.drawLine(
                    color,
                    offsetOf(SizeMath.width(scope.size), radius),
                    offsetOf(SizeMath.width(scope.size), length),
                    strokeWidth, 1,
                )
                scope.drawLine(
                    color,
                    offsetOf(SizeMath.width(scope.size) - radius, 0.0f),
                    offsetOf(SizeMath.width(scope.size) - length, 0.0f),
                    strokeWidth, 1,
                )
                // The box is shifted flush to the right edge, and the negative sweep bends the arc
                // to join the right and top arms.
                scope.drawArc(
                    color, 0.0f, -90.0f,
                    topLeft = offsetOf(SizeMath.width(scope.size) - arcSize, 0.0f),
                    size = Size(arcSize, arcSize),
                    style = StrokeStyle(width = strokeWidth, cap = 1),
                )
                // The bottom-left arms lie on the left edge and the bottom edge, measured back
                // from height.
                scope.drawLine(
                    color,
                    offsetOf(0.0f, SizeMath.height(scope.size) - radius),
                    offsetOf(0.0f, SizeMath.height(scope.size) - length),
                    strokeWidth, 1,
                )
                scope.drawLine(
                    color,
                    offsetOf(radius, SizeMath.height(scope.size)),
                    offsetOf(length, SizeMath.height(scope.size)),
                    strokeWidth, 1,
                )
                // The box is flush to the bottom-left corner.
                scope.drawArc(
                    color, 180.0f, -90.0f,
                    topLeft = offsetOf(0.0f, SizeMath.height(scope.size) - arcSize),
                    size = Size(arcSize, arcSize),
                    style = StrokeStyle(width = strokeWidth, cap = 1),
                )
                // The bottom-right arms lie on the right and bottom edges, each measured back from
                // both width and height.
                scope.drawLine(
                    color,
                    offsetOf(SizeMath.width(scope.size), SizeMath.height(scope.size) - radius),
                    offsetOf(SizeMath.width(scope.size), SizeMath.height(scope.size) - length),
                    strokeWidth, 1,
                )
                scope.drawLine(
                    color,
                    offsetOf(SizeMath.width(scope.size) - radius, SizeMath.height(scope.size)),
                    offsetOf(SizeMath.width(scope.size) - length, SizeMath.height(scope.size)),
                    strokeWidth, 1,
                )
                // The box sits in the bottom-right corner, and the positive sweep from 0 closes
                // this last bracket.
                scope.drawArc(
                    color, 0.0f, 90.0f,
                    topLeft = offsetOf(SizeMath.width(scope.size) - arcSize, SizeMath.height(scope.size) - arcSize),
                    size = Size(arcSize, arcSize),
                    style = StrokeStyle(width = strokeWidth, cap = 1),
                )
                Unit
            }
            // Same as kind 0, but declares a boolean argument.
            24 -> {
                (o as NavArgumentBuilder).type = NavTypes.booleanType
                Unit
            }
            27 -> {
                // selectedIndex must be a valid position in items for the lookup below.
                val state = o as VeltenixUiState
                state.copy(
                    saveButtonState = if (state.items[state.selectedIndex] is ReshootUriHolder) {
                        SaveButtonState.READY_TO_SAVE
                    } else {
                        SaveButtonState.DISABLED
                    }
                )
            }
            // Clears only isSaving; isSaved is left as it was.
            28 -> (o as VeltenixUiState).copy(isSaving = false)
            else -> (o as VeltenixUiState).copy(isSaved = true)
        }
    }
}
