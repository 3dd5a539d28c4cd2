package app.text

typealias DialogText = text.DialogText
