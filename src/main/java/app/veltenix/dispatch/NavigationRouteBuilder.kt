/*
 * A single function object whose behaviour is chosen by kind. Some kinds return edited copies of
 * CreateProfileState or ScreenState. Some call popUpTo on a NavigationSafeBuilder, passing a new
 * instance with another kind as the nested block. The rest return flags, ints or Unit.
 */
package app.veltenix.dispatch

import app.navigation.DorbeTiaScreen
import createprofile.CreateProfileState
import detail.DetailRoute
import navoptions.NavigationSafeBuilder
import navtypes.NavTypes
import p3.W_2
import p3.a
import p3.i
import screenstate.ChoiceOptionsState
import screenstate.ScreenState
import screenstate.ThreeOptionState
import settings.SettingsRoute
import toggles.BooleanFlag
import text.DialogText
import veltenix.app.R

class NavigationRouteBuilder(val kind: Int) : (Any?) -> Any? {

    /**
     * Each cast is unchecked against kind, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 resets progress to zero.
        0 -> (value as CreateProfileState).copy(progress = 0f)
        // Kinds 1, 2, 8 and 10 nest kinds 3, 4, 9 and 11, and each of those sets a to true on the
        // W_2 receiver.
        1 -> {
            (value as NavigationSafeBuilder).popUpTo(DorbeTiaScreen, NavigationRouteBuilder(3))
            Unit
        }
        2 -> {
            (value as NavigationSafeBuilder).popUpTo(DorbeTiaScreen, NavigationRouteBuilder(4))
            Unit
        }
        3, 4, 5, 6, 7, 9, 11 -> {
            (value as W_2).a = true
            Unit
        }
        8 -> {
            (value as NavigationSafeBuilder).popUpTo(SettingsRoute, NavigationRouteBuilder(9))
            Unit
        }
        10 -> {
            (value as NavigationSafeBuilder).popUpTo(DetailRoute, NavigationRouteBuilder(11))
            Unit
        }
        12, 13, 14, 22 -> {
            (value as i).a(NavTypes.stringNavType)
            Unit
        }
        15 -> (value as ScreenState).copy(
            choiceOptions = ChoiceOptionsState(
                DialogText(R.string.choice_option_first),
                DialogText(R.string.choice_option_second),
                DialogText(R.string.choice_option_third),
                DialogText(R.string.choice_option_fourth)
            )
        )
        // Kinds 16 and 17 both clear the choice options, and kind 19 clears the selection.
        16, 17 -> (value as ScreenState).copy(choiceOptions = null)
        18 -> {
            val state = value as ScreenState
            // A null selection stays null; otherwise it is replaced by its next().
            state.copy(selection = state.selection?.next())
        }
        19 -> (value as ScreenState).copy(selection = null)
        20 -> (value as ScreenState).copy(
            threeOptions = ThreeOptionState(
                DialogText(R.string.three_options_first),
                DialogText(R.string.three_options_second),
                DialogText(R.string.dialog_default_text)
            )
        )
        21, 23 -> Unit
        // Kinds 24 and 26 negate, so 5 gives -5, while kind 25 returns the int unchanged.
        24, 26 -> -(value as Int)
        25 -> value as Int
        27 -> BooleanFlag(true)
        // Kind 28 and any unlisted kind both yield a false flag.
        28 -> BooleanFlag(false)
        else -> BooleanFlag(false)
    }
}
