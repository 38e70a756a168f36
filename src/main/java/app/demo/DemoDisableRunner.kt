/*
 * Turns demo mode off: handle ignores its Unit input and calls disableDemo, which stores false,
 * logs twice, then runs each action in list order.
 */
package app.demo

import app.action3.SuspendHandler
import app.pipeline2.DemoFlagReader
import app.resources.ConstantSupplier
import app.ui9.StateUpdater
import callbacks.SuspendAction

class DemoDisableRunner(
    val manager: DemoFlagSource,
    items: ArrayList<SuspendAction>,
) : SuspendHandler<Unit, Unit> {

    val items: List<SuspendAction> = items

    override suspend fun handle(value: Unit) {
        disableDemo()
    }

    /**
     * Throws ClassCastException before any step runs unless manager is a DemoFlagReader.
     */
    suspend fun disableDemo() {
        (manager as DemoFlagReader).preferences.setBoolean(false, "PREF_DEMO_ENABLED")
        StateUpdater.logError(this, ConstantSupplier(11))
        StateUpdater.logInfo(this, ConstantSupplier(12))
        for (item in items) {
            item.execute()
        }
    }
}
