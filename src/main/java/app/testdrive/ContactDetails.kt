package app.testdrive

/**
 * Contact details of a test drive request - each field is a [FormValue],
 * the consents are kept as sets.
 */
internal data class ContactDetails(
    val salutation: FormValue? = null,
    val name: FormValue? = null,
    val surname: FormValue? = null,
    val surname2: FormValue? = null,
    val phone: FormValue? = null,
    val companyName: FormValue? = null,
    val email: FormValue? = null,
    val tradeInBrand: FormValue? = null,
    val tradeInModel: FormValue? = null,
    val tradeInYear: FormValue? = null,
    val city: FormValue? = null,
    val customerType: FormValue? = null,
    val contactMethod: FormValue? = null,
    val financeOptions: FormValue? = null,
    val checkedConsents: Set<TestDriveConsent>,
    val uncheckedConsents: Set<TestDriveConsent>,
    val mandatoryConsents: Set<TestDriveConsent>,
)
