package app.state

import app.events6.EventEmitter
import kotlinx.coroutines.flow.Flow
import app.ui9.createStateFlow as createUiStateFlow
import app.ui9.withLoading as withUiLoading

/**
 * The loading steps of app.ui9 (ParkingItems' withLoading): the minimum-loading wrapper, then
 * loading shown through [emitter] under [label].
 */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.withLoading(emitter: EventEmitter, label: String?): Flow<Any?> =
    withUiLoading(emitter, label) as Flow<Any?>

/**
 * The state flow of app.ui9 (SettingsItems' createStateFlow) over this flow, [errorHandler] taking
 * its errors; typed as the states that the caller declares.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<*>.createStateFlow(errorHandler: Any): Flow<T> =
    createUiStateFlow(this, errorHandler) as Flow<T>
