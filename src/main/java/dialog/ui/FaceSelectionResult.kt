package dialog.ui

typealias FaceSelectionResult = DialogResult
