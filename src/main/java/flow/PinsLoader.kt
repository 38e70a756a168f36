/*
 * Combines the latest values from the holder action's flow and the POI filter flow through
 * PinsCombiner. The results are collected only for their side effects.
 */
package flow

import app.account2.HolderAction
import app.notifications.settings.SettingsUpdateLambda
import combining.PinsCombiner
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import poi.PoiFilterSource
import app.action3.SuspendHandler
import usecase.resolve

internal class PinsLoader(
    private val first: HolderAction,
    private val second: PoiFilterSource,
    private val config: SettingsUpdateLambda
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?) = load()

    suspend fun load() {
        // combine emits only after both flows have produced a value, and this collect suspends
        // until both flows complete.
        combine(first.resolve(), second.resolve(), PinsCombiner(this, null, 7)).collect()
    }
}
