package app.service;

/**
 * A client of the app's services, as {@link app.client.ClientHolder} keeps it; its holders only
 * pass it on, so the type names the role and carries no members of its own.
 */
public interface ServiceClient {
}
