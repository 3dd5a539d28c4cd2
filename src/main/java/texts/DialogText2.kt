package texts

typealias DialogText2 = text.DialogText
