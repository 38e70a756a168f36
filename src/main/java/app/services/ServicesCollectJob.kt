package app.services

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the Skoda services' load events into the services screen's state (the view model launches it). */
class ServicesCollectJob(private val exceptionHandler: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(exceptionHandler: DetailViewModel, completion: Continuation<*>?) : this(exceptionHandler)

    override suspend fun invoke(scope: CoroutineScope) = SkodaServicesCollectJob(exceptionHandler)()
}
