/*
 * Holds the contact form's entered values, consents and field list, and derives from them flags
 * about trade-in fields, company customers and overall form validity. The derived flags are plain
 * properties initialised in the class body, so they are computed once per instance, and each
 * copy() computes them again from the new values. Validity needs every string, option and
 * multi-option value to pass FlashUtils.matchesFilter. For company customers it also needs a
 * non-blank company name. The finder methods read only contactFields and never the entered values.
 */
package app.contact

import app.screens2.FlashUtils
import app.state5.ErrorInfo
import app.state5.Listener
import app.testdrive.CustomerType
import app.testdrive.FieldKind
import app.testdrive.FieldOption
import app.testdrive.FlowStep
import app.testdrive.FormValue
import app.testdrive.TestDriveConsent
import app.testdrive.TestDriveField

data class ActionState(
    val stringFormValues: Map<FieldKind, FormValue<String>>,
    val optionFormValues: Map<FieldKind, FormValue<FieldOption?>>,
    val optionsFormValues: Map<FieldKind, FormValue<Set<FieldOption>>>,
    val checkedConsents: Set<TestDriveConsent>,
    val isLoading: Boolean,
    val consents: Set<TestDriveConsent>,
    val requiredConsents: Set<TestDriveConsent>,
    val contactFields: List<TestDriveField>,
    val tradeInSectionShown: Boolean,
    val error: ErrorInfo?,
    val flowSteps: FlowStep?
) : Listener {
    val hasTradeInBrand = contactFields.any { it.fieldType == FieldKind.TradeInBrand }
    val hasTradeInModel = contactFields.any { it.fieldType == FieldKind.TradeInModel }
    /**
     * True when any trade-in field kind is present, including year alone; brand and model reuse
     * the two flags above.
     */
    val hasTradeInDetails = hasTradeInBrand || hasTradeInModel || contactFields.any { it.fieldType == FieldKind.TradeInYear }
    /**
     * A missing CustomerType entry or a null option gives a null name, which is compared as it
     * stands against CustomerType.Company.
     */
    val isCompany = optionFormValues[FieldKind.CustomerType]?.value?.name == CustomerType.Company

    // Validate company name as well if customer type is Company
    val isValid = stringFormValues.values.all(FlashUtils::matchesFilter) &&
            optionFormValues.values.all(FlashUtils::matchesFilter) &&
            optionsFormValues.values.all(FlashUtils::matchesFilter) &&
            (!isCompany || !stringFormValues[FieldKind.CompanyName]?.value.isNullOrBlank())

    /**
     * Each finder returns the first field of that kind, or null when contactFields holds none;
     * later duplicates of the same kind are ignored.
     */
    fun findPhoneField() = contactFields.firstOrNull { it.fieldType == FieldKind.Phone }
    fun findNameField() = contactFields.firstOrNull { it.fieldType == FieldKind.Name }
    fun findSurnameField() = contactFields.firstOrNull { it.fieldType == FieldKind.Surname }
    fun findEmailField() = contactFields.firstOrNull { it.fieldType == FieldKind.Email }
    fun findCompanyNameField() = contactFields.firstOrNull { it.fieldType == FieldKind.CompanyName }

    // The same finders under the names the view model calls.
    fun nameField() = findNameField()
    fun surnameField() = findSurnameField()
    fun emailField() = findEmailField()
    fun phoneField() = findPhoneField()

    /**
     * Prints only the constructor properties, so the derived flags are left out, and the label
     * reads State instead of the class name.
     */
    override fun toString(): String =
        "State(stringFormValues=$stringFormValues, optionFormValues=$optionFormValues, " +
            "optionsFormValues=$optionsFormValues, checkedConsents=$checkedConsents, isLoading=$isLoading, " +
            "consents=$consents, requiredConsents=$requiredConsents, contactFields=$contactFields, " +
            "tradeInSectionShown=$tradeInSectionShown, error=$error, flowSteps=$flowSteps)"
}
