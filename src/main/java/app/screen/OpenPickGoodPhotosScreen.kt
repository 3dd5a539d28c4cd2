/*
 * Effect carrying the uploaded photo info and the selected faces as a mutable ArrayList.
 */
package app.screen

import app.face.FaceBox
import profile.UploadedBadPhotoInfo

internal data class OpenPickGoodPhotosScreen(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo,
    val selectedFaces: ArrayList<FaceBox>
) : Effect
