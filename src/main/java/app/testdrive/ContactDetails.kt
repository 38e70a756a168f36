package app.testdrive

/**
 * Contact details of a test drive request - each field is a [FormValue],
 * the consents are kept as sets.
 */
data class ContactDetails(
    val salutation: FormValue<FieldOption?>? = null,
    val name: FormValue<String>? = null,
    val surname: FormValue<String>? = null,
    val surname2: FormValue<String>? = null,
    val phone: FormValue<String>? = null,
    val companyName: FormValue<String>? = null,
    val email: FormValue<String>? = null,
    val tradeInBrand: FormValue<String>? = null,
    val tradeInModel: FormValue<String>? = null,
    val tradeInYear: FormValue<String>? = null,
    val city: FormValue<String>? = null,
    val customerType: FormValue<FieldOption?>? = null,
    val contactMethod: FormValue<FieldOption?>? = null,
    val financeOptions: FormValue<Set<FieldOption>>? = null,
    val checkedConsents: Set<TestDriveConsent>,
    val uncheckedConsents: Set<TestDriveConsent>,
    val mandatoryConsents: Set<TestDriveConsent>,
)
