/*
 * Registers the networking services in the registry's definition list: a Retrofit built by
 * RetrofitFactory, an OkHttpClient, HttpStorage, and two backend clients that each resolve that
 * Retrofit from the locator when their factory runs. The two view model factories resolve
 * OverviewService from the locator. Each hands that service's getOverview method, with the id,
 * dispatchers and router it was given, to the screen object it builds.
 */
package app.module

import app.compose.LambdaDispatcher
import app.di6.ModuleDispatcher
import app.mlb.dispatch.DispatchFunction
import app.lanvezo.overview2.LanveZoViewModel
import app.registry.CacheHolder
import app.registry.ServiceLocator
import app.sdk.ConsentCallback
import coupons.presentation.ActionRouter
import app.registry.ScopeResolver
import app.registry.ServiceDefinition
import app.payment.ServiceApiClient
import okhttp3.OkHttpClient
import overview.OverviewService
import payment.api.PaymentApi
import payment.api.PaymentService
import retrofit2.Retrofit
import java.util.Locale

/**
 * Takes the locale as a function rather than a value, so the Accept-Language header follows later
 * locale changes.
 */
internal class ApiModule(
    private val baseUrl: String,
    private val dispatcher: DispatchFunction,
    private val locale: () -> Locale,

    private val cookieSupplier: ConsentCallback,
    private val stateSupplier: ConsentCallback,
) : (CacheHolder) -> Unit {
    override fun invoke(registry: CacheHolder) {
        // Retrofit's factory resolves HttpStorage from the locator, so the HttpStorage entry below
        // must be registered by the time Retrofit is first resolved.
        registry.definitions.add(
            ServiceDefinition(
                false,
                RetrofitFactory(baseUrl, dispatcher, locale, cookieSupplier, stateSupplier),
                Retrofit::class,
            )
        )
        // RetrofitFactory builds its own OkHttpClient and does not resolve this entry.
        registry.definitions.add(ServiceDefinition(false, ChargeStatements(), OkHttpClient::class))
        registry.definitions.add(ServiceDefinition(false, ModuleDispatcher(25), HttpStorage::class))
        // The subscription backend's client (the tariff flows and the subscription overview resolve it), over the
        // Retrofit above.
        registry.definitions.add(
            ServiceDefinition(false, { locator -> ServiceApiClient(locator.resolve(Retrofit::class)) }, ServiceApiClient::class)
        )
        // The payment backend (the payment method chooser's options, add-or-replace init and complete: ChooseScreen's
        // PaymentFormViewModel resolves it), its API created over the same Retrofit, whose result call adapter its
        // Result-typed calls need.
        registry.definitions.add(
            ServiceDefinition(false, { locator -> PaymentService(locator.resolve(Retrofit::class).create(PaymentApi::class.java)) }, PaymentService::class)
        )
    }
}

internal class LanveZoViewModelFactory(
    private val id: String,
    private val primaryDispatcher: LambdaDispatcher,
    private val secondaryDispatcher: LambdaDispatcher,
    private val tertiaryDispatcher: LambdaDispatcher,
    private val router: ActionRouter,
) : (ServiceLocator) -> LanveZoViewModel {
    override fun invoke(serviceLocator: ServiceLocator): LanveZoViewModel {
        // The cast throws ClassCastException if the locator is not a ScopeResolver; the bound
        // getOverview reference keeps this one service instance.
        val overviewService = (serviceLocator as ScopeResolver).resolve(OverviewService::class) as OverviewService
        return LanveZoViewModel(
            id,
            overviewService::getOverview,
            primaryDispatcher,
            secondaryDispatcher,
            tertiaryDispatcher,
            router,
        )
    }
}
