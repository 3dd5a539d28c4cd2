package uitext

typealias DialogText = text.DialogText
