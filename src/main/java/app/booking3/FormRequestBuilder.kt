/*
 * Assembles a test-drive request from the stored form definition and the user's current
 * selections. The form definition is read once, from the first value of the repository's flow.
 * Each selection is then resolved from its own source and paired with the code of the first form
 * field of the matching kind. A selection goes into the request only when both the selection and
 * that field exist, so a form without a requested-time field drops the chosen time. The outcome is
 * a success wrapping the request, or an error when no form definition is available.
 */
package app.booking3

import app.action3.FlowHelper
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.withMutexLock
import app.services2.TripStore
import app.testdrive.FieldKind
import app.testdrive.FormDefinition
import app.testdrive.StringFormValue
import app.testdrive.TestDriveField
import app.testdrive.TestDriveRequest
import java.time.format.DateTimeFormatter
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import app.testdrive.ContactDetails
import app.testdrive.TestDriveDealer
import app.testdrive.TestDriveVehicle

class FormRequestBuilder(
    private val repository: ValidityCollector,
    private val modelSource: MenuGetter,
    private val dealerSource: CountGetter,
    private val dateSource: TitleGetter,
    private val timeSource: LabelGetter,
    private val infoSource: SelectedPageGetter
) : SuspendHandler<String?, Result<*>> {
    override suspend fun handle(params: String?): Result<*> = buildRequest(params)

    suspend fun buildRequest(additionalText: String?): Result<*> {
        // Loads the form definition unless the cached one is still valid
        val def = ((repository.handle(Unit) as Flow<*>).first() as? SuccessResult<FormDefinition>)?.value

        // A loading or error value from the flow also ends up here, because the safe cast turns it
        // into null.
        if (def == null) return ErrorResult(cause = IllegalStateException("Form definition is null"))

        val model = FlowHelper.resolve<TestDriveVehicle?>(modelSource)
        // If the definition lists several vehicle-model fields, only the first one's code is used.
        val vehicleKey = def.fields.firstOrNull { it.fieldType == FieldKind.VehicleModel }?.code
        val vehicleValue = if (model != null && vehicleKey != null) {
            StringFormValue(
                field = TestDriveField(vehicleKey, FieldKind.VehicleModel, true, null, null),
                value = model.code
            )
        } else {
            null
        }

        val dealer = FlowHelper.resolve<TestDriveDealer?>(dealerSource)
        val dealerKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedDealer }?.code
        val dealerValue = if (dealer != null && dealerKey != null) {
            StringFormValue(
                field = TestDriveField(dealerKey, FieldKind.RequestedDealer, true, null, null),
                value = dealer.code
            )
        } else {
            null
        }

        val date = FlowHelper.resolve<LocalDate?>(dateSource)
        val dateKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedDate }?.code
        val dateValue = if (date != null && dateKey != null) {
            StringFormValue(
                field = TestDriveField(dateKey, FieldKind.RequestedDate, false, null, null),
                value = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            )
        } else {
            null
        }

        val time = FlowHelper.resolve<LocalTime?>(timeSource)
        val timeKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedTime }?.code
        val timeValue = if (time != null && timeKey != null) {
            StringFormValue(
                field = TestDriveField(timeKey, FieldKind.RequestedTime, false, null, null),
                value = time.format(DateTimeFormatter.ofPattern("HH:mm"))
            )
        } else {
            null
        }

        val information = FlowHelper.resolve<ContactDetails?>(infoSource)
        val infoKey = def.fields.firstOrNull { it.fieldType == FieldKind.AdditionalInformation }?.code
        // Null, empty or whitespace-only text, such as three spaces, leaves the additional
        // information out even when the form has a field for it.
        val infoValue = if (!additionalText.isNullOrBlank() && infoKey != null) {
            StringFormValue(
                field = TestDriveField(infoKey, FieldKind.AdditionalInformation, false, null, null),
                value = additionalText
            )
        } else {
            null
        }

        return SuccessResult(
            value = TestDriveRequest(
                vehicleModel = vehicleValue,
                requestedDealer = dealerValue,
                requestedDate = dateValue,
                requestedTime = timeValue,
                contactDetails = information,
                additionalInformation = infoValue
            )
        )
    }
}
