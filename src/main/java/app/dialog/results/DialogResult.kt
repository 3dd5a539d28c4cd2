package app.dialog.results

typealias DialogResult = dialog.ui.DialogResult
