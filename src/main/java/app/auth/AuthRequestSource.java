/*
 * Declares no members; ValueGetter casts an instance to PendingEntries to read its session.
 */
package app.auth;

public interface AuthRequestSource {
}
