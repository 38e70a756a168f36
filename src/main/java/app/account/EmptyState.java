/*
 * Shared Listener with no fields, used as the state of ChallengesViewModel.
 */
package app.account;

import app.state5.Listener;

public final class EmptyState implements Listener {

    public static final EmptyState instance = new EmptyState();

}
