package ui.session;

import Bu.D_2;

import Eu.B0_2;

import mu.p_2;

import sessionapi.SessionApi;

import sessionsource.SessionSource;

/**
 * Holds the session loader, the coroutine scope it runs in, and the currently running job, if
 * there is one.
 */
public final class SessionHolder implements SessionApi {
    public B0_2 job;
    public final p_2 loader;
    public final D_2 scope;

    public SessionHolder(SessionSource loader, D_2 scope) {
        this.loader = loader;
        this.scope = scope;
    }
}
