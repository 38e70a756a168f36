package app.auth.token;

import app.auth.AuthRequestSource;

import app.core.handlers.CommissionResult;

import java.util.ArrayList;

/**
 * Holds queued items and the current session.
 */
public final class PendingEntries implements AuthRequestSource {
    public final ArrayList items = new ArrayList();
    public CommissionResult session;
}
