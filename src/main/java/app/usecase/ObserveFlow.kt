package app.usecase

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/** The flow of the use case held in [source] (see FlowHelper.resolve): `observeFlow(useCase)`. */
fun observeFlow(source: Any?): Flow<Any?> = FlowHelper.observeFlow(source)
