package app.consent;

/**
 * A consent the user gives or withdraws through the consent service.
 */
public enum ConsentType {
    LoyaltyProgram
}
