/*
 * Keeps the vehicle edit screen state, starting from a snapshot with every text field null,
 * mileage empty, renders loading, the certificate hidden with an Active license and the
 * Specification subsection selected. Construction hands two coroutine objects to runAction, each
 * built with this view model and null. refreshIfLicensed either edits one field of the current
 * state or feeds each item of the details flow for a VIN to execute.
 */
package app.feature.report

import app.state5.BaseViewModel
import app.account2.VinValidationFlowFactory
import app.account2.MaintenanceStatusFlowFactory
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.actions2.ConfigInteractor
import app.demo.VehicleRefreshAction
import app.license.SubscriptionLicenseState
import app.preview.ShowImagesPreviewAction
import app.resources3.StringResource
import app.session2.ReadySupplier

/**
 * ViewModel holding the vehicle [VehicleEditUiState]; copies the VIN and handles the certificate download.
 *
 * @see BaseViewModel
 */
class VehicleEditViewModel(
    val detailsRepository: ConfigInteractor,
    val rendersStore: UserProfileFetcher,
    val mileageFormatter: GetUnitPreference,
    val permissionChecker: PermissionChecker2,
    val localeProvider: MaintenanceStatusFlowFactory,
    val vinRepository: ListenerInvoker,
    val connectivityMonitor: RenameVehicleHandler,
    val snackbarController: ActionInvoker,
    val downloadFolderStore: ActionExecutor,
    val stateSource: EditLicensePlateHandler,
    val resourceProvider: StringResource,
    val navigator: VinValidationFlowFactory,
    val subscriptionRepository: UserNameFetcher,
    val logger: OrderFlowProvider,
    val analytics: VehicleStateFlowProvider,
    val imageCache: ReadySupplier,
    val licenseChecker: VehicleRefreshAction,
    val featureFlags: ShowImagesPreviewAction,
) : BaseViewModel<VehicleEditUiState>(
    VehicleEditUiState(
        name = null,
        model = null,
        trimLevel = null,
        vin = null,
        licensePlate = null,
        mileageLoading = false,
        mileage = "",
        engine = null,
        batteryCapacity = null,
        maxPerformance = null,
        driveTitle = null,
        driveBody = null,
        softwareVersion = null,
        rendersError = null,
        isRendersLoading = true,
        renders = emptyList(),
        error = null,
        digitalCertificate = DigitalCertificate(
            isVisible = false,
            isLoading = false,
            isSubcriptionNeededVisible = false,
            subscriptionLicenseState = SubscriptionLicenseState.Active
        ),
        selectedSubsection = CommissionSpec.Specification,
        shouldShowTabs = false,
        shouldShowMileage = false,
        selectedImageIndex = 0
    )
) {
    init {
        // Queued first; statements in init run in order, so this action is handed over before the
        // health flags one.
        runAction(BuildVehicleStateCoroutine(this, null))

        runAction(RefreshHealthFlagsCoroutine(this, null))
    }

    /**
     * Hides the tabs when [licenseChecker] reports true; otherwise collects the vehicle
     * details for [vin].
     *
     * @param vin the vehicle VIN
     */
    private suspend fun refreshIfLicensed(vin: String) {
        // Unit is passed as the only argument; the Boolean result alone picks the branch below.
        val licensed = licenseChecker.isLicensed(Unit)

        if (licensed) {
            // Copies the current state so every other field keeps its value; only shouldShowTabs
            // becomes false.
            setState(getState().copy(shouldShowTabs = false))
        } else {
            // Collection suspends this function until the flow completes, so refreshIfLicensed
            // returns only after every emitted item has reached execute.
            detailsRepository.fetch(vin)
                .collect(::execute)
        }
    }
}
