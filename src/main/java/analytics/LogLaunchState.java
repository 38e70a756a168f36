/*
 * A coroutine launched with this lambda writes exactly one line. create copies the three fields
 * into a fresh instance bound to the new continuation. invoke builds that instance and runs
 * invokeSuspend at once. invokeSuspend calls messageProvider, joins the version and that text with
 * a space, formats the result and hands it to FileLogger under the tag "*MS:" plus the owner's
 * class tag. Nothing suspends, so the work ends inside invoke.
 */
package analytics;

import app.logging.FileLogger;
import app.messages.MessageFormatter;
import app.ui9.StateUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes one launch-state line of its owner, tagged with the owner's class and
 * marked with the app version; structured the same way as LogEventJob.
 */
public final class LogLaunchState extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 messageProvider;
    public final Object owner;
    public final String version;

    public LogLaunchState(Function0 messageProvider, Object owner, String version, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the completion.
        super(2, continuation);
        this.messageProvider = messageProvider;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogLaunchState(this.messageProvider, this.owner, this.version, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogLaunchState logLaunchState = (LogLaunchState) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        logLaunchState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // String.valueOf turns a null message into "null". With version "v" and message "ready",
        // the logged text is "v ready".
        String message = String.valueOf(this.messageProvider.invoke());
        FileLogger.writeLog("*MS:" + StateUpdater.classTag(this.owner), 3, MessageFormatter.format(this.version + " " + message));
        return Unit.INSTANCE;
    }
}
