package selectionstate

typealias SelectionState = app.screen.ChooseFacesState
