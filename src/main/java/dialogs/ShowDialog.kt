package dialogs

import android.os.Parcelable
import navigation.NavigationEvent
import text.DialogText
import text.DialogText2

/** A message dialog with an OK ([positiveButtonTitle]) and, when given, a cancel button. */
fun NavigationEvent.showDialog(
    id: String,
    title: DialogText,
    description: DialogText2?,
    negativeButtonTitle: DialogText2?,
    positiveButtonTitle: DialogText2?,
) = showDialog(id, title, description, positiveButtonTitle, negativeButtonTitle, null, null, null)

/** A dialog whose answer comes back with [payload]. */
fun NavigationEvent.showDialog(
    key: String,
    title: DialogText,
    message: DialogText2?,
    positiveText: DialogText2?,
    neutralText: DialogText2?,
    payload: Parcelable?,
) = showDialog(key, title, message, positiveText, neutralText, null, null, payload)
