package app.flow10

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow3.ErrorResult
import kotlin.coroutines.Continuation

/*
 * The error steps of the charging setting handlers (ItemActionHandler: plug unlock, ScreenActionHandler: charging
 * current, SettingsHandler: charge limit), as ActionHandler's ForwardToChannelThree/ForwardToQueueThree
 * continuations: the retry step of withRetry hands the error to the handler's activation tracker, the error step of
 * createStateFlow shows it in the handler's dialog flow. Each takes Java's form (the suspend lambda built with its
 * completion, null here, not kept); only an ErrorResult is handled.
 */

/** ItemActionHandler's retry step. */
class CommandCollectJob(private val handler: ItemActionHandler) : suspend (Any?) -> Unit {
    constructor(handler: ItemActionHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.tracker.handleError(value)
    }
}

/** ItemActionHandler's error step. */
class StoreCollectJob(private val handler: ItemActionHandler) : suspend (Any?) -> Unit {
    constructor(handler: ItemActionHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.dialogs.checkAndShow(value)
    }
}

/** ScreenActionHandler's retry step. */
class RepoCollectJob(private val handler: ScreenActionHandler) : suspend (Any?) -> Unit {
    constructor(handler: ScreenActionHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.tracker.handleError(value)
    }
}

/** ScreenActionHandler's error step. */
class RepoStoreCollectJob(private val handler: ScreenActionHandler) : suspend (Any?) -> Unit {
    constructor(handler: ScreenActionHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.dialogs.checkAndShow(value)
    }
}

/** SettingsHandler's retry step. */
class ExecutorCollectJob(private val handler: SettingsHandler) : suspend (Any?) -> Unit {
    constructor(handler: SettingsHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.tracker.handleError(value)
    }
}

/** SettingsHandler's error step. */
class RepoCommandJob(private val handler: SettingsHandler) : suspend (Any?) -> Unit {
    constructor(handler: SettingsHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(value: Any?) {
        if (value is ErrorResult) handler.dialogs.checkAndShow(value)
    }
}

/**
 * ResultTransformer's completion step (after a certificate is installed), as ResultMapper's CollectHeaterContinuation
 * after an uninstall: the certificates' stream is collected once afresh, so the certificate list is loaded again.
 */
class PackageLoadJob(private val transformer: ResultTransformer) : suspend (Any?) -> Unit {
    constructor(transformer: ResultTransformer, completion: Continuation<*>?) : this(transformer)

    override suspend fun invoke(value: Any?) {
        FlowUtils.collectOnce(FlowHelper.flowOf(transformer.streamProvider))
    }
}
