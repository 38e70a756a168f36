package app.viewmodel6

suspend fun awaitAndCollectSuspend(owner: ScreenViewModel) {
    val useCase = owner.flowUseCase
    val flow = useCase.execute(Unit)
    // The flow is only handed on here; nothing is collected into this view model's state.
    Eu.F_2.i(flow)
}
