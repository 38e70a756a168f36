/*
 * AuthListener implementation that declares no members of its own.
 */
package app.trip.auth;

import accounts.AuthListener;

public final class NoOpAuthListener implements AuthListener {

}
