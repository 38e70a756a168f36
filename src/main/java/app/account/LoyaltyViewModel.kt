package app.account

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.action3.Producer
import app.action3.toFlow
import app.analytics3.ActionKind
import app.collect.firstValue
import app.consent.ConsentRepository
import app.deeplink.DeepLinkHandler
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loyalty.AccountRepository
import app.loyalty.LoginViewModel
import app.loyalty.LoyaltyNavigation
import app.resources.StringResource
import app.session3.ClosingController
import app.session3.LoadProfileLambda
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.ui9.isClientError
import app.userprofile.GetUserStateAction
import app.userprofile.OpenProfileAction
import kotlinx.coroutines.launch
import rewards.Profile

/**
 * The loyalty programme's terms screen: a user who is not a member joins the programme (with or
 * without a referral code), a member whose consent must be checked again accepts the terms. The
 * terms' text comes from the loyalty programme consent and shows in a bottom sheet.
 *
 * On start the member profile is loaded: a member gets [GradientSpec.isConsentCheckRequired] from
 * it, a user the programme does not know (a client error) is not a member (false).
 */
class LoyaltyViewModel(
    val loginViewModel: LoginViewModel,
    val providerForwarder: ConsentRepository,
    val consentUpdater: ConsentRepository,
    val deepLinkHandler: DeepLinkHandler,
    private val memberStore: AccountRepository,
    private val userIdProducer: GetUserStateAction,
    private val navigation: LoyaltyNavigation,
    private val closeEvent: ListenerInvoker,
    private val openUserProfile: OpenProfileAction,
    private val strings: StringResource,
) : BaseViewModel<GradientSpec>(
    GradientSpec(null, false, false, null, LoyaltyConsentState(), false, false, "")
) {

    /** After the consent is given the member store loads again (reset to Loading). */
    val dataFlow: Producer<Unit> = Producer { (memberStore as ClosingController).notifyClosed() }

    // Where the screen goes after the consent is given, after joining (welcome screen), or to the
    // programme.
    val settingsViewModel: LoyaltyNavigation get() = navigation
    val welcomeNavigation: LoyaltyNavigation get() = navigation
    val openLoyaltyProgram: LoyaltyNavigation get() = navigation

    init {
        runAction { loadMembership() }
    }

    private suspend fun loadMembership() {
        val userId = firstValue(toFlow(userIdProducer)) as String? ?: return
        loginViewModel.session.endpoint.callMapped(LoadProfileLambda(loginViewModel.session, userId, null), DiModuleLambda(12), null)
            .collect { result ->
                when (result) {
                    is SuccessResult<*> -> updateState { copy(isConsentCheckRequired = (result.value as Profile).consentRequired) }
                    is ErrorResult -> if (result.cause.isClientError()) {
                        updateState { copy(isConsentCheckRequired = false) }
                    } else {
                        handleError(result)
                    }
                }
            }
    }

    fun handleError(error: ErrorResult) {
        updateState { copy(isLoading = false, isConsentLoading = false, error = error.toErrorState(strings)) }
    }

    fun onError(error: ErrorResult) = handleError(error)

    fun onGoBack() {
        closeEvent.invoke()
    }

    fun onOpenUserProfile() {
        openUserProfile.invoke()
    }

    fun onOpenReferralEntry() {
        navigation.navigator.navigate(ActionKind.LoyaltyProgramReferralEntry)
    }

    /** Gives the loyalty programme consent; on success the screen goes to the programme. */
    fun onAcceptTermsOfUse() {
        viewModelScope.launch { ObserveLoyaltyLambda(this@LoyaltyViewModel).run() }
    }

    /** Joins the programme without a referral code. */
    fun onJoinNow() {
        viewModelScope.launch { CollectUpdatesLambda(this@LoyaltyViewModel).run() }
    }

    /** Loads the terms' text; once loaded it shows in the bottom sheet. */
    fun onOpenTermsAndConditions() {
        viewModelScope.launch { ObserveTransactionsLambda(this@LoyaltyViewModel).run() }
    }

    fun onOpenTermsAndConditionsLink(url: String) {
        viewModelScope.launch { RefreshByIdLambda(this@LoyaltyViewModel, url).run() }
    }

    fun onHideBottomSheet() {
        updateState { copy(hideBottomSheet = true) }
    }

    fun onBottomSheetShown() {
        updateState { copy(showBottomSheet = false) }
    }

    fun onBottomSheetHidden() {
        updateState { copy(hideBottomSheet = false) }
    }

    fun onErrorConsumed() {
        updateState { copy(error = null) }
    }
}
