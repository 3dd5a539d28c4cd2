package reshootmodel

typealias FaceBox = app.face.FaceBox

typealias UploadedBadPhotoInfo = profile.UploadedBadPhotoInfo
