/*
 * Runs one sheet action chosen by nom. It asks the sheet state to confirm the target value, then
 * launches the suspending transition in scope, so invoke returns at once.
 */
package app.draggable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sheet action selected by [nom]: 0 and 1 hide, 2 expands, 3 half-expands, each only if the target value is accepted.
 */
class SheetStateAction(val owner: SheetController, val scope: CoroutineScope, val nom: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.nom) {
            3 -> {
                if (this.owner.sheetState.confirmValueChange(SheetValue.HalfExpanded)) {
                    this.scope.launch { owner.halfExpandSheet() }
                }
                // Cases 1 to 3 return true whether or not the change was confirmed. Any other nom
                // returns Unit.
                return true
            }
            2 -> {
                if (this.owner.sheetState.confirmValueChange(SheetValue.Expanded)) {
                    this.scope.launch { owner.expandSheet() }
                }
                return true
            }
            1 -> {
                if (this.owner.sheetState.confirmValueChange(SheetValue.Hidden)) {
                    this.scope.launch { owner.hide() }
                }
                return true
            }
            else -> {
                // Every nom other than 1 to 3, not only 0, lands here and hides.
                if (this.owner.sheetState.confirmValueChange(SheetValue.Hidden)) {
                    this.scope.launch { owner.hide() }
                }
            }
        }
        return Unit
    }
}
