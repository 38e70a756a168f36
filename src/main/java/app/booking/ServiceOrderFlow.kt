/*
 * Builds a service-order form URL for the selected vehicle and emits it into the collector as a
 * SuccessResult. It runs as a flow body and reads each input from the mapper: the environment, the
 * first selected-vehicle result, the service partner from the first service-data result, and the
 * first user result. The first missing input emits an ErrorResult and ends the body without
 * building a URL. The environment picks the base address. Required fields always become query
 * parameters, while phone, mileage and plate are added only when present.
 */
package app.booking

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.booking.model.ServiceData
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.action3.FlowHelper
import app.poi.SwitchedFlow
import app.flow3.Result
import app.userprofile.User
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.coroutines.Continuation
import java.lang.Exception

/**
 * Emite la URL del formulario de orden de servicio con los datos del vehículo seleccionado,
 * de su service partner y del usuario. Si falta alguno de esos datos emite un [ErrorResult].
 */
internal class ServiceOrderFlow(
    private val mapper: BookingStateMapper,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    /** As BookingStateMapper (Java) builds it: the flow body, the continuation not yet bound. */
    constructor(mapper: BookingStateMapper, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(mapper)

    /**
     * Each call emits at most one Result: either an error at the first missing input or the
     * finished URL.
     */
    override suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val environment = mapper.analyticsTracker.getEnvironment()

        // A result that is not a SuccessResult fails the safe cast and counts as a missing
        // vehicle.
        val selectedVehicle = FlowUtils.first(SwitchedFlow(FlowHelper.asFlow(mapper.vehicleProducer), 11)) as? SuccessResult<DeliveredVehicle>
            ?: run { collector.emit(ErrorResult(Exception("Missing selected vehicle."))); return }
        val serviceData = FlowUtils.first(mapper.serviceRefreshFlow.fetchServiceData()) as? SuccessResult<ServiceData?>
        // A missing partner and a partner with no name both emit "Missing service id.", so the
        // message alone does not show which check failed.
        val serviceDetail = serviceData?.value?.servicePartner
            ?: run { collector.emit(ErrorResult(Exception("Missing service id."))); return }
        val serviceId = serviceDetail.name
            ?: run { collector.emit(ErrorResult(Exception("Missing service id."))); return }
        val user = FlowUtils.first(FlowHelper.asFlow(mapper.userProducer)) as? SuccessResult<User>
            ?: run { collector.emit(ErrorResult(Exception("Missing user."))); return }
        val firstName = user.value.firstName
            ?: run { collector.emit(ErrorResult(Exception("Missing user first name."))); return }
        val lastName = user.value.lastName
            ?: run { collector.emit(ErrorResult(Exception("Missing user last name."))); return }
        val vinNumber = selectedVehicle.value.vin.value

        // Los dos primeros entornos usan el formulario de producción; los otros dos, el de pruebas.
        val baseUrl = when (environment.ordinal) {
            // An ordinal above 3 throws instead of emitting, so the collector receives no Result.
            0, 1 -> "https://service-booking.example/servis/objednavka-servisu"
            2, 3 -> "https://service-booking-uat.example/servis/objednavka-servisu"
            else -> throw NoWhenBranchMatchedException()
        }

        // Mileage is whole kilometres as text, for example 12,345,678 m becomes "12345". Null
        // leaves out the mileAge parameter.
        val mileage = mapper.mileageLookup.fetchMileage()?.toString()
        val registrationPlate = selectedVehicle.value.licensePlate

        // addQueryParameter percent-encodes each value, so names or plates with spaces stay valid
        // in the URL.
        val urlBuilder = baseUrl.toHttpUrl().newBuilder()
        urlBuilder.addQueryParameter("newada", serviceId)
        urlBuilder.addQueryParameter("vinNumber", vinNumber)
        urlBuilder.addQueryParameter("firstName", firstName)
        urlBuilder.addQueryParameter("surname", lastName)
        urlBuilder.addQueryParameter("email", user.value.email)
        user.value.phoneNumber?.let { urlBuilder.addQueryParameter("phoneNumber", it) }
        mileage?.let { urlBuilder.addQueryParameter("mileAge", it) }
        registrationPlate?.let { urlBuilder.addQueryParameter("registrationPlate", it) }
        urlBuilder.addQueryParameter("source", "myvehicleapp")

        val url = urlBuilder.build().toString()
        collector.emit(SuccessResult(url))
    }
}
