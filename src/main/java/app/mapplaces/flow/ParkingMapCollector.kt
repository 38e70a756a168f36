package app.mapplaces.flow

import app.account.BadgeCategoryViewModel
import app.account.DialogHolder
import app.account.LoyaltyProgramState
import app.account.ProfileState
import app.booking2.ServiceDescriptionState
import app.booking2.ServiceListViewModel
import app.charging.ui2.ChargeSettingsState
import app.charging.ui2.TemperatureViewModel
import app.consent2.LegalState
import app.consent2.LicenseContentState
import app.consent2.LicenseItem
import app.consent2.PermissionViewModel
import app.consent2.PrivacyUiState
import app.consent2.ReminderViewModel
import app.feedback.FeedbackFormState
import app.feedback.FeedbackViewModel
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import rewards.TabType
import app.loyalty.ui.ConsentState
import app.loyalty.ui.ConsentViewModel
import app.loyalty.ui.ListViewModel
import app.loyalty.ui.Product
import app.loyalty.ui.ProductListState
import app.parking3.PaymentViewModel
import app.parking3.SortByItem
import app.parking3.SortByState
import app.ui.session.FilterOption
import app.ui.session.FilterState
import app.ui.session.SessionViewModel
import app.ui10.toErrorState
import app.user.ContactSuggestion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's loads into its view model's state; [kind] picks the screen: 5 feedback
 * sending, 9 the service description, 16 the file downloads asked of the download manager, 10 the places found for a category, 19 the loyalty consent, 20 the loyalty products, 26 the
 * loyalty section, 27 the user header, 29 the to-dos; kind 0 goes by the view model (licence
 * content, privacy links, minimum charge level). Loading, success and error each show in the
 * state.
 */
class ParkingMapCollector(private val viewModel: Any, private val kind: Int = 0) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collectState(value)

    @Suppress("UNCHECKED_CAST")
    suspend fun collectState(value: Any?) {
        when (kind) {
            // The activity's permission state once every permission has its answer (PermissionFlowCollector): the
            // answers themselves are read from the manager's state where they are needed (PermissionChecker).
            22 -> viewModel as permission2.ActivityHolder
            // A file download asked for (app.download observeDownloads): queued with the system's download manager
            16 -> (viewModel as app.download.DownloadHandler).enqueue(value as download.FileDownloadRequest)
            5 -> (viewModel as FeedbackViewModel).let { vm ->
                when (value) {
                    // A saved feedback opens the sending screen (the route vehicleFeedbackSending), which sends it
                    is SuccessResult<*> -> vm.settings.invoke()
                    is ErrorResult -> vm.updateState(vm.currentState().copy(error = value.toErrorState(vm.stringProvider)))
                }
            }
            9 -> (viewModel as ServiceListViewModel).let { vm ->
                // The account car's service data: its service partner's name is the description (as the left-out
                // CollectorWrapper kind 16 reads it); no description means the user has no service partner yet
                if (value is SuccessResult<*>) {
                    val description = (value.value as app.booking.model.ServiceData?)?.servicePartner?.name
                    vm.setState(ServiceDescriptionState(description ?: "", description == null))
                }
            }
            // The found places of the chosen category are the sort-by items
            10 -> (viewModel as PaymentViewModel).let { vm ->
                if (value is SuccessResult<*>) {
                    vm.setState((vm.state as SortByState).copy(sortByItems = value.value as List<SortByItem>))
                }
            }
            19 -> (viewModel as ConsentViewModel).let { vm ->
                when (value) {
                    Loading -> vm.setState(vm.getState().copy(isLoading = true))
                    is SuccessResult<*> -> vm.setState(vm.getState().copy(isLoading = false, error = null))
                    is ErrorResult -> vm.setState(vm.getState().copy(isLoading = false, error = value.toErrorState(vm.resourceProvider)))
                }
                // The order sent: the shop's page completes it
                if (value is SuccessResult<*>) vm.openOrder((value.value as loyalty.model.LoyaltyProductsOrder).url)
            }
            20 -> (viewModel as ListViewModel).let { vm ->
                val state = vm.state as ProductListState
                when (value) {
                    is SuccessResult<*> -> {
                        vm.items = value.value as List<Product>
                        vm.setState(state.copy(products = value.value as List<Product>, isDataUnavailable = false))
                    }
                    is ErrorResult -> vm.setState(state.copy(isDataUnavailable = true))
                }
            }
            26 -> (viewModel as BadgeCategoryViewModel).let { vm ->
                (value as TabType?)?.let { vm.setState((vm.state as LoyaltyProgramState).copy(selectedSection = it)) }
            }
            27 -> (viewModel as DialogHolder).let { vm ->
                val state = vm.getState()
                when (value) {
                    Loading -> vm.setState(state.copy(isUserLoading = true))
                    is SuccessResult<*> -> {
                        val user = value.value as ContactSuggestion
                        vm.setState(ProfileState(false, user.profilePictureUrl, user.name ?: user.nickname ?: user.email))
                    }
                    is ErrorResult -> vm.setState(state.copy(isUserLoading = false))
                }
            }
            29 -> (viewModel as SessionViewModel).let { vm ->
                val state = vm.state as FilterState
                when (value) {
                    Loading -> vm.setState(state.copy(isLoading = true))
                    is SuccessResult<*> -> vm.setState(state.copy(error = null, isLoading = false, isRefreshing = false,
                        isDataUnavailable = false, todos = (value.value as List<app.todo.Todo>).map { todo ->
                            // A to-do's title and text in the app's words, its pages as links below the text (LinkText's
                            // [label](url) form, the page's address as its label)
                            FilterOption(vm.config.getString(todo.titleKey), (listOf(vm.config.getString(todo.bodyKey)) +
                                todo.urlKeys.orEmpty().map { vm.config.getString(it as Int).let { url -> "[$url]($url)" } }).joinToString("\n"))
                        }))
                    is ErrorResult -> vm.setState(state.copy(error = value.toErrorState(vm.config), isLoading = false,
                        isRefreshing = false, isDataUnavailable = true))
                }
            }
            else -> when (val vm = viewModel) {
                is PermissionViewModel -> (value as LicenseItem?)?.let {
                    vm.setState(LicenseContentState(it.title, it.licenseContent))
                }
                is ReminderViewModel -> {
                    val state = vm.state as PrivacyUiState
                    when (value) {
                        Loading -> vm.setState(state.copy(isLoading = true))
                        is SuccessResult<*> -> (value.value as consent.TermsOfUse?).let { links ->
                            vm.setState(state.copy(error = null, isLoading = false,
                                termsAndConditionsUrl = links?.termsAndConditionsUrl ?: state.termsAndConditionsUrl,
                                dataPrivacyLink = links?.dataPrivacyLink ?: state.dataPrivacyLink))
                        }
                        is ErrorResult -> vm.setState(state.copy(error = value.toErrorState(vm.session), isLoading = false))
                    }
                }
                // Saving the minimum charge level: the saved level shows once the car took it
                is TemperatureViewModel -> {
                    val state = vm.state as ChargeSettingsState
                    when (value) {
                        Loading -> vm.setState(state.copy(isMinChargeLevelSaving = true))
                        is SuccessResult<*> -> vm.setState(state.copy(error = null, isMinChargeLevelSaving = false,
                            minChargeLevel = state.minChargeLevelSetting))
                        is ErrorResult -> vm.setState(state.copy(error = value.toErrorState(vm.resourceProvider),
                            isMinChargeLevelSaving = false))
                    }
                }
                else -> throw IllegalArgumentException("no collector for ${vm::class.java.simpleName}")
            }
        }
    }
}
