package app.vehicledetails

import app.R
import app.account2.SessionFactoryAction
import app.action5.ActionExecutor
import app.action5.ActionOutcome
import app.action5.ActionRequest
import app.capability.hasCapability
import app.certificate2.CertificateFetchFlow
import app.certificate2.CertificateParams
import app.certificate2.CertificateUpdateFlow
import app.certificate2.OrderFlowProvider
import app.certificate2.VehicleStateFlowProvider
import app.certificate4.DigitalCertificate
import app.certificate2.EditLicensePlateHandler
import app.certificate2.RenameVehicleHandler
import app.clipboard.ClipboardData
import app.dispatch8.ActionInvoker
import app.errors.toErrorInfo
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flowfilter.EventChannelHolder
import app.license.SubscriptionLicenseState
import app.permission.PermissionChecker2
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import app.theme.ResourceUtils
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import download.FileDownloadId
import kotlinx.coroutines.flow.Flow
import permission.AudioPermission

/**
 * The delivered car's details screen (route vehicleDetails, app.ui9 VehicleCertificateScreens'
 * DeliveredVehicleDetailsScreen): the selected car as the garage stores it (SessionFactoryAction's flow, followed
 * while the screen shows) gives its name, model, VIN and licence plate. Its actions: back, copy the VIN
 * (the clipboard event and a confirmation message), rename the car and edit its licence plate (the openers of
 * those screens, which take the car's VIN), and download its digital certificate (a car with the DIGICERT capability:
 * generated at the backend in the user's units, then downloaded as a PDF, as the left-out app.feature.report
 * VehicleEditViewModel did; a licence not active shows the subscription dialog instead).
 */
class DeliveredVehicleDetailsViewModel(
    private val selectedVehicle: SessionFactoryAction,
    private val navigator: Navigator,
    private val renameVehicle: RenameVehicleHandler,
    private val editLicensePlate: EditLicensePlateHandler,
    private val clipboard: ActionInvoker,
    private val messages: ActionExecutor,
    private val strings: StringResource,
    private val generateCertificate: OrderFlowProvider,
    private val downloadCertificate: VehicleStateFlowProvider,
    private val permissions: PermissionChecker2,
    private val downloads: EventChannelHolder,
) : BaseViewModel<DeliveredVehicleDetailsViewModel.State>(State()) {

    /** What the screen shows: the car's rows (a row without a value is left out) and an error over them. */
    data class State(
        val name: String? = null,
        val model: String? = null,
        val vin: String? = null,
        val licensePlate: String? = null,
        val error: ErrorInfo? = null,
        val certificate: Certificate = Certificate(),
    ) : Listener

    /** The digital certificate's section: shown for a car with DIGICERT, its licence's state, the subscription dialog. */
    data class Certificate(
        val isVisible: Boolean = false,
        val isLoading: Boolean = false,
        val status: SubscriptionLicenseState = SubscriptionLicenseState.Active,
        val isSubscriptionDialogVisible: Boolean = false,
    )

    init {
        // Read while the screen shows, so again when it shows anew (back from the name or licence plate editor)
        runAction { selected() }
    }

    /** The selected car's rows (an error result: the error screen). */
    private suspend fun selected() {
        @Suppress("UNCHECKED_CAST")
        (selectedVehicle.invoke() as Flow<UiEvent<DeliveredVehicle>>).collect { event ->
            when (event) {
                is SuccessResult -> {
                    val car = event.value
                    updateState {
                        copy(
                            name = car.name,
                            model = car.detail?.deliveredVehicleSpecification?.model,
                            vin = car.vin.value,
                            licensePlate = car.licensePlate,
                            certificate = certificate.copy(
                                isVisible = hasCapability(car.detail?.capabilities, CapabilityId.Digicert),
                                status = ResourceUtils.getCapabilityStatus(car.detail?.capabilities, CapabilityId.Digicert),
                            ),
                        )
                    }
                }
                is ErrorResult -> updateState { copy(error = event.toErrorInfo(strings)) }
                else -> Unit
            }
        }
    }

    fun onGoBack() = navigator.navigateUp()

    fun onErrorConsumed() = updateState { copy(error = null) }

    fun onCopyVin() {
        val vin = state.vin ?: return
        clipboard.dispatchEvent(ClipboardData(strings.getString(R.string.copy_clipboard_description), vin))
        launch { messages.execute(ActionRequest(6, strings.getString(R.string.vehicle_copied_to_clipboard), null, null), false) }
    }

    fun onRenameVehicle() {
        renameVehicle(Vin(state.vin ?: return))
    }

    fun onEditLicensePlate() {
        editLicensePlate(Vin(state.vin ?: return))
    }

    /**
     * The certificate's button: with the licence not active the subscription dialog; else, where the downloads folder
     * may be written, the certificate generated and downloaded (a result's error over the screen), then a message
     * whose action opens the file.
     */
    fun onDownloadDigitalCertificate() {
        if (state.certificate.status != SubscriptionLicenseState.Active) {
            updateState { copy(certificate = certificate.copy(isSubscriptionDialogVisible = true)) }
            return
        }
        if (state.certificate.isLoading) return
        launch {
            if (!permissions.check(AudioPermission.WriteDownloadFolder).granted) return@launch
            CertificateUpdateFlow(generateCertificate).collect { generated ->
                when (generated) {
                    Loading -> updateState { copy(certificate = certificate.copy(isLoading = true)) }
                    is ErrorResult -> updateState { copy(error = generated.toErrorInfo(strings), certificate = certificate.copy(isLoading = false)) }
                    is SuccessResult<*> -> {
                        updateState { copy(certificate = certificate.copy(isLoading = false)) }
                        val digitalCertificate = generated.value as DigitalCertificate
                        val params = CertificateParams(digitalCertificate, digitalCertificate.fileName, strings.getString(R.string.vehicle_report_file_description))
                        CertificateFetchFlow(downloadCertificate, params).collect { downloaded -> onDownloaded(downloaded) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /** The download's steps: a message while it starts, an error over the screen, or the message opening the file. */
    private suspend fun onDownloaded(downloaded: Result<*>) {
        when (downloaded) {
            Loading -> launch { messages.execute(ActionRequest(6, strings.getString(R.string.vehicle_report_downloading), null, null), false) }
            is ErrorResult -> updateState { copy(error = downloaded.toErrorInfo(strings)) }
            is SuccessResult<*> -> {
                val request = ActionRequest(4, strings.getString(R.string.vehicle_report_request_title), strings.getString(R.string.button_details), null)
                if (messages.execute(request, false) == ActionOutcome.PerformAction) {
                    downloads.thirdChannel.tryEmit(downloaded.value as FileDownloadId)
                }
            }
            else -> Unit
        }
    }

    fun onDigitalCertificateSubscriptionDismiss() = updateState { copy(certificate = certificate.copy(isSubscriptionDialogVisible = false)) }
}
