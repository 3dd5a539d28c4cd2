package home

/** The home screen: its greeting and whether a reshoot can be started. */
data class HomeState(val title: String, val canStart: Boolean)
