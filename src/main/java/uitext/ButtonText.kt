package uitext

typealias ButtonText = text.DialogText
