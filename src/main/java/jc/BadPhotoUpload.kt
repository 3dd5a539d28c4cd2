package jc

typealias BadPhotoUpload = contract.OpenAnalyzePhoto
