package app.session3

/** The backup checks and lookups are suspending use cases. */
typealias SuspendProducer<P, R> = app.action3.SuspendUseCase<P, R>
