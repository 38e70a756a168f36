package agent2;

/**
 * The user's answer to the legal documents shown for acceptance.
 */
public enum LegalAction {
    ACCEPT,
    DECLINE
}
