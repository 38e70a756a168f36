/*
 * Fills and holds the state of a contact form. The view model keeps an ActionState of per-field
 * values, consents, loading and error flags and flow steps. On creation it stores the flow
 * position of ChargingItem.ContactDetails and then runs ContactFormInitAction. refreshForm first
 * writes an empty value for each field kind the definition contains and splits its consents by the
 * required flag. It then overwrites those values either with saved ContactDetails or, when there
 * are none, with a ContactSuggestion from the stored user; that branch looks fields up through
 * getCurrentState() after the first write, so the two writes must stay in this order.
 */
package app.contact

import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.booking3.ChargeLimitUpdater
import app.booking3.PositionCalculator
import app.booking3.SelectedPageGetter
import app.booking3.ValidityCollector
import app.deeplink.DeepLinkHandler
import app.flow3.SuccessResult
import app.locale.LanguageSwitcher
import app.resources.StringResource
import app.user.ContactSuggestion
import app.state5.BaseViewModel
import app.testdrive.ChargingItem
import app.testdrive.ContactDetails
import app.testdrive.FieldKind
import app.testdrive.FieldOption
import app.testdrive.FormDefinition
import app.testdrive.FormValue
import testdrive.OpenTestDriveIntro
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import testdrive.ShowTestDriveSummary
import app.testdrive.StringFormValue
import app.testdrive.kind
import app.userprofile.LoadProfileAction
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * positionCalculator is only a constructor parameter, used once in init and not kept as a
 * property; the initial state starts with empty insertion-ordered maps and a set, and flowSteps is
 * null until init sets it.
 */
internal class ContactFormViewModel(
    positionCalculator: PositionCalculator,
    val profileRepository: ListenerInvoker,
    val stateRepository: DeepLinkHandler,
    val stepRepository: LoadProfileAction,
    val customerProvider: ValidityCollector,
    val customerRepository: ChargeLimitUpdater,
    val suggestionRepository: SelectedPageGetter,
    val dateTimeRepository: StringResource,
    val contactRepository: ShowTestDriveSummary,
    val validationRepository: LanguageSwitcher,
    val navigationRepository: OpenTestDriveIntro,
) : BaseViewModel<ActionState>(
    initialState = ActionState(
        stringFormValues = LinkedHashMap(),
        optionFormValues = LinkedHashMap(),
        optionsFormValues = LinkedHashMap(),
        checkedConsents = LinkedHashSet(),
        isLoading = false,
        consents = emptySet(),
        requiredConsents = emptySet(),
        contactFields = emptyList(),
        tradeInSectionShown = false,
        error = null,
        flowSteps = null,
    )
) {
    init {
        // flowSteps is already in the state when ContactFormInitAction starts.
        updateState(getCurrentState().copy(flowSteps = positionCalculator.positionOf(ChargingItem.ContactDetails)))
        runAction(ContactFormInitAction)
    }

    /**
     * Each call discards the previous field values and checked consents, so values the user has
     * entered survive only through the saved ContactDetails.
     */
    suspend fun refreshForm(formState: SuccessResult<FormDefinition>) {
        // The cast accepts null, but a non-null user of another type throws ClassCastException;
        // the same holds for the ContactDetails cast below.
        val suggestion = stepRepository.store.loadUser() as ContactSuggestion?
        val testDriveData = FlowHelper.currentValue(suggestionRepository) as ContactDetails?

        // Map form definition to internal values and extract consents
        val formDefinition = formState.value
        val fieldDefinitions = formDefinition.fields
        val consents = formDefinition.consents

        // Split consents by whether they are required
        val currentState = getCurrentState()

        // Each consent falls into exactly one of the two sets, and toSet drops equal duplicates.
        val optionalConsents = consents.filter { !it.required }.toSet()
        val requiredConsents = consents.filter { it.required }.toSet()

        // Start every field present in the form with an empty value
        val emptyStringValues = mutableMapOf<FieldKind, FormValue<String>>()
        // Only kinds that the definition contains get an entry; if a kind appears twice,
        // firstOrNull keeps the first definition.
        for (kind in arrayOf(
            FieldKind.Name, FieldKind.Surname, FieldKind.Surname2, FieldKind.Email, FieldKind.Phone, FieldKind.City,
            FieldKind.CompanyName, FieldKind.TradeInModel, FieldKind.TradeInBrand, FieldKind.TradeInYear,
        )) {
            val field = fieldDefinitions.firstOrNull { it.kind == kind }
            if (field != null) {
                emptyStringValues[kind] = StringFormValue(field, "")
            }
        }

        val emptyOptionValues = mutableMapOf<FieldKind, FormValue<FieldOption?>>()
        // Single-choice fields start with no option selected (null).
        for (kind in arrayOf(FieldKind.Salutation, FieldKind.CustomerType, FieldKind.ContactMethod)) {
            val field = fieldDefinitions.firstOrNull { it.kind == kind }
            if (field != null) {
                emptyOptionValues[kind] = OptionFormValue(field, null)
            }
        }

        val emptyOptionsValues = mutableMapOf<FieldKind, FormValue<Set<FieldOption>>>()
        // Finance options is the only multi-choice kind and starts with an empty set.
        val financeField = fieldDefinitions.firstOrNull { it.kind == FieldKind.FinanceOptions }
        if (financeField != null) {
            emptyOptionsValues[financeField.kind] = OptionsFormValue(financeField, emptySet())
        }

        // This write also sets contactFields, which the suggestion branch below reads back through
        // getCurrentState(); checkedConsents is cleared here.
        updateState(
            currentState.copy(
                stringFormValues = emptyStringValues,
                optionFormValues = emptyOptionValues,
                optionsFormValues = emptyOptionsValues,
                checkedConsents = emptySet(),
                isLoading = false,
                consents = optionalConsents,
                requiredConsents = requiredConsents,
                contactFields = fieldDefinitions,
            )
        )

        // Restore the values previously entered for the test drive
        if (testDriveData != null) {
            // Each map is keyed by the saved value's own field kind, not by the property it came
            // from.
            val stringValues = mutableMapOf<FieldKind, FormValue<String>>()
            // A null property leaves its kind out, and because these maps replace the empty ones
            // written above, that kind has no entry afterwards.
            testDriveData.name?.let { stringValues[it.field.kind] = it }
            testDriveData.surname?.let { stringValues[it.field.kind] = it }
            testDriveData.surname2?.let { stringValues[it.field.kind] = it }
            testDriveData.email?.let { stringValues[it.field.kind] = it }
            testDriveData.phone?.let { stringValues[it.field.kind] = it }
            testDriveData.city?.let { stringValues[it.field.kind] = it }
            testDriveData.companyName?.let { stringValues[it.field.kind] = it }
            testDriveData.tradeInModel?.let { stringValues[it.field.kind] = it }
            testDriveData.tradeInBrand?.let { stringValues[it.field.kind] = it }
            testDriveData.tradeInYear?.let { stringValues[it.field.kind] = it }

            val optionValuesList = mutableMapOf<FieldKind, FormValue<FieldOption?>>()
            testDriveData.salutation?.let { optionValuesList[it.field.kind] = it }
            testDriveData.customerType?.let { optionValuesList[it.field.kind] = it }
            testDriveData.contactMethod?.let { optionValuesList[it.field.kind] = it }

            val optionsValuesList = mutableMapOf<FieldKind, FormValue<Set<FieldOption>>>()
            testDriveData.financeOptions?.let { optionsValuesList[it.field.kind] = it }

            // Extract values once for readability
            val model = stringValues[FieldKind.TradeInModel]?.value as String?
            val year = stringValues[FieldKind.TradeInYear]?.value as String?
            val brand = stringValues[FieldKind.TradeInBrand]?.value as String?

            val tradeInValue =
                !model.isNullOrBlank()
                        || !year.isNullOrBlank()
                        || !brand.isNullOrBlank()

            // The trade-in section is shown when any of model, year or brand is non-blank; for
            // example model "", brand null and year "2015" gives true, while all blank gives
            // false.
            updateState(
                getCurrentState().copy(
                    stringFormValues = stringValues,
                    optionFormValues = optionValuesList,
                    optionsFormValues = optionsValuesList,
                    checkedConsents = testDriveData.checkedConsents,
                    tradeInSectionShown = tradeInValue,
                )
            )
        } else {
            // Prefill form with contact suggestion data
            val nameField = getCurrentState().nameField()
            // These lookups run on the state written above, so they only find fields that the new
            // definition contains.
            val emailField = getCurrentState().emailField()
            val surnameField = getCurrentState().surnameField()
            val phoneNumberField = getCurrentState().phoneField()
            // Only Name, Surname, Email and Phone get values here, in that insertion order; other
            // string kinds lose their empty entries once this map replaces the earlier one.
            val filledStringValues = LinkedHashMap<FieldKind, FormValue<String>>()
            // A missing suggestion or a null firstName falls back to "", so a field that exists is
            // still present with an empty value.
            if (nameField != null) filledStringValues[FieldKind.Name] = StringFormValue(nameField, suggestion?.firstName ?: "")
            if (surnameField != null) filledStringValues[FieldKind.Surname] = StringFormValue(surnameField, suggestion?.lastName ?: "")
            if (emailField != null) filledStringValues[FieldKind.Email] = StringFormValue(emailField, suggestion?.email ?: "")
            if (phoneNumberField != null) filledStringValues[FieldKind.Phone] = StringFormValue(phoneNumberField, suggestion?.phoneNumber ?: "")

            // Only stringFormValues is replaced; the option maps keep their null and empty-set
            // starts, checkedConsents stays empty, and tradeInSectionShown keeps its previous
            // value.
            updateState(
                getCurrentState().copy(
                    stringFormValues = filledStringValues,
                )
            )
        }
    }
}
