/*
 * Turns demo mode on by the same steps as the disabling runner: handle calls enableDemo, which
 * stores true, logs twice, then runs each action in order.
 */
package app.demo

import app.action3.SuspendHandler
import app.pipeline2.DemoFlagReader
import app.resources.ConstantSupplier
import app.ui9.StateUpdater
import callbacks.SuspendAction

class DemoEnableRunner(
    val manager: DemoFlagSource,
    items: ArrayList<SuspendAction>,
) : SuspendHandler<Unit, Unit> {

    val items: List<SuspendAction> = items

    override suspend fun handle(value: Unit) {
        enableDemo()
    }

    /**
     * An exception from any action ends the loop, so the actions after it do not run.
     */
    suspend fun enableDemo() {
        (manager as DemoFlagReader).preferences.setBoolean(true, "PREF_DEMO_ENABLED")
        StateUpdater.logError(this, ConstantSupplier(9))
        StateUpdater.logInfo(this, ConstantSupplier(10))
        for (item in items) {
            item.execute()
        }
    }
}
