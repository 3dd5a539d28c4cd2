package photoentries

import android.net.Uri
import photoitems.PhotoStatus

/** A photo on the choose-photos screen and what its face check found. */
data class PhotoEntry(val uri: Uri, val status: PhotoStatus)
