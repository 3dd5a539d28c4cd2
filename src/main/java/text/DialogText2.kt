package text

typealias DialogText2 = DialogText
