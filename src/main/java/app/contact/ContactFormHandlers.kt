package app.contact

import app.action3.FlowHelper
import app.services2.TripStore
import app.testdrive.ContactDetails
import app.testdrive.FieldKind
import app.testdrive.FieldOption
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import app.testdrive.StringFormValue
import app.testdrive.TestDriveConsent
import app.testdrive.TestDriveField

// The test drive contact form's user actions (TestDriveFormKt's route hands them to the form).

/** The shown error was acknowledged: it is cleared. */
internal fun ContactFormViewModel.onErrorConsumed() {
    updateState { copy(error = null) }
}

/** Opens or closes the trade-in section. */
internal fun ContactFormViewModel.onToggleTradeInSection() {
    updateState { copy(tradeInSectionShown = !tradeInSectionShown) }
}

/** A link in a consent's text was tapped: it is opened (ClearFieldCoroutine hands it to the link handler). */
internal fun ContactFormViewModel.onConsentLink(link: String) {
    launch { ClearFieldCoroutine(link) }
}

/** An optional consent's box was tapped: it is checked, or unchecked if it was. */
internal fun ContactFormViewModel.onConsentChecked(consent: TestDriveConsent) {
    updateState {
        copy(checkedConsents = if (consent in checkedConsents) checkedConsents - consent else checkedConsents + consent)
    }
}

/** The text of [field] was edited. */
internal fun ContactFormViewModel.onFormValueChanged(field: TestDriveField, value: String) {
    updateState { copy(stringFormValues = stringFormValues + (field.fieldType to StringFormValue(field, value))) }
}

/** [option] was chosen for the single-choice [field]. */
internal fun ContactFormViewModel.onFormOptionChanged(field: TestDriveField, option: FieldOption) {
    updateState { copy(optionFormValues = optionFormValues + (field.fieldType to OptionFormValue(field, option))) }
}

/** [option] of the multiple-choice [field] was tapped: it is added to the chosen ones, or removed if it was there. */
internal fun ContactFormViewModel.onFormOptionsChanged(field: TestDriveField, option: FieldOption) {
    updateState {
        val chosen = optionsFormValues[field.fieldType]?.value.orEmpty()
        val updated = if (option in chosen) chosen - option else chosen + option
        copy(optionsFormValues = optionsFormValues + (field.fieldType to OptionsFormValue(field, updated)))
    }
}

/**
 * The form is sent on: when it is valid, the entered details become the test
 * drive request's draft (the booking's store, which the summary reads) and the summary opens.
 */
internal fun ContactFormViewModel.onConfirm() {
    val state = getCurrentState()
    if (!state.isValid) return
    (suggestionRepository.state as TripStore).draft = state.toContactDetails()
    FlowHelper.trigger(contactRepository)
}

/** The form's values as the request's contact details. */
internal fun ActionState.toContactDetails(): ContactDetails = ContactDetails(
    salutation = optionFormValues[FieldKind.Salutation],
    name = stringFormValues[FieldKind.Name],
    surname = stringFormValues[FieldKind.Surname],
    surname2 = stringFormValues[FieldKind.Surname2],
    phone = stringFormValues[FieldKind.Phone],
    companyName = stringFormValues[FieldKind.CompanyName],
    email = stringFormValues[FieldKind.Email],
    tradeInBrand = stringFormValues[FieldKind.TradeInBrand],
    tradeInModel = stringFormValues[FieldKind.TradeInModel],
    tradeInYear = stringFormValues[FieldKind.TradeInYear],
    city = stringFormValues[FieldKind.City],
    customerType = optionFormValues[FieldKind.CustomerType],
    contactMethod = optionFormValues[FieldKind.ContactMethod],
    financeOptions = optionsFormValues[FieldKind.FinanceOptions],
    checkedConsents = checkedConsents,
    uncheckedConsents = consents - checkedConsents,
    mandatoryConsents = requiredConsents,
)
