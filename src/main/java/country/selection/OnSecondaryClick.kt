package country.selection

/**
 * Carries the action to run when the secondary control is clicked.
 */
data class OnSecondaryClick(val action: ChargeStatements) : CustomDriveAvailability()
