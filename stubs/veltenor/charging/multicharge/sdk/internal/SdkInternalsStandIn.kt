// Stand-in for the embedded multi-charge SDK's internals (the SDK's code is not available): the environment it runs
// against, the modules that MultiChargeSdkImpl builds its locator from (each registers the repositories of its
// part; the parts whose stand-in screens need nothing from the locator register nothing), the screens of its flows
// (plain screens showing their state; the coupons flow hands over to the app's coupons screen) and the charging point
// flow's result.
package veltenor.charging.multicharge.sdk.internal

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import api.ChargingHistoryType
import api.SdkResult
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.registry.CacheHolder
import app.registry.ServiceDefinition
import app.registry.ServiceLocator
import app.ui2.MultiCaseLambda
import app.ui7.StateBridgeScreen
import coupon.DependencyProvider
import coupon.ServiceApiFactoryTarget
import coupons.presentation.CouponsEvent
import coupons.presentation.CouponsViewModel
import data.InvoiceRepositoryImpl
import data.SdkNetwork
import events.SdkEventBus
import garrivia.ChargingImageApi
import garrivia.ChargingStationImageApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import legal.LegalPayableRepository
import locator.get
import market.MarketConfigurationRepository
import payment.api.PaymentApi
import payment.api.PaymentService
import privorio.PrivorioRepository
import retrofit2.Retrofit
import session.ChargingSessionRepository
import subscription.SubscriptionRepository
import kotlin.reflect.KClass

/** The backend environment of the SDK: its name and the address of its backend for frontends. */
data class EnvironmentDescriptor(val name: String, val bffBaseUrl: String)

/** The environment an SDK instance is created for. */
open class EnvironmentDefinition(val descriptor: EnvironmentDescriptor) {
    override fun toString(): String = descriptor.name
}

private fun single(type: KClass<*>, factory: (ServiceLocator) -> Any): (CacheHolder) -> Unit = { holder ->
    holder.definitions.add(ServiceDefinition(true, factory, type))
}

private val nothingToRegister: (CacheHolder) -> Unit = { }

internal fun zendaVoModule() = nothingToRegister
internal fun welviViaModule() = nothingToRegister
internal fun garviViaModule() = nothingToRegister
/** The coupons' repository (the coupons screen's view model resolves it), over the network module's Retrofit. */
internal fun couponsModule() = single(DependencyProvider::class) { lokator -> DependencyProvider(lokator.get<Retrofit>().create(ServiceApiFactoryTarget::class.java)) }
internal fun locationModule() = nothingToRegister
internal fun lanveZoModule() = nothingToRegister
internal fun remoteAuthorizationModule() = nothingToRegister
internal fun kolaModule() = nothingToRegister
internal fun subscriptionManagementModule() = nothingToRegister
internal fun storageModule() = nothingToRegister

/** The payment chooser's service, over the network module's Retrofit. */
internal fun paymentModule() = single(PaymentService::class) { lokator -> PaymentService(lokator.get<Retrofit>().create(PaymentApi::class.java)) }

internal fun invoicesModule() = single(InvoiceRepositoryImpl::class) { InvoiceRepositoryImpl() }

/** The consents' flow works on the legal repository (the legal module registers none). */
internal fun consentsModule() = single(LegalPayableRepository::class) { LegalPayableRepository() }

internal fun subscriptionModule() = single(SubscriptionRepository::class) { SubscriptionRepository() }

internal fun chargingSessionModule() = single(ChargingSessionRepository::class) { ChargingSessionRepository() }

internal fun marketConfigurationModule() = single(MarketConfigurationRepository::class) { lokator ->
    MarketConfigurationRepository(lokator.get<CoroutineScope>(), lokator.get<SdkNetwork>().locale)
}

/**
 * The wallboxes: their repository, and the charging station repository and pictures that the wallboxes overview
 * resolves (the left-out ModuleDispatcher kind 16), over the network module's Retrofit.
 */
internal fun privorioModule(): (CacheHolder) -> Unit = { holder ->
    single(PrivorioRepository::class) { PrivorioRepository() }(holder)
    single(ChargingStationRepository::class) { lokator -> ChargingStationRepository(lokator.get<Retrofit>().create(ChargingStationApi::class.java)) }(holder)
    single(ChargingImageApi::class) { lokator -> ChargingImageApi(lokator.get<Retrofit>().create(ChargingStationImageApi::class.java)) }(holder)
}

internal fun connectivityModule() = single(SdkEventBus::class) { SdkEventBus() }

/** The scope the SDK's repositories run their work on. */
internal fun dispatchersModule() = single(CoroutineScope::class) { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

@Composable
private fun FlowScreen(title: String, vararg lines: String, content: @Composable () -> Unit = {}) {
    Column(Modifier.padding(16.dp)) {
        Text(title)
        lines.forEach { Text(it) }
        content()
    }
}

@Composable
internal fun WelviViaScreen(lokator: ServiceLocator, types: Array<out ChargingHistoryType>) {
    val sessions = lokator.get<ChargingSessionRepository>().sessions()
    FlowScreen("Charging history (${types.joinToString { it.name }})", *sessions.map { it.id }.toTypedArray())
}

@Composable
internal fun ConsentsScreen(lokator: ServiceLocator) {
    val repository = lokator.get<LegalPayableRepository>()
    val consent by repository.d.collectAsState()
    FlowScreen("Consents") {
        Row {
            Text("Payable charging services")
            Switch(checked = consent, onCheckedChange = { repository.setConsent(it) })
        }
    }
}

/**
 * The coupons flow: the app's coupons screen (app.ui7.StateBridgeScreen, the SDK's screen content) over its
 * CouponsViewModel, which MultiCaseLambda kind 4 builds over the locator's coupons repository. The coupons are the
 * user's charging account's (the backend's coupons calls name no car, so [vin] picks nothing); the view model's leave
 * callback (its onRetry) goes back out of the flow. Its plans and terms taps (the view model's primary and secondary
 * actions) go nowhere: the stand-in has no subscription offer or terms document to open from here.
 */
@Composable
internal fun CouponsScreen(lokator: ServiceLocator, vin: String?) {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val viewModel = viewModel {
        val onViewPlans: () -> Unit = {}
        val onTerms: () -> Unit = {}
        val onLeave: () -> Unit = { back?.onBackPressed() }
        MultiCaseLambda(onViewPlans, onTerms, onLeave, 4).invoke(lokator) as CouponsViewModel
    }
    val uiState by viewModel.uiState.collectAsState()
    StateBridgeScreen.render(uiState) { viewModel.onEvent(it as CouponsEvent) }
}

@Composable
internal fun KolaScreen(lokator: ServiceLocator, vin: String, profileUuid: String) {
    FlowScreen("Charging profile", "Car: $vin", "Profile: $profileUuid")
}

@Composable
internal fun PaymentScreen(lokator: ServiceLocator) {
    FlowScreen("Payment", "Invoices: ${lokator.get<InvoiceRepositoryImpl>().invoices.collectAsState().value.size}")
}

@Composable
internal fun LanveZoScreen(lokator: ServiceLocator, vin: String, isCatNav: Boolean) {
    FlowScreen("Plug & Charge", "Car: $vin")
}

@Composable
internal fun LanveZoOfflineScreen(lokator: ServiceLocator, vin: String, isCatNav: Boolean) {
    FlowScreen("Plug & Charge (offline)", "Car: $vin")
}

@Composable
internal fun RemoteAuthorizationScreen(lokator: ServiceLocator, csmsChargingPointId: String?) {
    FlowScreen("Remote authorization", "Charging point: ${csmsChargingPointId ?: "-"}")
}

@Composable
internal fun SubscriptionManagementScreen(lokator: ServiceLocator, vin: String?, isCatNav: Boolean) {
    val repository = lokator.get<SubscriptionRepository>()
    val subscriptions by repository.list.collectAsState()
    FlowScreen("Subscriptions", "Car: ${vin ?: "-"}") {
        subscriptions.filter { vin == null || it.vin == vin }.forEach { subscription ->
            Row {
                Text("${subscription.id}: ${if (subscription.active) "active" else "cancelled"}")
                if (subscription.active) {
                    Button(onClick = { repository.cancel(subscription.id) }) { Text("Cancel") }
                }
            }
        }
    }
}

/** What the charging point flow gives back: the locator of the SDK instance that composed it. */
class ChargingPoiFlowResult(val lokator: ServiceLocator) : SdkResult
