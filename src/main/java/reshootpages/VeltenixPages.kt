package reshootpages

/**
 * A page of subpages, one of them marked once it has been reached.
 */
data class VeltenixPage(
    val title: String,
    val isOn_what_record: Boolean,
    val person: String,
    val subpages: List<VeltenixSubpage>,
)

data class VeltenixSubpage(
    val itemsData: List<String>,
    val isMarked: Boolean,
    val buttonData: String,
)

/**
 * The pages and where the user is in them: pageIndex selects the page, newItemIndex the subpage.
 */
data class VeltenixStateChange(
    val thumbnails: List<VeltenixPage>,
    val pageIndex: Int,
    val newItemIndex: Int,
    val isToggled: Boolean,
    val newista_dataEntered: Boolean,
)
