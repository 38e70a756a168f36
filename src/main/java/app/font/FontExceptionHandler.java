/*
 * A coroutine context element, registered under the key it is given, that also serves as the
 * exception handler. Its handleException body is empty, so any exception passed to it is dropped.
 */
package app.font;

import app.coroutine5.CoroutineExceptionHandler;
import coroutinecontext.AbstractContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.CoroutineContextHandle;

public final class FontExceptionHandler
extends AbstractContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContextHandle coroutineContextHandle, Throwable throwable) {
    }

    public FontExceptionHandler(ContextKey contextKey) {
        super(contextKey);
    }
}
