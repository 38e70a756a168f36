package repository

import app.actions3.ThrowingProvider
import app.flow3.ErrorResult
import kotlin.coroutines.Continuation

/**
 * The step of a climate setting's request flow that createStateFlow runs on each value
 * ([app.climate4.SettingsLoader]): a failed request goes to the charging dialog flow, which decides
 * whether it needs its dialog (as StartAuxiliaryHandler's and LatestMove's SaveItem); every value,
 * errors included, is passed on unchanged.
 */
class DispatchAction(private val api: ThrowingProvider) : suspend (Any?) -> Any? {
    /** The form with the suspend lambda's continuation slot (unused), as the loader builds it. */
    constructor(api: ThrowingProvider, completion: Continuation<*>?) : this(api)

    override suspend fun invoke(value: Any?): Any? {
        if (value is ErrorResult) api.reporter.checkAndShow(value)
        return value
    }
}
