package app.errorstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action4.ActionSink
import app.analytics3.ActionKind
import app.continuation.RequestProcessor
import app.core.handlers.TokenType
import app.execution.ContinueExecution
import app.flow3.SuccessResult
import app.status.ui.HomeViewModel
import app.status.ui.RequestLambda
import app.status.ui.ResolveStatusLambda
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mainactivity.IntentEventHandler

/**
 * The signed-out start screen's view model (ChargingHomeScreen.ChargingHomeRoute, the loginFlow route): its two
 * buttons start the sign-in and open the demo onboarding.
 */
class ErrorStateViewModel(
    private val navigator: ActionSink,
    private val signIn: HomeViewModel,
    private val requests: RequestProcessor,
    private val intents: IntentEventHandler,
) : ViewModel() {

    /**
     * The sign-in: the sign-in view model's token fetch (app.status.ui.ResolveStatusLambda over DetailController:
     * the sign-in service opened in the browser, its redirect awaited, the code exchanged and the tokens stored) for
     * the account's token (Connect). The redirect comes back as an intent of the activity (IntentEventHandler) and
     * goes to the sign-in view model's redirect handler (RequestLambda). Its answer reaches the request processor
     * (InputForwarder) that the login flow waits on, as the start sequence does for its ContinueExecution step;
     * signed in, the app starts afresh (Default), which opens home for a signed-in user.
     */
    fun onLogin() {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val redirect = intents.intents.first { it.data != null }
            RequestLambda(signIn, redirect.dataString!!, false).invoke()
        }
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            if (requests.process(ContinueExecution) is SuccessResult<*>) navigator.navigateToDefault()
        }
        signIn.viewModelScope.launch { ResolveStatusLambda(signIn, arrayOf(TokenType.Connect)).invoke(this) }
    }

    fun onDemoOnboarding() {
        navigator.navigateTo(ActionKind.DemoOnboarding)
    }
}
