package app.charging4

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.certificate.update.AnalyticsTracker
import app.config6.Environment2
import app.flow10.DataProvider
import app.flow10.StreamProvider
import app.flow6.RequestAction
import app.zensania.ConsentFlowProvider
import app.zensania.MarketConfigFlowProvider
import app.zensania.SubscriptionFlowProvider
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui9.ScreenHelpers
import app.usecase.ChargeModeUseCase
import app.usecase.ConfigUseCase
import app.usecase.ConsentUseCase
import app.usecase.DetailUseCase
import app.usecase.MarketUseCase
import app.usecase.MockUseCase
import charging.NotificationSettings
import app.usecase.PlanUseCase
import app.usecase.RowUseCase
import app.usecase.StatusUseCase
import app.usecase.SubscriptionUseCase
import app.usecase.PrivorioUseCase
import kotlinx.coroutines.launch
import app.R

class ChargingPlanViewModel(
    subscriptionFlowProvider: SubscriptionFlowProvider,
    dataProvider: DataProvider,
    streamProvider: StreamProvider,
    consentFlowProvider: ConsentFlowProvider,
    marketConfigFlowProvider: MarketConfigFlowProvider,
    requestAction: RequestAction,
    private val planSource: ListenerInvoker,
    private val consentUseCase: ConsentUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val marketUseCase: MarketUseCase,
    private val mockUseCase: MockUseCase,
    private val configUseCase: ConfigUseCase,
    private val chargeModeUseCase: ChargeModeUseCase,
    private val detailUseCase: DetailUseCase,
    private val privorioUseCase: PrivorioUseCase,
    private val cardUseCase: NotificationSettings,
    private val rowUseCase: RowUseCase,
    private val statusUseCase: StatusUseCase,
    private val planUseCase: PlanUseCase,
    private val environmentSource: AnalyticsTracker,
    private val resources: StringResource,
) : BaseViewModel<ChargingPlanUiState>(
    ChargingPlanUiState(),
) {
    /**
     * Collection starts as soon as the view model is built, so state updates may arrive during
     * init.
     */
    init {
        runAction(CollectChargingFlow(consentFlowProvider, this))
        // No extra data is passed yet, so cards start in their default form.
        val cardItems = ScreenHelpers.buildZensaniaItems(resources, null)

        // Row items are fixed; their visible flags are always true here.
        val rowItems = listOf(
            WelviVia(resources.getString(R.string.title_circle_charging, *emptyArray<Any>())),
            ZenreDor(resources.getString(R.string.title_circle_cards)),
            CouponsMenuItem(
                title = resources.getString(R.string.title_circle_coupon),
                isVisible = true,
            ),
            InvoicesMenuItem(
                title = resources.getString(R.string.title_invoices),
                isVisible = true,
            ),
            PaymentMethodsMenuItem(
                title = resources.getString(R.string.title_payment),
                isVisible = true,
            ),
            LanveZoItem(
                title = resources.getString(R.string.label_plug_and_charge),
                status = resources.getString(R.string.plug_and_charge_status_active),
                visible = true,
            ),
            HelpAndSupportMenuItem(resources.getString(R.string.title_help)),
            LegalNoticeMenuItem(resources.getString(R.string.title_circle_ligal)),
        )

        // Applied via copy so loading flags already set by earlier actions are kept.
        setState(
            currentState.copy(
                cardItems = cardItems,
                rowItems = rowItems,
            ),
        )
        // Both of these run on viewModelScope and end when the view model is cleared.
        viewModelScope.launch(block = CollectSessionFlow(streamProvider))

        viewModelScope.launch(block = LoadUserCoroutine(this))

        // Subscription and market configuration are combined so both loading flags are driven from
        // one collector.
        runAction(CombineFlowsCoroutine(subscriptionFlowProvider, marketConfigFlowProvider, this))

        runAction(StatusFlowRelay(dataProvider, this))

        runAction(ErrorFlowRelay(requestAction, this))
    }

    /**
     * Only isMockEnvironment changes; when it becomes true, isLoading turns false regardless of
     * the other flags.
     */
    internal suspend fun updateMockState() {
        val env = environmentSource.environment(Unit)
        setState(currentState.copy(isMockEnvironment = env == Environment2.Mock))
    }
}
