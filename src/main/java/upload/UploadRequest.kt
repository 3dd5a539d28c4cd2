package upload

typealias UploadRequest = uploads.UploadRequest
