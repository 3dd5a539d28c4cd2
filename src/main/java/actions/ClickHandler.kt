package actions

/**
 * The click callback a dialog button remembers: calls [onClick]. [kind] tells the lambda group's
 * members apart; the dialog button's is 2, the only one used.
 */
class ClickHandler(private val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
