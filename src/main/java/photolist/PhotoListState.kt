package photolist

import android.net.Uri

/** The photos to choose from and the chosen ones. */
data class PhotoListState(val photos: List<Uri>, val selected: Set<Uri>)
