package faces

typealias FaceBox = app.face.FaceBox
