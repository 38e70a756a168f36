package usecase

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/** Runs the use case held in the receiver (see FlowHelper.resolve) and gives its flow. */
fun Any?.resolve(): Flow<Any?> = FlowHelper.asFlow(this)

/** The flow of a producer of flows (a selected-vehicle provider such as app.modules4.CoroutineDispatchers). */
fun app.action3.Producer<*>.observe(): Flow<Any?> = invoke() as Flow<Any?>

/** The flow of a held suspend use case's one answer (a profile fetcher such as UserProfileFetcher). */
fun app.action3.SuspendHandler<*, *>.observe(): Flow<Any?> = FlowHelper.observe(this)
