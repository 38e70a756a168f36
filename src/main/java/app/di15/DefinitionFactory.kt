/*
 * Builds one dependency object per call for a Koin-style container, choosing among 29 numbered
 * cases plus a fallback. Each instance of the class is fixed to one case by its index, so the same
 * class can back many separate definitions. Every case pulls its constructor arguments from the
 * given Scope with `scope.get`. Some cases build types that other cases ask for: the deep-link
 * handlers, the locale helpers and `EventHub` all feed into other constructors here. The
 * view-model cases mostly share `ListenerInvoker` and `StringResource`.
 */
package app.di15

import android.content.Context
import app.account2.UserNameFetcher
import app.action3.ListenerInvoker
import app.cache2.AppContext
import app.certificate.update.AnalyticsTracker
import app.checkout.DataValidityObserver
import app.checkout.SelectedProductFlowFactory
import app.checkout.SelectedProductProvider
import app.checkout.SelectedProductSetter
import app.checkout.SelectionWriter
import app.checkout.StateSourceFactory
import app.deeplink.ClearHandler
import app.deeplink.Database
import app.deeplink.DeepLinkHandler
import app.deeplink.EmailUpdateHandler
import app.deeplink.LookupHandler
import app.deeplink.RequestProcessor
import app.deeplink.StringUpdateHandler
import app.deeplink.UnsupportedHandler
import app.deeplink.ValueUpdateHandler
import app.delivery.CombinedFlowProvider
import app.delivery.SourceProvider
import app.errors.ErrorReporter
import app.events3.EventHub
import app.launcher.IntentLauncher
import app.locale.LocaleApplier
import app.locale.LocaleHost
import app.locale.LocaleListProvider
import app.locale.LocaleRefreshHandler
import app.locale.LocaleStateGetter
import app.locale.LocaleStateHandler
import app.locale.LocaleValueGetter
import app.locale.Store
import app.loyalty.ui.ConsentViewModel
import app.loyalty.ui.ListViewModel
import app.loyalty.ui.ProductDetailViewModel
import app.loyalty.ui.SummaryViewModel
import app.net.request.UrlRequestInvoker
import app.auth.LoginPageLoader as ObstacleArea
import app.payment.summary.ShareLinkBuilder
import app.payment.summary.SummaryCollector
import app.payment.summary.SummaryValueGetter
import app.payment.viewmodel.PaymentStateViewModel
import app.payment.viewmodel.SessionViewModel
import app.polling.LocaleSettingsWrapper
import app.resources.StringResource
import app.services.DetailViewModel
import app.services.SessionViewModel as ServiceSessionViewModel
import app.shop.loyalty.StatusStore
import app.state4.ViewStateHolder
import app.zensania.SubscriptionFlowProvider
import app.subscriptions.flow.ClearAction
import app.subscriptions.flow.ConsentCareAction
import app.subscriptions.flow.DashboardAction
import app.subscriptions.flow.DataServicesAction
import app.subscriptions.flow.FlowBuilder
import app.subscriptions.flow.LegalInformationAction
import app.subscriptions.flow.PrimaryValueGetter
import app.subscriptions.flow.ProductDetailAction
import app.subscriptions.flow.ResetAction
import app.subscriptions.flow.SecondaryValueGetter
import app.subscriptions.flow.SkodaDetailAction as VehicleDetailAction
import app.tariff2.ScreenModel
import app.ui.viewmodel.ContentViewModel
import app.ui.viewmodel.VehicleViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Several dependency definition bodies merged into one function; [index] selects which one runs.
 */
class DefinitionFactory(arity: Int, @JvmField val index: Int) :
    Lambda<Any>(arity),
    (Scope, ParametersHolder) -> Any {

    /**
     * Resolves and constructs the object for this instance's index. A failed `scope.get`
     * propagates out of this call, so no partial object is returned. The constructor arguments are
     * resolved left to right, in the order written.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any index outside 0 to 28, including negative values, falls through to the `else` branch
        // and yields a `LocaleValueGetter` built from `LocaleHost`.
        return when (index) {
            // Case 28 and the `else` fallback both depend only on `LocaleHost`.
            28 -> LocaleSettingsWrapper(scope.get<LocaleHost>())
            27 -> LocaleListProvider()
            // Cases 26, 25, 24 and 23 all read the same `Store` type from the scope.
            26 -> LocaleRefreshHandler(scope.get<Store>())
            25 -> LocaleStateGetter(scope.get<Store>())
            24 -> LocaleStateHandler(scope.get<Store>())
            // Requires the resolved `Store` to actually be an `app.localization.LocaleStore`;
            // otherwise the cast throws `ClassCastException` when this definition is requested.
            23 -> LocaleApplier(scope.get<Store>() as app.localization.LocaleStore)
            22 -> EventHub()
            // Cases 21 down to 14 build deep-link handlers, each from a `Database`.
            21 -> UnsupportedHandler(scope.get<Database>())
            20 -> ClearHandler(scope.get<Database>())
            // Two of its three collaborators, `StringUpdateHandler` and `LookupHandler`, are
            // constructed by cases 17 and 18 of this same factory.
            19 -> DeepLinkHandler(
                scope.get<UrlRequestInvoker>(),
                scope.get<StringUpdateHandler>(),
                scope.get<LookupHandler>()
            )
            18 -> LookupHandler(scope.get<Database>())
            17 -> StringUpdateHandler(scope.get<Database>())
            // Its `ValueUpdateHandler` is the type that case 15 constructs.
            16 -> RequestProcessor(
                scope.get<Database>(),
                scope.get<ValueUpdateHandler>()
            )
            15 -> ValueUpdateHandler(scope.get<Database>())
            14 -> EmailUpdateHandler(scope.get<Database>())
            // Takes the same `EventHub` type that case 22 creates with no arguments.
            13 -> IntentLauncher(
                scope.get<Context>(),
                scope.get<EventHub>()
            )
            // Cases 12 to 2 construct screen models; most receive `ListenerInvoker` and
            // `StringResource` together with flow or action objects for their screen.
            12 -> ProductDetailViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<LegalInformationAction>(),
                scope.get<ConsentCareAction>(),
                scope.get<StringResource>(),
                scope.get<SelectedProductFlowFactory>()
            )
            11 -> SummaryViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<SelectedProductFlowFactory>(),
                scope.get<StringResource>()
            )
            10 -> ListViewModel(
                scope.get<DataValidityObserver>(),
                scope.get<ProductDetailAction>(),
                scope.get<SelectionWriter>(),
                scope.get<SelectedProductSetter>()
            )
            // `ServiceSessionViewModel` is an import alias for `app.services.SessionViewModel`, a
            // different class from the payment `SessionViewModel` in case 7.
            9 -> ServiceSessionViewModel(
                scope.get<SourceProvider>(),
                scope.get<StringResource>(),
                scope.get<ClearAction>(),
                scope.get<UserNameFetcher>()
            )
            // `ObstacleArea` is an alias for `app.auth.LoginPageLoader`, so that is the type
            // requested from the scope here.
            8 -> PaymentStateViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<ObstacleArea>(),
                scope.get<ShareLinkBuilder>(),
                scope.get<DashboardAction>(),
                scope.get<SummaryValueGetter>(),
                scope.get<StringResource>()
            )
            7 -> SessionViewModel(
                scope.get<CombinedFlowProvider>(),
                scope.get<SummaryCollector>(),
                scope.get<VehicleDetailAction>(),
                scope.get<StringResource>()
            )
            6 -> ContentViewModel(scope.get<DataServicesAction>())
            5 -> VehicleViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<UrlRequestInvoker>(),
                scope.get<AnalyticsTracker>()
            )
            // Case 4 has the widest dependency list, ten resolutions; if any one of them is
            // missing from the scope, the whole construction fails.
            4 -> DetailViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<StringResource>(),
                scope.get<UserNameFetcher>(),
                scope.get<ShareLinkBuilder>(),
                scope.get<UrlRequestInvoker>(),
                scope.get<PrimaryValueGetter>(),
                scope.get<SecondaryValueGetter>(),
                scope.get<FlowBuilder>(),
                scope.get<SubscriptionFlowProvider>(),
                scope.get<ErrorReporter>()
            )
            3 -> ScreenModel(
                scope.get<SubscriptionFlowProvider>(),
                scope.get<ResetAction>(),
                scope.get<StringResource>()
            )
            2 -> ConsentViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<StateSourceFactory>(),
                scope.get<UrlRequestInvoker>(),
                scope.get<StringResource>(),
                scope.get<SelectedProductFlowFactory>(),
                scope.get<SelectedProductProvider>()
            )
            // Case 1 needs `AppContext` from the scope rather than the Android `Context` that case
            // 13 requests.
            1 -> StatusStore(scope.get<AppContext>())
            // Case 0 needs nothing from the scope, like cases 22 and 27.
            0 -> ViewStateHolder()
            else -> LocaleValueGetter(scope.get<LocaleHost>())
        }
    }
}
