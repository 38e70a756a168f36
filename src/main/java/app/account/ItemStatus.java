package app.account;

/**
 * Progress of a loyalty challenge for the member. Declared in the order PartnerUi.TrackingItemActions
 * reads by ordinal: 0 and 3 offer the start button, enabled only while Active, and 2 (InProgress)
 * the stop button; Inactive is taken for the other start slot (assumption).
 */
public enum ItemStatus {
    Inactive,
    Accomplished,
    InProgress,
    Active,
    Failed,
    Unknown
}
