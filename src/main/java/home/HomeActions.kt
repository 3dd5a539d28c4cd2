package home

/** What the home screen asks of its navigator. */
interface HomeActions {
    fun openReshoots()

    fun onStart()
}
