package navigation

import android.os.Parcelable
import text.DialogText

/**
 * A screen's way to open a dialog: its id, title, message, confirm and cancel texts, their
 * colours, and a payload that comes back with the result.
 */
interface NavigationEvent {
    fun showDialog(
        id: String,
        title: DialogText,
        firstText: DialogText?,
        secondText: DialogText?,
        thirdText: DialogText?,
        firstValue: Long?,
        secondValue: Long?,
        parcelable: Parcelable?,
    )
}
