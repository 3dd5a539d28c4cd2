package texts

typealias DialogText = text.DialogText

typealias DialogText2 = text.DialogText2
