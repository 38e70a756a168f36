/*
 * Ignores the Unit event and runs a RootDetector body under withContext on the
 * CoroutineConfig.level context. The body's Boolean root verdict, or a suspension marker, is
 * handed back through the caller's continuation.
 */
package app.consent6;

import app.action3.SuspendHandler;

import app.dispatch3.CoroutineConfig;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RootCheckLauncher implements SuspendHandler {
    public final app.root.RootDetector rootChecker;

    public RootCheckLauncher(app.root.RootDetector rootChecker) {
        this.rootChecker = rootChecker;
    }

    @Override
    public final Object handle(Object input, Continuation continuation) {
        Unit event = (Unit) input;
        return BuildersKt.withContext(CoroutineConfig.level, new RootDetector(this, null), continuation);
    }
}
