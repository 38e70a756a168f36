/*
 * Runs every sign-out cleanup step, then routes to an error, success or fallback action. The steps
 * run in this order: token stores, then storage clearers, then session clearers, then the
 * invalidate handler. Each failure is reported, and the first one is kept. The collected errors
 * replace the pending list that PendingErrorPoller drains, and the session slot is reset before
 * routing.
 */
package app.auth

import app.action3.SuspendHandler
import app.action3.invoke
import app.auth.token.PendingEntries
import app.core.handlers.SignOutMessage
import app.core.handlers.WrappedRuntimeException
import app.demo.DemoFlagSource
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.notification2.InvalidateHandler
import app.ui9.StateUpdater
import callbacks.SuspendAction
import callbacks.SuspendCallback

class SignOutFlow(
    private val tokenStore: SignInRequest,
    private val authStore: TokenRequest,
    private val errorRoute: LogoutErrorAction,
    private val successRoute: LogoutSuccessAction,
    private val fallbackRoute: FinishLoginAction,
    private val errorHolder: AuthRequestSource,
    private val preferences: DemoFlagSource,
    private val useCase: InvalidateHandler,
    private val sessionClearers: ArrayList<SuspendAction>,
    private val storageClearers: ArrayList<SuspendCallback>
) : SuspendHandler<Any, Any> {

    override suspend fun handle(message: Any): Any {
        // Any message that is not a Result fails this cast; signOut returns Unit.
        val result = message as Result<*>
        return signOut(result)
    }

    suspend fun signOut(result: Result<*>?) {
        val errors = mutableListOf<ErrorResult>()
        var error: ErrorResult? = null

        // Each step is wrapped in a lambda so that one loop can run them all with the same error
        // handling.
        val tasks = mutableListOf<suspend () -> Unit>().apply {

            add { authStore.clearTokens() }
            add { tokenStore.clearTokens() }

            for (cleaner in storageClearers) {
                add { cleaner.execute() }
            }

            for (cleaner in sessionClearers) {
                add { cleaner.execute() }
            }
            add { useCase.handle(Unit) }
        }

        // Every step runs even if an earlier one fails; only the first failure is kept
        for (task in tasks) {
            try {
                task()
            } catch (e: Exception) {
                val failure = ErrorResult(WrappedRuntimeException("Error while sign out: ${e.message}", e))
                StateUpdater.report(this) { failure }
                if (error == null) {
                    error = failure
                }
            }
        }

        // At most two errors are listed: the first cleanup failure, then the incoming ErrorResult.
        // For example, a clean cleanup with an ErrorResult input gives one entry and the error
        // route.
        if (error != null) {
            errors.add(error)
        }

        if (result is ErrorResult) {
            errors.add(result)
        }

        preferences.clearDemoEnabled()

        val holder = errorHolder as PendingEntries
        holder.session = null
        holder.items.clear()
        holder.items.addAll(errors)

        // Errors take precedence over success, so a SuccessResult input still goes to the error
        // route if cleanup failed. A null input, or any other Result, falls through to the
        // fallback.
        if (errors.isNotEmpty()) {
            errorRoute()
        } else if (result is SuccessResult<*>) {
            // A success value that is not a SignOutMessage throws ClassCastException here.
            holder.session = result.value as SignOutMessage
            successRoute()
        } else {

            fallbackRoute()
        }
    }
}
