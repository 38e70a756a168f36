package app.modules3

import warning.WarningDataWithCallback
import kotlinx.coroutines.flow.StateFlow
import app.battery.ActionSwitchLambda
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.checkout2.CheckoutViewModel
import app.checkout2.DeepLinkContinuation
import checkout.DeepLinkViewModel
import app.checkout2.ScreenState
import app.valvaria.ItemConfig
import tariff.confirmation.TariffConfirmationUiState
import connect.ConnectLambdaOwner
import connection.ConnectionImpl
import app.ui.content4.ComposeRouteContent
import cta.Upgrade
import dimens.buttonSpacing
import dimens.chargerIconSize
import app.followup.FollowUpBadgeContent
import app.followup.FollowUpButtonContent
import followup.FollowUpNoticeContent
import followup.FollowUpSections
import app.followup.TextInputForwarder
import app.followup.UpgradeFollowUpContent
import app.dispatch6.ValueForwarder
import app.flow13.ComposableCache
import app.garage.GarageState
import app.ui4.IndexedItemMapper
import app.invoices.InvoicesUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di33.DispatchLambda
import lambdas.QrCodeLambda
import app.batterycharging.ListLayoutBlock
import app.registry.ServiceLocator
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import logging.LogScope
import app.mqtt.MqttLogMessage
import overview.ActionRelay
import overview.OverviewSections
import car.pairing.ConnectLambda
import car.pairing.PairingManager
import pairing.PairingResult
import app.payment2.PaymentFetcher
import paymentstate.FetchPaymentState
import planning.StateSourceHolder
import render.ItemRenderer
import app.registry.ScopeResolver
import setter.ValueSetter
import source.ItemSource
import statemachine2.DataEventTwo
import statemachine2.Event
import app.ui10.mapInput
import app.subscription2.FollowUpState
import app.tariff3.TariffCommonContentUiState
import app.zenredor.styles.ZendaVoStyles as Styles
import tariffconfirmation.TariffRelay
import app.zenredor.styles.TariffUpgradeItems
import app.ui8.ComposeContentLambda
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.keyexchange.StartKeyExchangeTask
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn
import text.ItemLabel
import app.state.ValueHolder
import textinput.TextInputHolder
import app.ui9.toDp
import app.ui9.ChargingSessionMappers
import app.viewmodel6.TextInputActions
import app.viewmodel6.addConditions
import app.ui9.addDescription
import app.ui9.addLegalDisclaimers
import app.ui9.addName
import app.ui9.addPdfLink
import app.ui9.addTextItem
import app.ui9.addUiState
import app.ui9.addValueWithUnit
import util.Names
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * One function object that dispatches on kind; target and callback are cast per branch, so each
 * kind must be built with the matching argument types or invoke throws ClassCastException.
 */
class SwitchLambda(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : (Any?) -> Any? {

    override fun invoke(a1: Any?): Any? =
        when (kind) {
            // Only DataEventTwo events change state; any other Event is ignored and the branch
            // returns null rather than Unit.
            0 -> {
                val event = a1 as Event
                if (event is DataEventTwo) {
                    val mapped = mapInput(event)
                    val current = (target as StateViewModel).stateValues
                    // Skipping equal values avoids pushing a redundant update to the sink; target
                    // and sink stay in step because both are written together.
                    if (current != mapped) {
                        target.stateValues = mapped
                        (callback as StateConfigProvider).sink.update(mapped)
                    }
                }
                null
            }

            // Builds one lazy row per invoice with no key, so rows are identified by position; an
            // empty list adds nothing.
            1 -> {
                val scope = a1 as LazyListScope
                val invoices = (target as InvoicesUiState).invoices
                scope.items(
                    invoices.size,
                    null,
                    ListLayoutBlock(17, invoices),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        ItemRenderer(11, invoices, callback as (Any?) -> Any?),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            // The five fixed overview sections always come first, ahead of any data-driven rows.
            2 -> {
                val scope = a1 as LazyListScope
                scope.item(content = OverviewSections.order)
                scope.item(content = OverviewSections.orderByCardType)
                scope.item(content = OverviewSections.cardTypeView)
                scope.item(content = OverviewSections.techSplitView)
                scope.item(content = OverviewSections.earningsView)
                val planned = target as StateSourceHolder
                val header = planned.header
                val onAction = callback as (Any?) -> Any?
                if (header != null) {
                    scope.item(
                        content = composableLambdaInstance(820460563, true, ComposeRouteContent(2, onAction, header)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                val summary = planned.summary
                if (summary != null) {
                    scope.item(
                        content = composableLambdaInstance(-444411706, true, ComposeRouteContent(1, summary, onAction)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                val entries = planned.entries
                // An empty entries list is skipped rather than adding a zero-size items block.
                if (entries.isNotEmpty()) {
                    scope.items(
                        entries.size,
                        null,
                        ListLayoutBlock(19, entries),
                        composableLambdaInstance(-1091073711, true, ItemRenderer(12, entries, onAction)) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
                Unit
            }

            // The first cached row is always shown; loading takes precedence over the fetch
            // failure, and vehicle cards appear only when neither applies.
            3 -> {
                val scope = a1 as LazyListScope
                scope.item(content = ComposableCache.firstLambda)
                val state = target as GarageState
                if (state.isDeleteLoading) {
                    scope.item(content = ComposableCache.thirdLambda)
                } else if (state.isFetchGarageFail) {
                    scope.item(content = ComposableCache.fourthLambda)
                } else {
                    // Vehicle cards get keys from the selector, unlike the invoice and entry
                    // lists, so rows keep their identity when cards are added or removed.
                    val keySelector = DispatchLambda(18)
                    val vehicleCards = state.vehicleCards
                    scope.items(
                        vehicleCards.size,
                        IndexedItemMapper(4, vehicleCards, keySelector),
                        ListLayoutBlock(21, vehicleCards),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ItemRenderer(13, vehicleCards, callback as (Any?) -> Any?),
                        ) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
                Unit
            }

            // Resolves the payment fetcher from the locator each time and hands its getPayment
            // reference to the new FetchPaymentState.
            4 -> {
                val resolver = a1 as ServiceLocator
                val owner = (resolver as ScopeResolver).resolve(PaymentFetcher::class) as PaymentFetcher
                FetchPaymentState(
                    target as ItemSource,
                    owner::getPayment,
                    callback as StateFlow<*>,
                )
            }

            // Row order here is the on-screen order, so moving a block reorders the confirmation
            // screen.
            5 -> {
                val scope = a1 as LazyListScope
                scope.item(content = Styles.firstItem)
                addTextItem(scope, "")
                val state = target as TariffConfirmationUiState
                val onAction = callback as (Any?) -> Any?
                addUiState(scope, state.tariff, ActionRelay(17, onAction), ValueForwarder(19, onAction))
                scope.item(content = Styles.secondItem)
                if (state.isBillingAddressVisible) {
                    scope.item(
                        content = composableLambdaInstance(-586499221, true, TariffUpgradeItems(state, onAction, 1)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                if (state.isCardDeliveryVisible) {
                    scope.item(
                        content = composableLambdaInstance(400348819, true, TariffUpgradeItems(state, onAction, 2)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                scope.item(
                    content = composableLambdaInstance(1188258432, true, TariffUpgradeItems(onAction, state)) as @Composable LazyItemScope.() -> Unit,
                )
                // The checkbox flag is read once because it controls two separate rows further
                // down.
                val isCheckboxEnabled = state.isCheckboxEnabled
                if (isCheckboxEnabled) {
                    scope.item(
                        content = composableLambdaInstance(1479812342, true, TariffUpgradeItems(state, onAction, 0)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                // Read once because it gates both the early upgrade block and the last row of the
                // list.
                val isOnlyEligibleForFollowUpCta = state.isOnlyEligibleForFollowUpCta
                if (isOnlyEligibleForFollowUpCta) {
                    scope.item(content = Styles.thirdItem)
                    scope.item(content = composableLambdaInstance(-415092526, true, Upgrade(state, 26)) as @Composable LazyItemScope.() -> Unit)
                }
                scope.item(
                    content = composableLambdaInstance(-1555571220, true, TariffUpgradeItems(state, onAction, 4)) as @Composable LazyItemScope.() -> Unit,
                )
                if (state.isNewSubscriptionCta) {
                    scope.item(
                        content = composableLambdaInstance(-1883709211, true, TariffUpgradeItems(state, onAction, 5)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                if (isCheckboxEnabled) {
                    scope.item(
                        content = composableLambdaInstance(954447507, true, TariffUpgradeItems(state, onAction, 7)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                if (state.isOnlyEligibleForUpgradeCta) {
                    scope.item(
                        content = composableLambdaInstance(380519814, true, TariffUpgradeItems(state, onAction, 8)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                if (isOnlyEligibleForFollowUpCta) {
                    scope.item(
                        content = composableLambdaInstance(-1824306834, true, TariffUpgradeItems(state, onAction, 3)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                Unit
            }

            // Forwards the send failure, which may be null, to the connection's completion handler
            // along with the callback.
            6 -> VehicleImpl.ConnectionImpl.completeSendFailure(
                target as ConnectionImpl,
                callback as (Any?) -> Any?,
                a1 as GenXError?,
            )

            // Sets the bottom padding so content clears the measured height plus the button
            // spacing.
            7 -> {
                val coordinates = a1 as LayoutCoordinates
                // The lower 32 bits of the packed size hold the height.
                val density = ((coordinates.l() and 0xffffffffL).toInt()).toDp()
                val padding = target as MutableState<PaddingValues>
                padding.value =
                    ChargingSessionMappers.copyPadding(
                        padding.value,
                        callback as LayoutDirection,
                        density + buttonSpacing,
                        0f,
                    )
                Unit
            }

            // The flag is true only when the item config is enabled and the measured root-relative
            // bound of this node, in dp, is larger than the charger icon size.
            8 -> {
                val coordinates = a1 as LayoutCoordinates
                val exceedsIconSize =
                    (coordinates.findRootCoordinates()
                            .localBoundingBoxOf(coordinates, true)
                            .b()).toDp(
                    ) > chargerIconSize
                (target as ValueSetter).set((callback as ItemConfig).isEnabled && exceedsIconSize)
                Unit
            }

            // The "active_" and "followUp_" prefixes keep row keys distinct, since both tariffs
            // add the same kinds of rows.
            9 -> {
                val scope = a1 as LazyListScope
                addTextItem(scope, "active_")
                val followUp = target as FollowUpState
                val active = followUp.active.tariff
                addValueWithUnit(scope, active.price, active.unit, "active_")
                addName(scope, active.name, "active_")
                if (active.hasDescription) {
                    addDescription(scope, active.description, "active_")
                }
                // The active badge is optional, while the follow-up badge below is always added.
                if (active.badge.isVisible) {
                    scope.item(content = composableLambdaInstance(-686792058, true, FollowUpBadgeContent(active, 0)) as @Composable LazyItemScope.() -> Unit)
                }
                val onAction = callback as (Any?) -> Any?
                if (followUp.isUpgradeVisible) {
                    scope.item(
                        content = composableLambdaInstance(1181505508, true, UpgradeFollowUpContent(0f, onAction)) as @Composable LazyItemScope.() -> Unit,
                    )
                }
                addPdfLink(scope, active.pdfLink, "active_", 40f)
                addLegalDisclaimers(
                    scope,
                    followUp.active.tariff.legalDisclaimers,
                    "active_",
                    FollowUpButtonContent(onAction, active, 0),
                )
                addConditions(scope, active.conditions, "active_", TextInputForwarder(onAction, active, 0))
                scope.item(
                    content = composableLambdaInstance(2056902361, true, ComposeRouteContent(7, onAction, followUp)) as @Composable LazyItemScope.() -> Unit,
                )
                // The follow-up section is added only when there is a follow-up; the footer is
                // always last either way.
                if (followUp.hasFollowUp) {
                    scope.item(content = FollowUpSections.followUpHeader)
                    addTextItem(scope, "followUp_")
                    val dynamic = followUp.followUp
                    val next = dynamic.tariff
                    addValueWithUnit(scope, next.price, next.unit, "followUp_")
                    addName(scope, next.name, "followUp_")
                    if (next.hasDescription) {
                        addDescription(scope, next.description, "followUp_")
                    }
                    scope.item(content = composableLambdaInstance(-304081126, true, FollowUpBadgeContent(next, 1)) as @Composable LazyItemScope.() -> Unit)
                    addPdfLink(scope, next.pdfLink, "followUp_", 40f)
                    addLegalDisclaimers(
                        scope,
                        dynamic.tariff.legalDisclaimers,
                        "followUp_",
                        FollowUpButtonContent(onAction, next, 1),
                    )
                    addConditions(scope, next.conditions, "followUp_", TextInputForwarder(onAction, next, 1))
                    // Notice and hint rows can only appear below the details header.
                    if (dynamic.hasDetails) {
                        scope.item(content = FollowUpSections.followUpDetailsHeader)
                        if (dynamic.isNoticeVisible) {
                            scope.item(
                                content = composableLambdaInstance(-326842372, true, FollowUpNoticeContent(followUp, 0)) as @Composable LazyItemScope.() -> Unit,
                            )
                        }
                        if (dynamic.isHintVisible) {
                            scope.item(
                                content = composableLambdaInstance(1942967461, true, FollowUpNoticeContent(followUp, 1)) as @Composable LazyItemScope.() -> Unit,
                            )
                        }
                    }
                }
                scope.item(content = FollowUpSections.footer)
                Unit
            }

            // Registers the callback, wrapped as an action, on the text input holder; nothing is
            // returned to the caller.
            10 -> {
                TextInputActions.register(target as TextInputHolder, ActionSwitchLambda(1, callback as () -> Any?))
                Unit
            }

            // Looks up a "URL" annotation at the tapped offset and forwards only the first one
            // found; taps outside any link do nothing.
            11 -> {
                val offset = a1 as Int
                val label = (target as ItemLabel).annotationsAt(offset, offset, "URL").firstOrNull() as ValueHolder?
                if (label != null) {
                    (callback as (Any?) -> Any?).invoke(label.value)
                }
                Unit
            }

            12 -> {
                val scope = a1 as LazyListScope
                addTextItem(scope, "tariff")
                val onAction = callback as (Any?) -> Any?
                addUiState(
                    scope,
                    target as TariffCommonContentUiState,
                    TariffRelay(4, onAction),
                    ValueForwarder(25, onAction),
                )
                scope.item(
                    content = composableLambdaInstance(1609950969, true, ComposeContentLambda(14, onAction)) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }

            // Both log entries are sent before the key exchange starts, so they appear even if
            // starting fails.
            13 -> {
                val generated = a1 as PairingResult
                val keyPair = generated.qrCode
                val shorterKey = QrCodeLambda(keyPair, 2)
                val manager = target as PairingManager
                BeaconLogger.dispatchLog(
                    LogMessage(
                        "Car2PhonePairing",
                        LogScope,
                        shorterKey,
                        null,
                        correctedClassFromThisDoNotUse(manager),
                        Names.resolve("getName(...)"),
                    ),
                )
                val antenna = callback as Antenna
                val payload = StartKeyExchangeTask(keyPair, antenna)
                BeaconLogger.dispatchLog(
                    LogMessage(
                        "Car2PhonePairing",
                        LogLevel,
                        payload,
                        null,
                        correctedClassFromThisDoNotUse(manager),
                        Names.resolve("getName(...)"),
                    ),
                )
                manager.keyExchangeManager.startKeyExchange(keyPair, antenna, manager.keyExchangeDelegate)
                Unit
            }

            // A null error means success: nothing is logged, but the reconnect launch and the
            // reset of the pairing flag still run.
            14 -> {
                val error = a1 as GenXError?
                val manager = target as PairingManager
                error?.let {
                    logWarn(manager, "Car2PhonePairing", it, MqttLogMessage(17))
                }
                manager.launch(Dispatchers.Main, block = ConnectLambda(callback as ConnectLambdaOwner, null))
                manager.isPairing.value = false
                Unit
            }

            // The warning is cleared from state before the callback runs, so a callback that shows
            // a new warning is not overwritten.
            15 -> {
                val action = a1 as ActionKind
                val checkout = target as CheckoutViewModel
                checkout.updateState((checkout.currentState() as ScreenState).copy(warningDataState = null))
                val warning = callback as WarningDataWithCallback
                when (action) {
                    ActionKind.Positive -> warning.callback(WarningAction.Positive)
                    ActionKind.Negative -> warning.callback(WarningAction.Negative)
                    ActionKind.Dismiss -> warning.callback(WarningAction.Dismiss)
                }
                Unit
            }

            else -> {
                // Every kind not listed above lands here; callback must be the deep-link String
                // for the continuation.
                val viewModel = target as DeepLinkViewModel
                viewModel.viewModelScope.launch(
                    block = DeepLinkContinuation(viewModel, callback as String, null),
                )
                Unit
            }
        }
}
