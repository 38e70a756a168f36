package app.account

import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.loyalty.LoyaltyNavigation
import app.ui10.toErrorState
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The referral screen's error was shown and acknowledged: it is cleared from the state. */
fun ProfileViewModel.onErrorConsumed() {
    updateState(state.copy(error = null))
}

/**
 * The referral code as typed: it stands in the state, and the join button is offered once there is a code
 * (ReferralScreens shows the button while joinButtonEnabled is set).
 */
fun ProfileViewModel.onReferralCodeInput(code: String) {
    updateState(state.copy(referralCode = code, joinButtonEnabled = code.isNotBlank()))
}

/**
 * Joins the loyalty programme with the entered referral code (the enrolment the terms screen's join makes, with the
 * code); the results go to [onEnrollUser].
 */
fun ProfileViewModel.onJoinNow() {
    val code = state.referralCode.takeIf { it.isNotBlank() }
    viewModelScope.launch {
        profileMapper.loadProfile(code).collect { onEnrollUser(it) }
    }
}

/**
 * One step of the enrolment (as DispatchingCollector's kind 16 handles it for this view model): loading shows the
 * progress; a success opens the welcome screen when the enrolment brought the member transactions to welcome them
 * with, else the programme; an error shows on the screen.
 */
fun ProfileViewModel.onEnrollUser(result: Any?) {
    when (result) {
        is Loading -> updateState(state.copy(isLoading = true))
        is SuccessResult<*> -> {
            updateState(state.copy(isLoading = false))
            if (result.value == true) {
                welcomeNavigation.navigator.navigate(ActionKind.LoyaltyProgramWelcome)
            } else {
                openLoyaltyProgram.navigator.navigate(ActionKind.LoyaltyProgram)
            }
        }
        is ErrorResult -> updateState(state.copy(isLoading = false, error = result.toErrorState(profileCache)))
        else -> Unit
    }
}

/**
 * Where the referral screen goes after joining: the programme's welcome screen. The view model's constructor holds
 * no navigator, so the app's navigator single is looked up (as ChargingSessionViewModel's open-screen actions do).
 */
val ProfileViewModel.welcomeNavigation: LoyaltyNavigation
    get() = LoyaltyNavigation(KoinJavaComponent.get(Navigator::class.java))

/** Where the referral screen goes after joining when there is nothing to welcome the member with: the programme. */
val ProfileViewModel.openLoyaltyProgram: LoyaltyNavigation
    get() = LoyaltyNavigation(KoinJavaComponent.get(Navigator::class.java))
