package events

typealias UiEvent = app.base.contract.UiEvent
