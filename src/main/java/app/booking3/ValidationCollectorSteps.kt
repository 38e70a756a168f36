@file:JvmName("ValidationCollectorSteps")

package app.booking3

import app.collect.ChainedFlow
import app.di23.ModuleInitializer
import app.flow3.UiEvent
import app.services2.TestDriveFormLoader
import app.services2.TripDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The test drive form as ValidationCollector requests it: the form definition through the data source's requester
 * (ModuleInitializer kind 26 maps its DTO), each result handed to FormStateUpdater (the store's shared flow and
 * cache validity) before it goes on (ChainedFlow kind 4).
 */
fun formFlow(collector: ValidationCollector, source: TripDataSource): Flow<*> {
    val update: suspend (Any?) -> Unit = { FormStateUpdater(collector).update(it as UiEvent<*>) }
    return ChainedFlow(source.api.callMapped({ TestDriveFormLoader(source).load() }, ModuleInitializer(26), null), update, 4)
}
