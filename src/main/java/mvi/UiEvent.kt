package mvi

typealias UiEvent = app.base.contract.UiEvent
