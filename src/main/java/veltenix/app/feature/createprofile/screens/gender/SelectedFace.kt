package veltenix.app.feature.createprofile.screens.gender

/** A face the user chose in the photo to reshoot. */
typealias SelectedFace = app.face.FaceBox
