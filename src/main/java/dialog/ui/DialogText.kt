package dialog.ui

typealias DialogText = text.DialogText
