/*
 * Launch body that reads the receiver's updateWidgets function property and calls it once with
 * Unit.
 */
package app.widget

import cz.beldavik.prinenix.feature.widget.system.WidgetReceiver
import kotlinx.coroutines.CoroutineScope

internal class WidgetStateCoroutine(
    private val self: WidgetReceiver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateWidgets = self.updateWidgets
        updateWidgets(Unit)
    }
}
