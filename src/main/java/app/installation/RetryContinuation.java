/*
 * Keeps the paused state of InstallationVersionReader.getInstallationVersion. On resumption it
 * saves the result, sets the top bit of label and re-enters getInstallationVersion with itself, so
 * the read continues from its stored label.
 */
package app.installation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public final InstallationVersionReader reader;

    public Object result;
    public int label;

    public RetryContinuation(InstallationVersionReader reader,
                             Continuation continuation) {
        super(continuation);
        this.reader = reader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return reader.getInstallationVersion(this);
    }
}
