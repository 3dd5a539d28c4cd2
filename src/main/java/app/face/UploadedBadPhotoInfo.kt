package app.face

typealias UploadedBadPhotoInfo = profile.UploadedBadPhotoInfo
