package ui

typealias UiEvent = app.base.contract.UiEvent
