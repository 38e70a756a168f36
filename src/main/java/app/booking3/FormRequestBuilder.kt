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

class FormRequestBuilder(
    private val repository: ParkingManeuver,
    private val modelSource: CarStatusRepository,
    private val dealerSource: QuabeNex,
    private val dateSource: Battery,
    private val timeSource: ChargeStatements,
    private val infoSource: CommissionWithSpecs
) : SuspendHandler<String?, Result<*>> {
    override suspend fun handle(params: String?): Result<*> = buildRequest(params)

    suspend fun buildRequest(additionalText: String?): Result<*> {
        val store = repository.store as TripStore
        // Loads the form definition unless the cached one is still valid
        val def = (withMutexLock(store.flowCollector, store.mutex, repository.store::isDataValid) {
            repository.handler.handle(Unit)
        }.first() as? SuccessResult<FormDefinition>)?.value

        // Without a form definition no request can be built, so an error result is returned
        // instead of throwing.
        if (def == null) return ErrorResult(cause = IllegalStateException("Form definition is null"))

        val model = FlowHelper.resolve(modelSource)
        // A value is sent only when the form has a field of that kind and the source has a value;
        // otherwise the entry stays null.
        val vehicleKey = def.fields.firstOrNull { it.fieldType == FieldKind.VehicleModel }?.key
        val vehicleValue = if (model != null && vehicleKey != null) {
            StringFormValue(
                field = TestDriveField(vehicleKey, FieldKind.VehicleModel, true, null, null),
                value = model.code
            )
        } else {
            null
        }

        val dealer = FlowHelper.resolve(dealerSource)
        val dealerKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedDealer }?.key
        val dealerValue = if (dealer != null && dealerKey != null) {
            StringFormValue(
                field = TestDriveField(dealerKey, FieldKind.RequestedDealer, true, null, null),
                value = dealer.code
            )
        } else {
            null
        }

        val date = FlowHelper.resolve(dateSource)
        val dateKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedDate }?.key
        val dateValue = if (date != null && dateKey != null) {
            StringFormValue(
                field = TestDriveField(dateKey, FieldKind.RequestedDate, false, null, null),
                value = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            )
        } else {
            null
        }

        val time = FlowHelper.resolve(timeSource)
        val timeKey = def.fields.firstOrNull { it.fieldType == FieldKind.RequestedTime }?.key
        val timeValue = if (time != null && timeKey != null) {
            StringFormValue(
                field = TestDriveField(timeKey, FieldKind.RequestedTime, false, null, null),
                value = time.format(DateTimeFormatter.ofPattern("HH:mm"))
            )
        } else {
            null
        }

        // Contact details come from the source whether or not the form defines a matching field.
        val information = FlowHelper.resolve(infoSource)
        val infoKey = def.fields.firstOrNull { it.fieldType == FieldKind.AdditionalInformation }?.key
        // Blank or null extra text yields no additional-info entry.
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
                vehicle = vehicleValue,
                dealer = dealerValue,
                requestedDate = dateValue,
                requestedTime = timeValue,
                contactDetails = information,
                additionalInfo = infoValue
            )
        )
    }
}
