package app.testdrive;

/**
 * The selection steps of the test drive request flow, in the order they are shown.
 */
public enum ChargingItem {
    ModelSelection,
    DealerSelection,
    DateAndTimeSelection,
    ContactDetails
}
