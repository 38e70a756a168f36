/*
 * Builds a service locator from a fixed list of modules when constructed. Compose entry points
 * each hand that locator and a screen composable to SdkFlowHost (imported as ComposeScreenLambda),
 * and the repository accessors resolve from the same locator. All access goes through the lokator
 * getter, which throws IllegalStateException once close() has cleared the backing field, so every
 * flow and accessor must run before close() or clearDataAndClose(). clearDataAndClose() resolves
 * the invoice repository, closes the locator, then clears invoices on the IO dispatcher.
 */
package veltenor.charging.multicharge.sdk.internal

import android.content.Context
import androidx.compose.runtime.Composable
import api.AppSettings
import api.ChargingHistoryType
import app.subscribe.Holder
import api.SdkResult
import app.compose3.Brand
import veltenor.charging.multicharge.sdk.internal.SdkFlowHost as ComposeScreenLambda
import core.brandModule
import cpoi.CpoiDetailsFlow
import data.InvoiceRepositoryImpl
import data.networkModule
import events.SdkEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import legal.LegalPayableRepository
import app.registry.ServiceLocator
import locator.get
import logging.LogLevel
import logging.log
import market.MarketConfigurationRepository
import platform.contextModule
import registry.Registry
import session.ChargingSessionRepository
import subscription.SubscriptionRepository
import privorio.PrivorioRepository
import java.util.Locale

@Suppress("TooManyFunctions")
class MultiChargeSdkImpl(
    context: Context,
    brand: Brand,
    idKitTokenSupplier: Holder,
    val p: AppSettings,
    environmentDefinition: EnvironmentDefinition
) {
    /**
     * Fixed at false and passed to the LanveZo, LanveZoOffline, subscribe and subscription
     * management screens.
     */
    private val isCatNav = false
    /**
     * Nullable backing field; null means the instance is closed, and it stays null because nothing
     * in the class assigns it again after close().
     */
    private var _lokator: ServiceLocator? = null
    /**
     * Every flow, repository accessor and event callback reads through this getter, so any of them
     * used after close() fails here instead of reaching a closed registry.
     */
    private val lokator: ServiceLocator
        get() = _lokator
            ?: throw IllegalStateException("This instance of the MultiChargeSdk is closed.")

    init {
        log(LogLevel.INFO) { "Init new instance of the MultiChargeSdk for acme on $environmentDefinition environment" }

        val bffBaseUrl = environmentDefinition.descriptor.bffBaseUrl

        // The last two network callbacks resolve SdkEventBus only when they are invoked, not while
        // the registry is being built, so they depend on _lokator being set and throw if invoked
        // after close(). The locale lambda reads Locale.getDefault() on each call, so a later
        // change of default locale is picked up.
        _lokator = Registry(
            listOf(
                contextModule(context),
                networkModule(
                    bffBaseUrl,
                    idKitTokenSupplier::getAuthToken,
                    { Locale.getDefault() },
                    { lokator.get<SdkEventBus>().publish(it) },
                    { lokator.get<SdkEventBus>().onAvailabilityChanged(it) },
                ),
                brandModule(brand),
                paymentModule(),
                zendaVoModule(),
                welviViaModule(),
                garviViaModule(),
                invoicesModule(),
                consentsModule(),
                couponsModule(),
                locationModule(),
                subscriptionModule(),
                lanveZoModule(),
                remoteAuthorizationModule(),
                kolaModule(),
                subscriptionManagementModule(),
                legalModule(),
                chargingSessionModule(),
                storageModule(),
                marketConfigurationModule(),
                privorioModule(),
                connectivityModule(),
                dispatchersModule(),
            )
        )
    }

    @Composable
    fun ZendaVoFlow() {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            ZendaVoScreen(currentLokator)
        }
    }

    @Composable
    fun WelviViaFlow(
        vararg welviViaTypes: ChargingHistoryType
    ) {
        // The vararg arrives as an array and is forwarded unchanged; calling with no types passes
        // an empty array.
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            WelviViaScreen(currentLokator, welviViaTypes)
        }
    }

    @Composable
    fun GarviViaFlow() {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            GarviViaScreen(currentLokator)
        }
    }

    @Composable
    fun ConsentsFlow() {
        ComposeScreenLambda(lokator, false) { currentLokator, _ ->
            ConsentsScreen(currentLokator)
        }
    }

    @Composable
    fun CouponsFlow(vin: String?) {
        // CouponsScreen reads the outer lokator when this lambda runs rather than using the
        // locator the host passes in, so its lookup goes through the closed-state check at that
        // moment.
        val couponsContent: @Composable () -> Unit = {
            CouponsScreen(lokator, vin)
        }
        ComposeScreenLambda(lokator) { _, _ ->
            couponsContent()
        }
    }

    @Composable
    fun InvoicesFlow() {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            InvoicesScreen(currentLokator)
        }
    }

    @Composable
    fun KolaFlow(
        vin: String,
        profileUuid: String
    ) {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            KolaScreen(
                currentLokator,
                vin,
                profileUuid
            )
        }
    }

    @Composable
    fun PaymentFlow() {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            PaymentScreen(currentLokator)
        }
    }

    @Composable
    fun LanveZoFlow(vin: String) {
        ComposeScreenLambda(lokator, false) { currentLokator, _ ->
            LanveZoScreen(currentLokator, vin, isCatNav)
        }
    }

    @Composable
    fun LanveZoOfflineFlow(vin: String) {
        ComposeScreenLambda(lokator, false) { currentLokator, _ ->
            LanveZoOfflineScreen(
                currentLokator,
                vin,
                isCatNav
            )
        }
    }

    /**
     * Goto the RemoteAuthorization flow for the specified ChargingPointId
     */
    @Composable
    fun RemoteAuthorizationFlow(csmsChargingPointId: String?) {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            RemoteAuthorizationScreen(currentLokator, csmsChargingPointId)
        }
    }

    /**
     * Start a flow to purchase a subscription
     */
    @Composable
    fun SubscribeFlow(
        cpoiId: String?,
        onSuccess: (String) -> Unit
    ) {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            SubscribeScreen(currentLokator, cpoiId, onSuccess, isCatNav)
        }
    }

    @Composable
    fun SubscriptionManagementFlow(vin: String?) {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            SubscriptionManagementScreen(currentLokator, vin, isCatNav)
        }
    }

    @Composable
    fun WallboxesFlow() {
        ComposeScreenLambda(lokator) { currentLokator, _ ->
            WallboxesScreen(currentLokator)
        }
    }

    /**
     * Resolved on every access and not cached here, so each read is a registry lookup and throws
     * once the instance is closed.
     */
    val privorioRepository: PrivorioRepository
        get() = lokator.get()

    val chargingSessionRepository: ChargingSessionRepository
        get() = lokator.get()

    val legalRepository: LegalPayableRepository
        get() = lokator.get()

    /**
     * Resolved from the registry on each call, so it fails in the same way as the property
     * accessors after close().
     */
    fun getSubscriptionRepository(): SubscriptionRepository =
        lokator.get()

    fun getMarketConfigurationRepository() = lokator.get<MarketConfigurationRepository>()

    /**
     * If clearing fails, the instance is already closed and cannot be reopened, because close()
     * runs before the clear.
     */
    suspend fun clearDataAndClose() {
        // Resolved before closing, since the locator can no longer be used afterwards
        val invoicesRepo = lokator.get<InvoiceRepositoryImpl>()
        close()
        // Moves the clear off the caller's dispatcher; the function suspends until clear()
        // returns.
        withContext(Dispatchers.IO) {
            invoicesRepo.clear()
        }
    }

    /**
     * Calling this twice does nothing the second time, because the safe call skips the close when
     * the field is already null.
     */
    fun close() {
        _lokator?.close()
        _lokator = null
    }


    @Composable
    fun rememberChargingPoiFlow(
        cpoiId: String,
        goToSubscribeFlow: () -> Unit,
        goToRemoteAuthorizationFlow: (csmsId: String?) -> Unit,
        goToConsentsFlow: () -> Unit
    ): SdkResult {

        // Draws the charging point detail UI with the navigation callbacks passed through
        // unchanged; the lokator getter is read here and again for the result below.
        CpoiDetailsFlow(
            lokator = lokator,
            cpoiId = cpoiId,
            goToSubscribeFlow = goToSubscribeFlow,
            goToRemoteAuthorizationFlow = goToRemoteAuthorizationFlow,
            goToConsentsFlow = goToConsentsFlow
        )

        // A new result object wrapping the current locator is built on every recomposition of this
        // composable.
        return ChargingPoiFlowResult(lokator)
    }
}
