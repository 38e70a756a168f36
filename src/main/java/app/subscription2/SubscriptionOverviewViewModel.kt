/*
 * Keeps the subscription overview screen's state in one MutableStateFlow of LoadingContentState,
 * which starts at the initial error content. Each source event launches a CancelHandlerLambda,
 * which fetches through backButtonHandler and calls back into applyResult or emitState. refresh
 * resets the state and fetches through functionReference the same way. applyResult maps a
 * SubscriptionOverviewResponse into Active, FollowUp and SubscriptionOverviewUiState. Every path
 * writes the same uiState, so the last fetch to finish decides what is shown.
 */
package app.subscription2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvivia.detail.FunctionReferenceAdapter
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.log.LogCategory
import app.log.LogConfig
import app.log.LogLevel
import app.subscription.SubscriptionOverviewResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tordelin.connection.ActionTask
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import state.emitState

class SubscriptionOverviewViewModel(
    private val tariffId: String,
    private val actionTask: ActionTask,
    private val functionReference: FunctionReferenceAdapter,
    private val dispatcher: LambdaDispatcher,
    private val urlLauncher: UrlLauncherLambda,
    private val source: StateFlow<SubscriptionOverviewEvent>,
    val backButtonHandler: FetchTariffLambda,
) : ViewModel() {
    private val mapper = UiStateMapper

    /**
     * Public and mutable because CancelHandlerLambda and emitState write to it from outside;
     * screens should read uiStateFlow instead.
     */
    val uiState = MutableStateFlow<LoadingContentState>(
        LoadingContentState(ErrorUiStateContent.initial),
    )
    val uiStateFlow: StateFlow<LoadingContentState> =
        uiState.asStateFlow()

    init {
        // A StateFlow replays its current value to a new collector, so a reload starts as soon as
        // the view model is built, and an event equal to the last one is not emitted again.
        viewModelScope.launch {
            // Every emission reloads the overview within this scope.
            source.collect {
                // Launched as a child so that collecting never waits on a fetch; earlier reloads
                // are not cancelled, so overlapping ones each write uiState.
                launch { CancelHandlerLambda(this@SubscriptionOverviewViewModel)() }
            }
        }
    }

    fun applyResult(result: SubscriptionOverviewResponse) {
        val followUpSubscription = result.followUpSubscription
        // Drives both isCancellationCtaPrimary and isFollowUpVisible, so the cancel button is
        // primary only when there is no follow-up.
        val hasFollowUp = followUpSubscription != null

        val subscription = result.subscription
        val time = subscription.timeRemaining
        val tariff = mapper.toTariff(
            subscription.tariff,
            SubscriptionOverviewTime(
                text = time.text,
                expiresSoon = time.expiresSoon,
                description = time.description,
                localizedLabel = time.localizedLabel,
            ),
        )
        val autoRenewal = subscription.autoRenewal
        // autoRenewal is a nullable flag: null hides the auto-renewal button, false shows it
        // disabled and true shows it enabled.
        val active = Active(
            tariff = tariff,
            isAutoRenewalCtaVisible = autoRenewal != null,
            isAutoRenewalCtaEnabled = autoRenewal ?: false,
            isCancellationCtaPrimary = !hasFollowUp,
            cancellationUrl = subscription.cancellationUrl,
        )

        val followUp =
            if (followUpSubscription != null) {
                // Only the text carries over for the follow-up, which never expires soon and has
                // no description or label.
                val followUpTime = SubscriptionOverviewTime(
                    text = followUpSubscription.timeText,
                    expiresSoon = false,
                    description = null,
                    localizedLabel = "",
                )
                val followUpTariff = mapper.toTariff(followUpSubscription.tariff, followUpTime)
                val phone = followUpSubscription.cancellationPhone
                val email = followUpSubscription.cancellationEmail
                // Email null with phone set gives isCancellationOrEmailVisible true,
                // isCancellationEmailVisible false and an empty cancellationEmail.
                FollowUp(
                    tariff = followUpTariff,
                    isCancellationOrEmailVisible = email != null || phone != null,
                    isCancellationEmailVisible = email != null,
                    cancellationEmail = email ?: "",
                    isCancellationPhoneVisible = phone != null,
                    cancellationPhone = phone ?: "",
                )
            } else {
                // A shared empty FollowUp keeps the field non-null while isFollowUpVisible is
                // false.
                mapper.emptyFollowUp
            }

        uiState.value = LoadingContentState(
            SubscriptionOverviewUiState(
                isUpgradeOrFollowUpHeaderVisible = result.isUpgradeOrFollowUpHeaderVisible,
                active = active,
                isFollowUpVisible = hasFollowUp,
                followUp = followUp,
            ),
        )
    }

    fun refresh() {
        // Debug logging is compiled out; only the logger's configuration is read.
        val logLevel = LogLevel.Debug
        val logCategory = LogCategory.Kitten
        val className = SubscriptionOverviewViewModel::class.java.name.substringAfterLast('$')
        val tag = className.substringAfterLast('.', className)
        if (tag.isNotEmpty()) {
            tag.removeSuffix("Kt")
        }
        LogConfig.threshold
        logCategory.name
        when (logLevel.ordinal) {
            0, 1, 2, 3, 4 -> LogConfig.threshold
            else -> throw NoWhenBranchMatchedException()
        }

        // Shows the initial content again until this fetch ends.
        uiState.value = LoadingContentState(ErrorUiStateContent.initial)
        viewModelScope.launch {
            // Handles success and failure the same way as CancelHandlerLambda, but fetches through
            // functionReference with this view model's tariffId.
            functionReference(tariffId)
                .onSuccess { response ->
                    applyResult(response)
                }.onFailure { error ->
                    emitState(PaymentResult.fromThrowable(error), uiState, null)
                }
        }
    }
}
