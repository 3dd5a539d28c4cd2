/*
 * Undo or redo is offered only while steps remain to take.
 */
package reshootutils

import model.ReshootResult

fun ReshootResult.isUndoAvailable(): Boolean = undoSteps > 0

fun ReshootResult.isRedoAvailable(): Boolean = redoSteps > 0
