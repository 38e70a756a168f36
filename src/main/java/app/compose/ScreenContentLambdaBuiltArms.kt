package app.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.PhotoSectionLambda
import app.chargingstation.api.ChargingStationRepository
import app.compose.LambdaDispatcher as NavigationLambda
import app.compose3.UrlCallbackHandler
import app.di25.SwitchLambda
import app.main.viewmodel.SettingsViewState
import app.navigation2.ComposableRoute
import app.payment.PaymentFunctionReference
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import app.ui.content.ComposeContentLambda
import app.ui9.ChargingScreenUtils
import app.vehicle.config.WizardRouteLambda
import app.viewmodel7.HomeViewModel
import app.viewmodel7.ReadAuthorizationLambda
import app.viewmodel7.ReadLordeRiaLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import tordelin.connection.ActionTask
import androidx.compose.runtime.MutableState as W_2

// The kinds of the settings list, the charge point wizard graph and the wallbox home view model that callers build
// (split rule: ScreenContentLambda.kt, left out of the build, merged these with the tariff confirmation view model
// factory (kind 1) and the route editor list (kind 3), which no caller builds; those kinds throw here).
class ScreenContentLambda : (Any?) -> Any? {
    /**
     * kind is fixed by whichever constructor is used: 0 settings list, 1 tariff confirmation view
     * model, 2 navigation graph, 3 route list, 4 home view model. invoke reads the other fields
     * only through the casts for that kind.
     */
    val kind: Int
    val source: Any?
    val onSecondary: Function<*>
    val data: Any?
    val label: Any?
    val onEdit: Function0<*>
    val onWebsite: Any?
    val state: Any?


    /**
     * Kind 4 keeps the station id in source and the UrlCallbackHandler in state. The else branch
     * depends on this layout.
     */
    constructor(
        source: String,
        data: NavigationLambda,
        onEdit: ActionTask,
        label: NavigationLambda,
        onSecondary: ActionTask,
        onWebsite: NavigationLambda,
        state: UrlCallbackHandler,
    ) {
        kind = 4
        this.source = source
        this.data = data
        this.onEdit = onEdit
        this.label = label
        this.onSecondary = onSecondary
        this.onWebsite = onWebsite
        this.state = state
    }

    constructor(
        source: String,
        onEdit: Function0<*>,
        onSecondary: Function0<*>,
        onWebsite: String,
        state: NavController,
        data: Function0<*>,
        label: Function0<*>,
    ) {
        kind = 2
        this.source = source
        this.onEdit = onEdit
        this.onSecondary = onSecondary
        this.onWebsite = onWebsite
        this.state = state
        this.data = data
        this.label = label
    }


    constructor(
        source: SettingsViewState,
        onEdit: Function0<*>,
        onSecondary: Function0<*>,
        data: Function0<*>,
        label: Function0<*>,
        onWebsite: Function0<*>,
        state: W_2<*>,
    ) {
        kind = 0
        this.source = source
        this.onEdit = onEdit
        this.onSecondary = onSecondary
        this.data = data
        this.label = label
        this.onWebsite = onWebsite
        this.state = state
    }

    /**
     * The receiver type depends on kind: kinds 0 and 3 expect an e_2 list scope, kind 2 a D_2
     * graph builder, and kinds 1 and 4 a ServiceLocator. A receiver of the wrong type fails with a
     * ClassCastException at the first cast.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val settings = source as SettingsViewState
                val state = state as W_2<Boolean>
                // Each f_2 wrapper gets a fixed distinct number together with true. Reusing one
                // number for two entries in this list would give them the same identity.
                scope.item(content = composableLambdaInstance(-1967905149, true, SettingsItemRenderer(state, 0)))
                scope.item(content = composableLambdaInstance(782199994, true, SettingsSectionRenderer(settings, 0)))
                scope.item(content = SpecTokens.spacerItem)
                scope.item(content = composableLambdaInstance(345483530, true, SettingsSectionRenderer(settings, 1)))
                // The subscriptions section is added only while this flag is set. Sections 0, 1 and 3
                // of the same settings are always added.
                if (settings.isSubscriptionsVisible) {
                    scope.item(content = composableLambdaInstance(-358127921, true, SettingsSectionRenderer(settings, 2)))
                }
                // The services backup row reuses onEdit. In this kind, onEdit is the services backup
                // click handler (MainViewModel.onOpenVehicleServicesBackup), not an edit action.
                if (settings.isVehicleServicesBackupVisible) {
                    scope.item(
                        content = composableLambdaInstance(
                            -891652104,
                            true,
                            ClickableItemContent(0, onEdit)
                        )
                    )
                }
                scope.item(content = SpecTokens.permissionsHeader)
                scope.item(content = SpecTokens.dividerItem)
                scope.item(content = SpecTokens.toggleItem)
                scope.item(content = SpecTokens.listItem)
                scope.item(content = SpecTokens.generalHeader)
                scope.item(content = SpecTokens.itemSix)
                scope.item(content = SpecTokens.itemSeven)
                // In kind 0 the constructor slots carry click handlers by position: onSecondary is
                // notifications, data is automatic wake-up, label is row 1 and onWebsite is row 4.
                // The casts below depend on this mapping.
                if (settings.isNotificationSettingsVisible) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1172991010,
                            true,
                            ClickableItemContent(2, onSecondary as Function0<*>)
                        )
                    )
                }
                if (settings.isAutomaticWakeUpVisible) {
                    scope.item(
                        content = composableLambdaInstance(
                            -341086891,
                            true,
                            ClickableItemContent(3, data as Function0<*>)
                        )
                    )
                }
                scope.item(content = SpecTokens.itemEight)
                scope.item(content = composableLambdaInstance(1138395582, true, SettingsSectionRenderer(settings, 3)))
                scope.item(
                    content = composableLambdaInstance(
                        -1617530900,
                        true,
                        ClickableItemContent(1, label as Function0<*>)
                    )
                )
                scope.item(content = SpecTokens.itemNine)
                scope.item(
                    content = composableLambdaInstance(
                        -55935364,
                        true,
                        ClickableItemContent(4, onWebsite as Function0<*>)
                    )
                )
                return Unit
            }
            1 -> throw IllegalStateException("arm 1 left out")
            2 -> {
                val scope = receiver as NavGraphBuilder
                val currentChargePointId = source as String
                ChargingScreenUtils.addComposableDestination(
                    scope,
                    "KOLA_OVERVIEW_ROUTE",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(
                        -29632376, true, PhotoSectionLambda(
                            2,
                            currentChargePointId,
                            onEdit
                        )
                    ),
                    126
                )
                ChargingScreenUtils.addComposableDestination(
                    scope,
                    "KOLA_WIZARD_ONBOARDING_ROUTE",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(
                        1673683441,
                        true,
                        ComposableRoute(0, onSecondary as Function0<*>)
                    ),
                    126
                )
                // Only the wizard route passes the four SwitchLambda arguments and the flag 6. The
                // other routes pass nulls with 126, so the flag value has to agree with which of
                // those arguments are supplied.
                ChargingScreenUtils.addComposableDestination(
                    scope,
                    "KOLA_WIZARD_ROUTE",
                    null,
                    SwitchLambda(23),
                    SwitchLambda(24),
                    SwitchLambda(25),
                    SwitchLambda(26),
                    composableLambdaInstance(
                        1549024748, true, WizardRouteLambda(
                            composableLambdaInstance(
                                1117236368, true, ComposeContentLambda(
                                    currentChargePointId,
                                    onWebsite as String,
                                    state as NavController,
                                    data as Function0<*>,
                                    3
                                )
                            ),
                            1
                        )
                    ),
                    6
                )
                ChargingScreenUtils.addComposableDestination(
                    scope,
                    "KOLA_WIZARD_SUCCESS_ROUTE",
                    null,
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(
                        1976570832,
                        true,
                        ComposableRoute(1, label as Function0<*>)
                    ),
                    126
                )
                return Unit
            }
            3 -> throw IllegalStateException("arm 3 left out")
            else -> {
                val serviceLocator = receiver as ServiceLocator
                val chargingStationRepository =
                    (serviceLocator as ScopeResolver).resolve(ChargingStationRepository::class) as ChargingStationRepository
                // reboot and unlink are bound to the one resolved repository instance, so the view
                // model's actions, the authorization read and the name read all go through the
                // same repository.
                val reboot = PaymentFunctionReference(
                    2,
                    chargingStationRepository,
                    ChargingStationRepository::class.java,
                    "reboot",
                    "reboot-gIAlu-s(Lcariad/charging/multicharge/kitten/wallboxes/models/ChargingStationRebootRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    25
                )
                val unlink = PaymentFunctionReference(
                    2,
                    chargingStationRepository,
                    ChargingStationRepository::class.java,
                    "unlink",
                    "unlink-gIAlu-s(Lcariad/charging/multicharge/kitten/wallboxes/models/ChargingStationUnclaimRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    26
                )
                // The same stationId is passed to both read lambdas and to HomeViewModel, which
                // ties them all to one station.
                val stationId = source as String
                val readAuthorization = ReadAuthorizationLambda(chargingStationRepository, stationId)
                val readLordeRia = ReadLordeRiaLambda(chargingStationRepository, stationId)
                return HomeViewModel(
                    stationId,
                    data as NavigationLambda,
                    onWebsite as NavigationLambda,
                    onEdit as ActionTask,
                    onSecondary as ActionTask,
                    readAuthorization,
                    reboot,
                    unlink,
                    readLordeRia,
                    label as NavigationLambda,
                    state as UrlCallbackHandler,
                )
            }
        }
    }
}
