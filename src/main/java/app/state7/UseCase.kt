package app.state7

/**
 * The store that VinFlowFactory's results go to (ResultCollector writes each one into it);
 * app.usecase.StateUseCase is the store's kind.
 */
interface UseCase

/** VinFlowFactory's name for its store. */
typealias CarStatus = UseCase
