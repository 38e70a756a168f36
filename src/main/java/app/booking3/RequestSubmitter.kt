package app.booking3

import app.services2.TripDataSource
import app.testdrive.OptionFormValue
import app.testdrive.OptionsFormValue
import app.testdrive.TestDriveRequest
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import cz.prinenix.api.bff_test_drive.v2.TestDriveRequestConsentDto
import cz.prinenix.api.bff_test_drive.v2.TestDriveRequestDto
import cz.prinenix.api.bff_test_drive.v2.TestDriveRequestFieldDto

/**
 * Sends the test-drive request that the form built ([TestDriveRequest]) through the test-drive API
 * of the form's data source, as its siblings (TestDriveFormLoader, DealerQueryLoader) load theirs.
 */
class RequestSubmitter(
    private val repo: TripDataSource,
    private val request: Any?,
) {
    suspend fun load(): Any? {
        val api = repo.store.loadNext() as TestDriveApi
        return api.submitTestDriveRequest((request as TestDriveRequest).toDto())
    }
}

/**
 * The request as the API takes it: every filled field under its code (free text as it is, a chosen
 * option by its code, a multi-select field's options each by code), and every consent the form
 * offered, accepted or not.
 */
internal fun TestDriveRequest.toDto(): TestDriveRequestDto {
    val contact = contactDetails
    val values = listOfNotNull(vehicleModel, requestedDealer, requestedDate, requestedTime) +
        listOfNotNull(
            contact?.salutation, contact?.name, contact?.surname, contact?.surname2, contact?.phone,
            contact?.companyName, contact?.email, contact?.tradeInBrand, contact?.tradeInModel,
            contact?.tradeInYear, contact?.city, contact?.customerType, contact?.contactMethod,
            contact?.financeOptions,
        ) + listOfNotNull(additionalInformation)
    val fields = values.map { value ->
        when (value) {
            is OptionsFormValue -> TestDriveRequestFieldDto(value.field.code, value.value.map { it.code }, true)
            is OptionFormValue -> TestDriveRequestFieldDto(value.field.code, listOfNotNull(value.value?.code))
            else -> TestDriveRequestFieldDto(value.field.code, listOf(value.value.toString()))
        }
    }
    val consents = contact?.let { details ->
        details.checkedConsents.map { TestDriveRequestConsentDto(it.code, true) } +
            details.uncheckedConsents.map { TestDriveRequestConsentDto(it.code, false) } +
            // The mandatory ones, shown as text without a box, are given by sending the form
            details.mandatoryConsents.map { TestDriveRequestConsentDto(it.code, true) }
    } ?: emptyList()
    return TestDriveRequestDto(fields, consents)
}
