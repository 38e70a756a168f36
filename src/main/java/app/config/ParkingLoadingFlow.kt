package app.config

import app.action3.FlowHelper
import app.parking2.StoreStartCallable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the parking account is still loading, as the settings screen observes it: the account request of
 * [StoreStartCallable] runs and each answer it settles with ends the loading (false).
 */
fun StoreStartCallable.toFlow(): Flow<Boolean> = FlowHelper.toFlow(this).map { false }
