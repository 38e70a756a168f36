package usecase

/** A use case that suspends while it works out its answer: the project's [app.action3.SuspendUseCase]. */
typealias SuspendUseCase<P, R> = app.action3.SuspendUseCase<P, R>
