package sources

/** Where a picked photo came from; shown as the photo's description. */
enum class DialogSource { CAMERA, GALLERY }
