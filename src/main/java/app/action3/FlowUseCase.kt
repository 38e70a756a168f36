package app.action3

/**
 * A use case that is invoked with no argument and answers a flow (FlowHelper.asFlow resolves it):
 * the no-argument [Producer].
 */
typealias FlowUseCase = Producer<Any?>
