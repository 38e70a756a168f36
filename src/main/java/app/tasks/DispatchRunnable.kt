/*
 * Runs one of many unrelated small jobs through a single Runnable: the integer message picks a
 * branch of run(), and the untyped slots consumer and task are cast to whatever types that branch
 * expects. Callers must pair each message with matching payloads, because a wrong type only fails
 * as a ClassCastException when run() executes, not at construction. The branches complete futures
 * and continuations, deliver listener callbacks under their holders' locks, relay
 * measurement-service calls, handle API connection and sign-in results, time out messenger
 * requests and settle worker results. Only message 0 has a custom toString.
 */
package app.tasks

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.core.app.g_2
import androidx.work.Worker
import apimanager.ApiConnection
import apimanager.ApiKey
import apimanager.ApiManager
import apimanager.SignInCoordinator
import callbacks.RegisterTriggerCallback
import callbacks.ValueHolder
import chain.ChainedFuture
import chain.FutureBase
import chain.FutureUtils
import channels.ResumableImpl
import channels.ResumeTarget
import checks.AccountAccessor
import checks.AccountAccessorProxy
import checks.AccountAccessorStub
import checks.Checks
import client.ApiClient
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.G_2
import com.google.android.gms.internal.measurement.J_2
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureResults
import consumer.ValueConsumer
import coroutines.ResumableContinuation
import coroutines.ResumableContinuationImpl
import dispatch.CallTask
import eventdata.RelayEvent
import events.EventRelay
import failures.TaskException
import foreground.ForegroundRunnable
import foreground.ForegroundUpdater
import futures.FutureValues
import ipc.RequestException
import lang.NullCauseException
import mainthread.HandlerDispatcher
import measurement.ClientTask
import measurement.ConsentState
import measurement.DmaConsent
import measurement.FeatureFlags
import measurement.IndexedTask
import measurement.InstallReferrerConnection
import measurement.MeasurementService
import measurement.MeasurementServiceBinder
import measurement.ScionFrontend
import measurement.ScreenInfo
import measurement.SequentialRunner
import measurement.ServiceClient
import measurement.ServiceComponent
import measurement.ServiceConnectionHandler
import measurement.TriggerUri
import messenger.MessengerConnection
import messenger.MessengerRequest
import pending.CompletionListener
import pending.ContinuationListener
import pending.ExecutionFailure
import pending.FailureListener
import pending.ListenerHolder
import pending.PendingResult
import pending.PendingResultImpl
import pending.ResultSource
import runner.WorkerRunner
import settable.CancelledState
import settable.SettableResult
import signin.ClientConnectionState
import signinresponse.SignInResponse
import status.ConnectionStatus
import text.ToStringBuilder
import work.ForegroundInfo
import work.ForegroundSetter
import work.WorkLogger
import work.WorkResult
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Runnable whose work is selected by [message]; [consumer] and [task] hold the values that work needs. */
class DispatchRunnable(
    @JvmField val message: Int,
    @JvmField val consumer: Any?,
    @JvmField val task: Any?
) : Runnable {

    /**
     * Parameter order differs from the primary constructor: task comes before consumer. Each value
     * still ends up in its own field, and reserved is not used.
     */
    constructor(message: Int, task: Any?, consumer: Any?, reserved: Boolean) : this(message, consumer, task)

    /**
     * Selects branch 1, with the binder stored in consumer and the referrer connection in task.
     */
    constructor(
        referrerConnection: InstallReferrerConnection,
        binder: J_2?,
        serviceConnection: ServiceConnection
    ) : this(1, binder, referrerConnection)

    /**
     * Selects branch 8, which resumes the continuation in task from the future in consumer.
     */
    constructor(
        future: ListenableFuture<*>,
        continuation: ResumableContinuationImpl<*>
    ) : this(8, future, continuation)

    /**
     * Every branch casts its own payloads, so one instance serves one message only. Failure paths
     * return early, so the success handling after a try block runs only once the awaited value has
     * been obtained.
     */
    override fun run() {
        when (message) {
            0 -> {
                val callback = task as RegisterTriggerCallback
                val future = consumer as Future<*>
                // getDone expects a future that has already finished. An ExecutionException is
                // unwrapped so the callback sees the original cause; any other throwable is passed
                // on as it is.
                try {
                    FutureResults.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                // Reached only when the future completed normally. The frontend must be on its
                // worker thread before preferences are touched.
                val frontend = callback.frontend as ScionFrontend
                frontend.assertOnWorkerThread()
                val enabled = (frontend.service as MeasurementService).config
                    .isEnabled(null, FeatureFlags.triggerUriFlag)
                val trigger = callback.trigger as TriggerUri
                // With the flag on, the trigger's source and timestamp are added to the stored map
                // and the attempt counter is reset to 1. In both paths registeringTrigger is
                // cleared before registerNextTrigger, so the next trigger can start.
                if (enabled) {
                    val component: ServiceComponent = callback.frontend as ScionFrontend
                    val sources = component.preferences().triggerSources()
                    sources.put(trigger.source, trigger.timestamp)
                    component.preferences().saveTriggerSources(sources)
                    frontend.registeringTrigger = false
                    frontend.triggerAttempt = 1
                    frontend.logger().verbose.logWith(trigger.uri, "Successfully registered trigger URI")
                    frontend.registerNextTrigger()
                } else {
                    frontend.registeringTrigger = false
                    frontend.registerNextTrigger()
                    frontend.logger().verbose.logWith(trigger.uri, "registerTriggerAsync ran. uri")
                }
            }
            1 -> {
                // Sends the package name in a Bundle through the binder. A null reply or an
                // exception is only logged, and a missing binder is logged as a warning. After the
                // worker-thread check, the branch ends by throwing IllegalStateException.
                val connection = task as InstallReferrerConnection
                val client = connection.client
                val service = client.service
                val scheduler = service.scheduler
                MeasurementService.checkInitialized(scheduler)
                scheduler.assertOnWorkerThread()
                val binder = consumer as J_2?
                val log = service.log
                if (binder != null) {
                    val bundle = Bundle()
                    bundle.putString("package_name", connection.packageName)
                    try {
                        val proxy: E_2 = binder as L_2
                        val data = proxy.b()
                        G_2.c(data, bundle)
                        val reply = proxy.L(data, 1)
                        val response = G_2.a(reply, Bundle.CREATOR) as Bundle?
                        reply.recycle()
                        if (response == null) {
                            MeasurementService.checkInitialized(log)
                            log.error.log("Install Referrer Service returned a null response")
                        }
                    } catch (e: Exception) {
                        MeasurementService.checkInitialized(log)
                        log.error.logWith(e.message, "Exception occurred while retrieving the Install Referrer")
                    }
                } else {
                    MeasurementService.checkInitialized(log)
                    log.warning.log("Attempting to use Install Referrer Service while it is not initialized")
                }
                val clientScheduler = client.service.scheduler
                MeasurementService.checkInitialized(clientScheduler)
                clientScheduler.assertOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }
            // Builds app metadata with false and queues a CallTask tagged 7 on the client's
            // connection, with consumer as its payload.
            2 -> {
                val client = (task as AppMeasurementDynamiteService).d.serviceClient()
                client.assertOnWorkerThread()
                client.assertInitialized()
                val metadata = client.buildAppMetadata(false)
                client.runOnConnection(CallTask(client, metadata, consumer as a0_2?, 7))
            }
            // consumer may be null; it is passed on together with true.
            3 -> (task as ScionFrontend).setMeasurementEnabled(consumer as Boolean?, true)
            4 -> {
                val frontend: ServiceComponent = task as ScionFrontend
                val preferences = frontend.preferences()
                preferences.assertOnWorkerThread()
                preferences.assertOnWorkerThread()
                // Reads the stored consent string, which is null when it was never written, and
                // parses it to compare against the proposal.
                val stored = DmaConsent.parse(
                    preferences.sharedPreferences().getString("dma_consent_settings", null)
                )
                val proposed = consumer as DmaConsent
                // A proposal is saved only when its source takes precedence over the stored
                // source. Otherwise it is logged at info level and dropped.
                if (ConsentState.hasPrecedence(proposed.source, stored.source)) {
                    val editor = preferences.sharedPreferences().edit()
                    editor.putString("dma_consent_settings", proposed.serialized)
                    // apply() writes asynchronously. The new value is visible in memory at once,
                    // but it is not yet guaranteed to be on disk.
                    editor.apply()
                    frontend.logger().debug.logWith(proposed, "Setting DMA consent(FE)")
                    val service = frontend.service as MeasurementService
                    val client = service.serviceClient()
                    client.assertOnWorkerThread()
                    client.assertInitialized()
                    // A local service, or a remote one whose reported version is at least 241200,
                    // gets a ClientTask(1) queued on its connection. An older remote service is
                    // reconnected instead.
                    if (!client.usesRemoteService() || client.utils().serviceVersion() >= 241200) {
                        val connectedClient = service.serviceClient()
                        connectedClient.assertOnWorkerThread()
                        connectedClient.assertInitialized()
                        val call = ClientTask(1)
                        call.client = connectedClient
                        connectedClient.runOnConnection(call)
                    } else {
                        service.serviceClient().reconnect(false)
                    }
                } else {
                    frontend.logger().info.logWith(
                        proposed.source,
                        "Lower precedence consent source ignored, proposed source"
                    )
                }
            }
            5 -> {
                val client = task as ServiceClient
                val binder = client.remoteService
                // With no bound remote service, the screen update is dropped and an error is
                // logged.
                if (binder == null) {
                    client.logger().error.log("Failed to send current screen to service")
                } else {
                    try {
                        val screen = consumer as ScreenInfo?
                        if (screen == null) {
                            binder.setCurrentScreen(
                                0L, null, null,
                                (client.service as MeasurementService).context.packageName
                            )
                        } else {
                            binder.setCurrentScreen(
                                screen.screenId, screen.screenName, screen.screenClass,
                                (client.service as MeasurementService).context.packageName
                            )
                        }
                        // Only a successful call resets the idle timer. A RemoteException skips
                        // the reset and is logged.
                        client.resetIdleTimer()
                    } catch (e: RemoteException) {
                        client.logger().error.logWith(e, "Failed to send current screen to the service")
                    }
                }
            }
            6 -> {
                val client = (task as ServiceConnectionHandler).client
                client.assertOnWorkerThread()
                // remoteService is cleared only when it was set. A second disconnect notification
                // therefore logs nothing and does not call onDisconnected again.
                if (client.remoteService != null) {
                    client.remoteService = null
                    client.logger().debug.logWith(
                        consumer as ComponentName?,
                        "Disconnected from device MeasurementService"
                    )
                    client.assertOnWorkerThread()
                    client.onDisconnected()
                }
            }
            7 -> {
                val handler = task as ServiceConnectionHandler
                // The lock on the handler guards connecting. connecting is cleared even when the
                // client already counts as connected, and in that case the new binder is not
                // stored.
                synchronized(handler) {
                    handler.connecting = false
                    if (!handler.client.isConnected()) {
                        handler.client.logger().verbose.log("Connected to remote service")
                        val client = handler.client
                        val binder = consumer as MeasurementServiceBinder?
                        client.assertOnWorkerThread()
                        // The binder must be stored before flushPendingCalls, so that the queued
                        // calls have a service to run on.
                        client.remoteService = binder
                        client.resetIdleTimer()
                        client.flushPendingCalls()
                    }
                }
            }
            8 -> {
                val future = consumer as ListenableFuture<*>
                val cancelled = future.isCancelled
                @Suppress("UNCHECKED_CAST")
                val continuation = task as ResumableContinuation<Any?>
                // A cancelled future cancels the continuation instead of resuming it. Otherwise
                // the value is read without responding to interrupts and resumed as a success.
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureValues.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // An ExecutionException with no cause becomes a NullCauseException rather
                        // than resuming with null.
                        val cause = e.cause ?: throw NullCauseException()
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            // Resumes the continuation with Unit on the given dispatcher without a further
            // dispatch.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (consumer as ResumableContinuation<Unit>).resumeUndispatched(task as HandlerDispatcher, Unit)
            }
            10 -> {
                val listener = task as ContinuationListener
                // If the source result was cancelled, the dependent result is cancelled and the
                // continuation is never called.
                if ((consumer as PendingResultImpl).cancelled) {
                    listener.result.cancel()
                } else {
                    val value: Any?
                    try {
                        value = listener.continuation.then(consumer as PendingResult)
                    } catch (e: ExecutionFailure) {
                        // An ExecutionFailure whose cause is an Exception fails the result with
                        // that cause. A non-Exception cause, or no cause, fails it with the
                        // wrapper itself.
                        val cause = e.cause
                        if (cause is Exception) {
                            listener.result.fail(cause)
                            return
                        }
                        listener.result.fail(e)
                        return
                    } catch (e: Exception) {
                        listener.result.fail(e)
                        return
                    }
                    // complete sits outside the try, so an exception thrown by it is not reported
                    // as the continuation's failure.
                    listener.result.complete(value)
                }
            }
            11 -> {
                val holder = task as ListenerHolder
                // The listener is read and called under the holder's lock, so clearing it at the
                // same time cannot interleave with the call. A null listener is skipped.
                synchronized(holder.lock) {
                    val listener = holder.listener as CompletionListener?
                    listener?.onComplete(consumer as PendingResult)
                }
            }
            12 -> {
                val holder = task as ListenerHolder
                synchronized(holder.lock) {
                    // Same pattern as branch 11, but the failure listener receives the pending
                    // result's exception.
                    val listener = holder.listener as FailureListener?
                    listener?.onFailure((consumer as PendingResult).exception())
                }
            }
            13 -> {
                val result = consumer as PendingResultImpl
                // Exceptions fail the result as they are. Other throwables, such as Errors, are
                // wrapped in RuntimeException, so fail receives an Exception in both paths.
                try {
                    result.complete((task as Callable<*>).call())
                } catch (e: Exception) {
                    result.fail(e)
                } catch (e: Throwable) {
                    result.fail(RuntimeException(e))
                }
            }
            // The finally block clears inputFuture whatever the outcome. If the input was
            // cancelled, the chained future is cancelled with false; an ExecutionException hands
            // its cause to the completer.
            14 -> {
                try {
                    val chained: FutureBase = task as ChainedFuture
                    val value = FutureUtils.getDone(consumer as ListenableFuture<*>)
                    // completer is nullable. When it is null, the value is not passed on.
                    chained.completer?.set(value)
                } catch (e: CancellationException) {
                    (task as ChainedFuture).cancel(false)
                } catch (e: ExecutionException) {
                    val chained: FutureBase = task as ChainedFuture
                    chained.completer?.setException(e.cause)
                } finally {
                    (task as ChainedFuture).inputFuture = null
                }
            }
            15 -> {
                val runnable = task as ForegroundRunnable
                // Does nothing when the outer future is already cancelled.
                if (runnable.future.value !is CancelledState) {
                    try {
                        // If the worker supplies null ForegroundInfo, an exception is thrown here;
                        // the catch below turns it into a failure of the outer future.
                        val info = (consumer as SettableResult).get() as ForegroundInfo?
                            ?: throw IllegalStateException(
                                "Worker was marked important (${runnable.workSpec.workerClassName}" +
                                    ") but did not provide ForegroundInfo"
                            )
                        WorkLogger.get().debug(
                            ForegroundRunnable.TAG,
                            "Updating notification for " + runnable.workSpec.workerClassName
                        )
                        val future = runnable.future
                        val setter: ForegroundSetter = runnable.foregroundUpdater
                        val context = runnable.context
                        val id = runnable.worker.params.id
                        val updater = setter as ForegroundUpdater
                        val result = SettableResult()
                        // The update runs on the updater's executor, and its result is linked into
                        // the outer future, so the outer future finishes when the notification
                        // update does.
                        val update = IndexedTask(updater, result, id, info, context, 1)
                        updater.taskExecutor.execute(update)
                        future.setFuture(result)
                    } catch (e: Throwable) {
                        runnable.future.setException(e)
                    }
                }
            }
            // Same as branch 9, but for the ResumableImpl and ResumeTarget pair.
            16 -> (consumer as ResumableImpl).resumeUndispatched(task as ResumeTarget, Unit)
            17 -> {
                val connection = consumer as MessengerConnection
                val requestId = (task as MessengerRequest).requestId
                synchronized(connection) {
                    // The request is looked up by id under the connection lock. If a response has
                    // already removed it, the timeout does nothing.
                    val request = connection.pendingRequests.get(requestId) as MessengerRequest?
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $requestId")
                        connection.pendingRequests.remove(requestId)
                        request.fail(RequestException("Timed out waiting for response", null))
                        // With the request removed and failed, the connection may stop if nothing
                        // else is pending.
                        connection.stopIfIdle()
                    }
                }
            }
            18 -> {
                val state = task as ClientConnectionState
                val connection = (state.manager as ApiManager).connections
                    .get(state.apiKey as ApiKey) as ApiConnection?
                if (connection != null) {
                    val status = consumer as ConnectionStatus
                    // Status code 0 marks the service broker ready. Any other code fails the
                    // connection with that status.
                    if (status.statusCode == 0) {
                        state.serviceBrokerReady = true
                        val client = state.client as ApiClient
                        // A client that needs sign-in fetches its remote service only once an
                        // account accessor has been stored on this state. Other clients fetch it
                        // at once with their default scopes; a SecurityException disconnects them
                        // and reports status 10.
                        if (client.requiresSignIn()) {
                            if (state.serviceBrokerReady) {
                                val accessor = state.accountAccessor as AccountAccessor?
                                if (accessor != null) {
                                    client.getRemoteService(accessor, state.scopes as Set<*>?)
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.defaultScopes())
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                client.disconnect("Failed to get service from broker.")
                                connection.onConnectionFailed(ConnectionStatus(10), null)
                            }
                        }
                    } else {
                        connection.onConnectionFailed(status, null)
                    }
                }
            }
            19 -> {
                val response = consumer as SignInResponse
                val status = response.connectionResult
                // A zero status counts as success. The sign-in client is disconnected at the end
                // of every path, including the early return below.
                val succeeded = status.statusCode == 0
                val coordinator = task as SignInCoordinator
                if (succeeded) {
                    val resolved = response.resolveAccountResult
                    // A successful response must carry a resolve-account result; checkNotNull
                    // enforces this.
                    Checks.checkNotNull(resolved)
                    val resolveStatus = resolved.connectionResult
                    if (resolveStatus.statusCode != 0) {
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: $resolveStatus",
                            Exception()
                        )
                        coordinator.callbacks.onSignInFailed(resolveStatus)
                        coordinator.signInClient.disconnect()
                        return
                    }
                    val callbacks = coordinator.callbacks
                    val binder = resolved.accountAccessorBinder
                    var accessor: AccountAccessor? = null
                    if (binder != null) {
                        AccountAccessorStub.stubVersion
                        // Uses the binder's in-process implementation when one exists. Otherwise
                        // the binder is wrapped in a proxy for the named interface.
                        val local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accessor = if (local is AccountAccessor) local
                        else AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3)
                    }
                    val scopes = coordinator.scopes
                    // Accessor and scopes are kept on callbacks for later use. The remote service
                    // is requested now only if the broker is already ready.
                    if (accessor != null && scopes != null) {
                        callbacks.accountAccessor = accessor
                        callbacks.scopes = scopes
                        if (callbacks.serviceBrokerReady) {
                            (callbacks.client as ApiClient).getRemoteService(accessor, scopes)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        // A missing accessor or missing scopes fail sign-in with status 4.
                        callbacks.onSignInFailed(ConnectionStatus(4))
                    }
                } else {
                    coordinator.callbacks.onSignInFailed(status)
                }
                coordinator.signInClient.disconnect()
            }
            // task is the relay and consumer is the event.
            20 -> EventRelay.deliver(task as EventRelay, consumer as RelayEvent)
            21 -> {
                @Suppress("UNCHECKED_CAST")
                (consumer as ValueConsumer<Any?>).accept(task)
            }
            22 -> (consumer as Application).unregisterActivityLifecycleCallbacks(task as g_2)
            23 -> {
                val callable = consumer as Callable<*>
                val source = task as ResultSource
                val value: Any?
                try {
                    value = callable.call()
                } catch (e: TaskException) {
                    source.setException(e)
                    return
                } catch (e: Exception) {
                    source.setException(TaskException("Internal error has occurred when executing ML Kit tasks", e))
                    return
                }
                source.setResult(value)
            }
            24 -> runCallback()
            25 -> {
                try {
                    // Fails the result in consumer for an expedited request whose worker lacks
                    // getForegroundInfo().
                    throw IllegalStateException(
                        "Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`"
                    )
                } catch (e: Throwable) {
                    (consumer as SettableResult).setException(e)
                }
            }
            else -> {
                // Every message outside 0 to 25 lands here. A non-null result from the worker's
                // future is recorded on the runner. Cancellation is logged only when the logger
                // level is at or below Android's INFO (4). Interruption and execution failures are
                // logged as errors. runner.finish() runs in finally on every path, including the
                // early returns.
                val workerName = consumer as String
                val runner = task as WorkerRunner
                try {
                    // The inner try is an expression: only the two exception types that reach the
                    // error log become its value, and every other outcome returns before that.
                    val error: Exception = try {
                        val result = runner.resultFuture.get() as WorkResult?
                        if (result == null) {
                            WorkLogger.get().warning(
                                WorkerRunner.TAG,
                                "${runner.workSpec.workerClassName} returned a null result. Treating it as a failure."
                            )
                            return
                        }
                        WorkLogger.get().debug(
                            WorkerRunner.TAG,
                            "${runner.workSpec.workerClassName} returned a $result."
                        )
                        runner.result = result
                        return
                    } catch (e: CancellationException) {
                        val logger = WorkLogger.get()
                        val tag = WorkerRunner.TAG
                        val text = "$workerName was cancelled"
                        if (logger.level <= 4) {
                            Log.i(tag, text, e)
                        }
                        return
                    } catch (e: InterruptedException) {
                        e
                    } catch (e: ExecutionException) {
                        e
                    }
                    WorkLogger.get().error(
                        WorkerRunner.TAG,
                        "$workerName failed because it threw an exception/error",
                        error
                    )
                } finally {
                    runner.finish()
                }
            }
        }
    }

    override fun toString(): String = when (message) {
        // For branch 0, a new holder carrying the callback is linked after the builder's current
        // tail, and the tail is moved to it before rendering.
        0 -> {
            val builder = ToStringBuilder(DispatchRunnable::class.java.simpleName)
            val holder = ValueHolder()
            (builder.tail as ValueHolder).next = holder
            builder.tail = holder
            holder.value = task as RegisterTriggerCallback
            builder.toString()
        }
        else -> super.toString()
    }

    // Runs the task while the runner records the current thread, then lets the runner continue.
    private fun runCallback() {
        val runner = consumer as SequentialRunner
        // checkState fails if a thread is already recorded, which rejects overlapping runs on the
        // same runner.
        Checks.checkState(runner.runningThread.getAndSet(Thread.currentThread()) == null)
        val worker = task as Runnable
        try {
            worker.run()
        } catch (e: Throwable) {
            // On failure the thread slot is still cleared and the next task scheduled. An error
            // from that cleanup is attached as suppressed, so the original error is the one
            // rethrown.
            try {
                runner.runningThread.set(null)
                runner.scheduleNext()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        // The success path repeats the cleanup. Clearing the slot before scheduleNext means a task
        // started by it finds the slot empty.
        runner.runningThread.set(null)
        runner.scheduleNext()
    }
}
