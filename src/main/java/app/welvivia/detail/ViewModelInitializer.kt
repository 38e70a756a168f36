/*
 * A factory that takes a service locator and returns one of four view models, chosen by kind. Each
 * branch resolves its repository or API client and binds the members it needs into function
 * references. It then passes those, the string argument and the navigation callback to the
 * view-model constructor. The caseIndex given to FunctionReferenceAdapter alone picks the member
 * that gets called. onNavigate is kept as an untyped function and cast per kind, so callers must
 * supply the callback type their kind expects.
 */
package app.welvivia.detail

import app.welvivia.WelviViaRepository
import app.chargingstation.api.ChargingStationRepository
import app.api.ServiceApiClient
import app.compose.LambdaDispatcher
import app.compose3.UrlCallbackHandler
import app.compose3.UrlLauncherLambda
import app.mlb.dispatch.CheckoutViewModel
import app.mlb.dispatch.DispatchFunction
import app.mlb.dispatch.LegalTextLoader
import app.mlb.dispatch.TariffLoader
import app.registry.ServiceLocator
import app.ui4.ReceiverActionAdapter
import garrivia.ChargingImageApi
import firmware.ui.FirmwareViewModel
import firmware.ui.LoadConfigLambda
import firmware.ui.SendRequestLambda
import firmware.ui.SendTextLambda

// Builds the view model selected by kind from the dependencies resolved out of the service locator.
class ViewModelInitializer(
    val kind: Int,
    val argument: String,
    val onNavigate: Function1<*, *>
) : (Any) -> Any? {

    /**
     * Fixes kind to 2, the upgrade branch; LambdaDispatcher matches the cast that branch makes on
     * onNavigate.
     */
    constructor(onNavigate: LambdaDispatcher, argument: String) : this(2, argument, onNavigate)

    /**
     * locator must be a ServiceLocator. onNavigate must be a UrlCallbackHandler for kind 0, a
     * LambdaDispatcher for kinds 1 and 2, and a UrlLauncherLambda otherwise. A mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    override fun invoke(locator: Any): Any? {
        return when (kind) {
            0 -> {
                val serviceLocator = locator as ServiceLocator
                val repository = serviceLocator.resolve(WelviViaRepository::class) as WelviViaRepository
                val imageApi = serviceLocator.resolve(ChargingImageApi::class) as ChargingImageApi

                // caseIndex 0 must stay paired with getQuavoMexDetail. The adapter
                // dispatches on the index, not on the name or signature strings.
                val detailLoader = FunctionReferenceAdapter(
                    2,
                    repository,
                    WelviViaRepository::class.java,
                    "getQuavoMexDetail",
                    "getQuavoMexDetail-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    0
                )

                // Mode 0 requests images at the full screen width.
                val imageUrlLoader = ImageUrlLoader(imageApi, 0)
                val onNavigateLambda = onNavigate as UrlCallbackHandler
                val vehicleId = argument

                // Here argument is used as the vehicle id; in kinds 1 and 2 the same string is the
                // subscription id.
                WelviViaViewModel(vehicleId, detailLoader, onNavigateLambda, imageUrlLoader)
            }

            1 -> {
                val serviceLocator = locator as ServiceLocator
                val action = onNavigate
                val serviceApiClient = serviceLocator.resolve(ServiceApiClient::class) as ServiceApiClient

                // Index 23 makes the adapter call initSubscription on this client and wrap an
                // immediate value in Result.success.
                val initLoader = FunctionReferenceAdapter(
                    2,
                    serviceApiClient,
                    ServiceApiClient::class.java,
                    "initSubscription",
                    "initSubscription-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    23
                )

                val subscriptionId = argument
                val onNavigateLambda = action as LambdaDispatcher

                // Both bound references below are made on this one TariffLoader, so loading and
                // selecting tariffs share its init loader and subscription id.
                val tariffLoader = TariffLoader(onNavigateLambda, initLoader, subscriptionId)

                val loadTariffs = ReceiverActionAdapter(
                    1,
                    tariffLoader,
                    TariffLoader::class.java,
                    "getTariffs",
                    "getTariffs-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    27
                )

                val onTariffSelected = ReceiverActionAdapter(
                    1,
                    tariffLoader,
                    TariffLoader::class.java,
                    "goToTariffDetails",
                    "goToTariffDetails(Lcariad/charging/multicharge/kitten/subscription/models/Tariff;)V",
                    0,
                    28
                )

                // CheckoutViewModel receives only the two bound references and reaches the client
                // through tariffLoader.
                CheckoutViewModel(loadTariffs, onTariffSelected)
            }

            2 -> {
                val serviceLocator = locator as ServiceLocator
                val action = onNavigate
                val serviceApiClient = serviceLocator.resolve(ServiceApiClient::class) as ServiceApiClient

                // Index 24 selects initSubscriptionUpgradeOrFollowUp, the only change in the
                // client call compared with kind 1.
                val initLoader = FunctionReferenceAdapter(
                    2,
                    serviceApiClient,
                    ServiceApiClient::class.java,
                    "initSubscriptionUpgradeOrFollowUp",
                    "initSubscriptionUpgradeOrFollowUp-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    24
                )

                val subscriptionId = argument
                val onNavigateLambda = action as LambdaDispatcher

                val legalTextLoader = LegalTextLoader(onNavigateLambda, initLoader, subscriptionId)

                val loadTariffs = ReceiverActionAdapter(
                    1,
                    legalTextLoader,
                    LegalTextLoader::class.java,
                    "getTariffs",
                    "getTariffs-IoAF18A(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    29
                )

                // Selection is bound through DispatchFunction here, while kind 1 binds the same
                // member name through ReceiverActionAdapter.
                val onTariffSelected = DispatchFunction(
                    1,
                    legalTextLoader,
                    LegalTextLoader::class.java,
                    "goToTariffDetails",
                    "goToTariffDetails(Lcariad/charging/multicharge/kitten/subscription/models/Tariff;)V",
                    0,
                    0
                )

                CheckoutViewModel(loadTariffs, onTariffSelected)
            }

            else -> {
                // Every kind other than 0, 1 and 2 builds the firmware view model, so an
                // unexpected kind still returns a view model here.
                val serviceLocator = locator as ServiceLocator
                val repository = serviceLocator.resolve(ChargingStationRepository::class) as ChargingStationRepository
                val vehicleId = argument

                // All three lambdas are bound to the same repository and vehicle id.
                val loadConfig = LoadConfigLambda(repository, vehicleId, null)
                val sendText = SendTextLambda(repository, vehicleId, null)
                val sendRequest = SendRequestLambda(repository, vehicleId, null)
                // This local shadows the onNavigate property and narrows it to UrlLauncherLambda
                // for the constructor.
                val onNavigate = onNavigate as UrlLauncherLambda

                FirmwareViewModel(loadConfig, sendText, sendRequest, onNavigate)
            }
        }
    }
}
