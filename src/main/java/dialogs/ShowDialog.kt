package dialogs

import android.os.Parcelable
import navigation.NavigationEvent
import text.DialogText

/** A message dialog with an OK ([positiveButtonTitle]) and, when given, a cancel button. */
fun NavigationEvent.showDialog(
    id: String,
    title: DialogText,
    description: DialogText?,
    negativeButtonTitle: DialogText?,
    positiveButtonTitle: DialogText?,
) = showDialog(id, title, description, positiveButtonTitle, negativeButtonTitle, null, null, null)

/** A dialog whose answer comes back with [payload]. */
fun NavigationEvent.showDialog(
    key: String,
    title: DialogText,
    message: DialogText?,
    positiveText: DialogText?,
    neutralText: DialogText?,
    payload: Parcelable?,
) = showDialog(key, title, message, positiveText, neutralText, null, null, payload)
