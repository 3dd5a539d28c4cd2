package model

/** A face profile the server made: its id, the faces it knows and the urls of its images. */
data class CreatedProfile(val id: String, val faces: List<String>, val images: List<String>)

/**
 * A reshoot of a photo: its id, its samples so far, and how many of its steps can be undone and
 * redone; also its [status] and when it was started.
 */
data class ReshootResult(
    val id: String,
    val samples: List<Any?>,
    val undoSteps: Int = 0,
    val redoSteps: Int = 0,
    val status: DialogStyle = DialogStyle.PROCESSING,
    val createdAt: Long = 0,
) {
    /** The samples: a [ReshootUriHolder] once ready, [ProgressContent] while being made. */
    val contents: List<Any?> get() = samples

    /** What the reshoot came to (its final status), or null while it is processing. */
    val result: Any? get() = status.takeIf { it != DialogStyle.PROCESSING }
}

/** Where a reshoot job is on the server. */
enum class DialogStyle { PROCESSING, DONE, FAILED }

/** A sample that is still being made. */
object ProgressContent

/** A reshoot the result screen waits on: still being made, or failed (null once it is done). */
enum class ReshootStatus { PENDING, FAILED }

/** A reshoot sample that is ready: where its image is. */
data class ReshootUriHolder(val uri: String)
