package usecase

/**
 * A use case that answers its input at once (the topic subscription's flow): the project's
 * [app.action3.UseCase].
 */
typealias RegistryRenderer<P, R> = app.action3.UseCase<P, R>
