package photos

typealias Screen = choosephotosui.ChoosePhotosState
