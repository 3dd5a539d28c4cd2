package dialogs

typealias DialogResult = dialog.ui.DialogResult
