package model

typealias Gender = profile.Gender

typealias FaceBox = app.face.FaceBox

/** A face profile the server made: its id, the faces it knows and the urls of its images. */
data class CreatedProfile(val id: String, val faces: List<String>, val images: List<String>)

/**
 * A reshoot of a photo: its id, its samples so far, and how many of its steps can be undone and
 * redone.
 */
data class ReshootResult(val id: String, val samples: List<Any?>, val undoSteps: Int = 0, val redoSteps: Int = 0)

/** A reshoot sample that is ready: where its image is. */
data class ReshootUriHolder(val uri: String)
