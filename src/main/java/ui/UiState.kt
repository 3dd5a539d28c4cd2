package ui

typealias UiState = app.base.contract.UiState
