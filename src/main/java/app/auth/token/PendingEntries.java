/*
 * Mutable holder for a list of pending items and the current SignOutMessage session.
 */
package app.auth.token;

import app.auth.AuthRequestSource;

import app.core.handlers.SignOutMessage;

import java.util.ArrayList;

public final class PendingEntries implements AuthRequestSource {
    public final ArrayList items = new ArrayList();
    public SignOutMessage session;
}
