package uievent

typealias UiEvent = app.base.contract.UiEvent
