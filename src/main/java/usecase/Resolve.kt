package usecase

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/** Runs the use case held in the receiver (see FlowHelper.resolve) and gives its flow. */
fun Any?.resolve(): Flow<Any?> = FlowHelper.asFlow(this)
