/*
 * Keeps a session loader and the coroutine scope for it; job is mutable and starts null, because
 * the constructor never sets it.
 */
package ui.session;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import sessionapi.SessionApi;

import app.delivery.SessionSource;

public final class SessionHolder implements SessionApi {
    public StateFlow job;
    public final Function2 loader;
    public final CoroutineScope scope;

    public SessionHolder(SessionSource loader, CoroutineScope scope) {
        this.loader = loader;
        this.scope = scope;
    }
}
