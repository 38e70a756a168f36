/*
 * Coroutine body that dumps the device log from the last two hours and returns it as one string.
 * invoke builds a fresh instance through create and runs invokeSuspend. invokeSuspend starts
 * logcat with the RuntimeProvider's Runtime and reads all of its standard output. It then passes
 * the reader to ConfigMapper.closeWithSuppressed and destroys the process, whether reading
 * succeeds or fails. Any throwable, checked ones included, leaves through sneakyThrow.
 */
package app.diagnostics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import app.ui10.ConfigMapper;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import app.result.Outcome;

public final class LogcatReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RuntimeProvider owner;

    public LogcatReader(RuntimeProvider runtimeProvider, Continuation continuation) {
        super(2, continuation);
        this.owner = runtimeProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogcatReader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, and create ignores it, so each call runs on a new
        // instance tied to the given continuation.
        return ((LogcatReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Outcome.throwOnFailure(obj);

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS", Locale.getDefault());
            // Subtracting 7,200,000 ms goes back two hours from now, and the result is formatted
            // in the system zone with no year. A clock time of 14:30:00.000 gives 12:30:00.000 the
            // same day; shortly after midnight the month-day part moves back a day.
            String since = OffsetDateTime.ofInstant(Instant.ofEpochMilli(OffsetDateTime.now().toInstant().toEpochMilli() - 7200000), ZoneId.systemDefault()).format(formatter);

            // -d dumps the buffered log and exits instead of streaming, so readText reaches end of
            // stream. -T limits the output to entries from the since time on.
            String[] cmdArray = {"logcat", "-d", "-T", since};
            Process process = this.owner.runtime.exec(cmdArray);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                ConfigMapper.closeWithSuppressed(bufferedReader, th);
                process.destroy();
                throw th;
            }
            ConfigMapper.closeWithSuppressed(bufferedReader, null);
            process.destroy();
            return text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so T resolves to RuntimeException at the call site and the method
        // always throws. Its declared return type lets the caller write throw sneakyThrow(...),
        // which ends that path for the compiler.
        throw (T) thrown;
    }
}
