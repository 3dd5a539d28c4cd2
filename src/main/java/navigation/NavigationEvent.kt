package navigation

import android.os.Parcelable
import text.DialogText
import text.DialogText2

/**
 * A screen's way to open a dialog: its id, title, message, confirm and cancel texts, their
 * colours, and a payload that comes back with the result.
 */
interface NavigationEvent {
    fun showDialog(
        id: String,
        title: DialogText,
        firstText: DialogText2?,
        secondText: DialogText2?,
        thirdText: DialogText2?,
        firstValue: Long?,
        secondValue: Long?,
        parcelable: Parcelable?,
    )
}
