package app.vehicle5

import app.action3.FlowHelper
import app.action3.Producer
import app.actions3.ClimateStatusProvider
import app.actions3.ParamsData
import app.climate2.LoadFlowProvider
import app.climate2.SilentLoadingParams
import app.coroutine.LoadingParams
import app.coroutine.PlanLoader
import app.departures.DepartureFlowUseCase
import app.departures.DepartureParams
import app.flow10.LoadParams
import app.flow10.LoadRequester
import app.garage.VehicleLoadParams
import app.lock.NotifyParams
import app.lock.VehicleStatusRepository
import connection.RefreshAction
import app.vehicle5.model.FeatureKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The home feature sources (VehicleDependenciesAction's fields) called with their load parameters,
 * as FeatureLoader refreshes them: each runs the source's own load with those parameters.
 */

@Suppress("UNCHECKED_CAST")
operator fun LoadFlowProvider.invoke(params: SilentLoadingParams): Flow<Any?> = createLoadFlow(params) as Flow<Any?>

/** The garage's plans; the garage's silent-loading flag is the plans' one. */
@Suppress("UNCHECKED_CAST")
operator fun PlanLoader.invoke(params: VehicleLoadParams): Flow<Any?> =
    loadPlans(LoadingParams(params.isNotifySilentLoading)) as Flow<Any?>

@Suppress("UNCHECKED_CAST")
operator fun LoadRequester.invoke(params: LoadParams): Flow<Any?> = requestLoad(params) as Flow<Any?>

@Suppress("UNCHECKED_CAST")
operator fun ClimateStatusProvider.invoke(params: ParamsData): Flow<Any?> = createStatusFlow(params) as Flow<Any?>

@Suppress("UNCHECKED_CAST")
operator fun DepartureFlowUseCase.invoke(params: DepartureParams): Flow<Any?> = streamDepartures(params) as Flow<Any?>

@Suppress("UNCHECKED_CAST")
operator fun VehicleStatusRepository.invoke(params: NotifyParams): Flow<Any?> = observeStatus(params) as Flow<Any?>

/** A source without load parameters, as a flow of [T] (a source giving a single value gives a one-value flow). */
fun <T> Producer<*>.from(): Flow<T> = FlowHelper.asFlow<T>(this)

/** Runs the refresh handler with [input] and gives its result. */
suspend operator fun RefreshAction.invoke(input: Unit): Any? = handle(input)

/** The flow that refreshes the home features of [commands] (FeatureLoader), for the Java callers. */
fun featureLoadFlow(features: VehicleDependenciesAction, commands: List<FeatureKind>): Flow<Any?> =
    flow { FeatureLoader(features, commands)(this) }
