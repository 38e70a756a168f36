package app.account;

/**
 * Progress of a loyalty challenge for the member.
 */
public enum ItemStatus {
    Inactive,
    Active,
    InProgress,
    Accomplished,
    Failed,
    Unknown
}
