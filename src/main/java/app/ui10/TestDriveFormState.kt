package app.ui10

import app.contact.ActionState
import app.testdrive.FieldKind
import app.testdrive.FieldOption
import app.testdrive.FormValue
import app.testdrive.TestDriveConsent
import app.testdrive.TestDriveField

// The test drive form's state under the names its screen (TestDriveFormKt) reads.

/** The form's fields, as the form definition gives them. */
val ActionState.fields: List<TestDriveField> get() = contactFields

/** The text values entered, by field kind. */
val ActionState.values: Map<FieldKind, FormValue<String>> get() = stringFormValues

/** The single-choice values chosen, by field kind. */
val ActionState.options: Map<FieldKind, FormValue<FieldOption?>> get() = optionFormValues

/** The multiple-choice values chosen, by field kind. */
val ActionState.selectedOptions: Map<FieldKind, FormValue<Set<FieldOption>>> get() = optionsFormValues

/** The optional consents the user checked. */
val ActionState.accepted: Set<TestDriveConsent> get() = checkedConsents

/** The consents that must be accepted (shown as text, without a box). */
val ActionState.required: Set<TestDriveConsent> get() = requiredConsents

val ActionState.nameField: TestDriveField? get() = findNameField()
val ActionState.surnameField: TestDriveField? get() = findSurnameField()
val ActionState.email: TestDriveField? get() = findEmailField()
val ActionState.phone: TestDriveField? get() = findPhoneField()
val ActionState.companyNameField: TestDriveField? get() = findCompanyNameField()

/** The company name is asked for only when the customer is a company. */
val ActionState.companyNameVisible: Boolean get() = isCompany

/** The trade-in section shows when the form has any trade-in field. */
val ActionState.tradeInEnabled: Boolean get() = hasTradeInDetails

/** The trade-in section is open. */
val ActionState.tradeInExpanded: Boolean get() = tradeInSectionShown
