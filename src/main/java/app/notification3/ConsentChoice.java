package app.notification3;

/**
 * The user's answer to a notification consent.
 */
public enum ConsentChoice {
    Allow,
    Disallow
}
