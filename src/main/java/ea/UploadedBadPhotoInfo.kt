package ea

typealias UploadedBadPhotoInfo = profile.UploadedBadPhotoInfo
