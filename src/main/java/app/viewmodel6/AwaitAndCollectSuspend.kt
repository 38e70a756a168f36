/*
 * Runs the interval loader with Unit and drains its flow, discarding every emitted value.
 */
package app.viewmodel6

import kotlinx.coroutines.flow.collect

suspend fun awaitAndCollectSuspend(owner: ScreenViewModel) {
    val useCase = owner.flowUseCase
    val flow = useCase.execute(Unit)
    flow.collect()
}
