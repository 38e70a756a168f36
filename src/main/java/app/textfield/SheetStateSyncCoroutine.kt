package app.textfield

import app.gestures.DragHandler
import app.sheet.DragStartHandler

/**
 * Runs inside a pointer-input scope and wires drag start, drag, end and cancel callbacks to the
 * same sheet state.
 */
class SheetStateSyncCoroutine(val sheet: InternalBottomSheetState) : suspend (W0.G_2) -> Unit {
    override suspend fun invoke(scope: W0.G_2) {
        val sheet = this.sheet
        val startCallback = DragStartHandler(sheet, 2)
        val endCallback = SheetDragCallback(sheet, 0)
        val cancelCallback = SheetDragCallback(sheet, 1)
        // The drag handler is given the pointer scope itself, so drag deltas are read in that
        // scope.
        val dragCallback = DragHandler(26, sheet, scope)
        // keeps the sheet offset in sync with vertical drags inside the pointer scope
        X.Z_2.f(scope, X.L_2(startCallback, dragCallback, endCallback, cancelCallback, null))
    }
}
