package app.veltenix.dispatch

import createprofile.PhotoItem
import uploadresult.ImportResult
import uploads.UploadRequest

// Uploads the local image unless the item already has a label.
internal suspend fun CreateProfileViewModel.LocalUriResolver(item: PhotoItem): PhotoItem {
    if (item.label != null)
        return item

    // A failed upload or missing result leaves the label null, so the next call uploads again.
    val uploadedImage = (uploadImageRepository.uploadImage(item.localUri, UploadRequest())
        .getOrNull() as ImportResult?)
        ?.name

    return PhotoItem(item.localUri, uploadedImage)
}
