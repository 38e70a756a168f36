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
import app.obstacle.ObstacleArea
import app.payment.summary.ShareLinkBuilder
import app.payment.summary.SummaryCollector
import app.payment.summary.SummaryValueGetter
import app.payment.viewmodel.PaymentStateViewModel
import app.payment.viewmodel.SessionViewModel
import app.polling.LocaleSettingsWrapper
import app.resources.StringResource
import app.services.DetailViewModel
import app.services.ServiceSessionViewModel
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
import app.subscriptions.flow.VehicleDetailAction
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
     * Builds one new object per call, chosen by the index fixed at construction. Each constructor
     * call here runs anew, so every invocation returns a fresh instance. Each cast throws
     * ClassCastException when the looked-up value is not of the named type, and no fallback is
     * tried.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any index outside 0..28, such as 29 or -1, falls through to the final branch and yields
        // a LocaleValueGetter rather than failing. Renumbering or removing a branch therefore
        // silently changes what that index produces instead of raising an error.
        return when (index) {
            // Both this branch and the fallback take the same LocaleHost, so a holder with index
            // 28 and one with an unmatched index depend on identical input.
            28 -> LocaleSettingsWrapper(scope.a(null, null, LocaleHost::class) as LocaleHost)
            // Branches 27, 22 and 0 take no dependencies, so they cannot fail on a lookup.
            27 -> LocaleListProvider()
            // Branches 23 to 26 each receive a Store and differ only in the class wrapped around
            // it.
            26 -> LocaleRefreshHandler(scope.a(null, null, Store::class) as Store)
            25 -> LocaleStateGetter(scope.a(null, null, Store::class) as Store)
            24 -> LocaleStateHandler(scope.a(null, null, Store::class) as Store)
            23 -> LocaleApplier(scope.a(null, null, Store::class) as Store)
            22 -> EventHub()
            // The deep-link handlers from 14 to 21 all take a Database. Three of them also feed
            // other branches: 15 feeds RequestProcessor, and 17 and 18 feed DeepLinkHandler.
            21 -> UnsupportedHandler(scope.a(null, null, Database::class) as Database)
            20 -> ClearHandler(scope.a(null, null, Database::class) as Database)
            // Arguments are evaluated left to right, so UrlRequestInvoker is fetched first, then
            // StringUpdateHandler (built by branch 17), then LookupHandler (branch 18). The
            // argument order must match the constructor's parameter order.
            19 -> DeepLinkHandler(
                scope.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker,
                scope.a(null, null, StringUpdateHandler::class) as StringUpdateHandler,
                scope.a(null, null, LookupHandler::class) as LookupHandler
            )
            18 -> LookupHandler(scope.a(null, null, Database::class) as Database)
            17 -> StringUpdateHandler(scope.a(null, null, Database::class) as Database)
            // The ValueUpdateHandler passed here is the type built by branch 15.
            16 -> RequestProcessor(
                scope.a(null, null, Database::class) as Database,
                scope.a(null, null, ValueUpdateHandler::class) as ValueUpdateHandler
            )
            15 -> ValueUpdateHandler(scope.a(null, null, Database::class) as Database)
            14 -> EmailUpdateHandler(scope.a(null, null, Database::class) as Database)
            // The EventHub passed here is the type built by branch 22.
            13 -> IntentLauncher(
                scope.a(null, null, Context::class) as Context,
                scope.a(null, null, EventHub::class) as EventHub
            )
            // ListenerInvoker, StringResource and SelectedProductFlowFactory recur across branches
            // 2, 11 and 12. A change to one of those types affects all three view models.
            12 -> ProductDetailViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, LegalInformationAction::class) as LegalInformationAction,
                scope.a(null, null, ConsentCareAction::class) as ConsentCareAction,
                scope.a(null, null, StringResource::class) as StringResource,
                scope.a(null, null, SelectedProductFlowFactory::class) as SelectedProductFlowFactory
            )
            11 -> SummaryViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, SelectedProductFlowFactory::class) as SelectedProductFlowFactory,
                scope.a(null, null, StringResource::class) as StringResource
            )
            10 -> ListViewModel(
                scope.a(null, null, DataValidityObserver::class) as DataValidityObserver,
                scope.a(null, null, ProductDetailAction::class) as ProductDetailAction,
                scope.a(null, null, SelectionWriter::class) as SelectionWriter,
                scope.a(null, null, SelectedProductSetter::class) as SelectedProductSetter
            )
            9 -> ServiceSessionViewModel(
                scope.a(null, null, SourceProvider::class) as SourceProvider,
                scope.a(null, null, StringResource::class) as StringResource,
                scope.a(null, null, ClearAction::class) as ClearAction,
                scope.a(null, null, UserNameFetcher::class) as UserNameFetcher
            )
            8 -> PaymentStateViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, ObstacleArea::class) as ObstacleArea,
                scope.a(null, null, ShareLinkBuilder::class) as ShareLinkBuilder,
                scope.a(null, null, DashboardAction::class) as DashboardAction,
                scope.a(null, null, SummaryValueGetter::class) as SummaryValueGetter,
                scope.a(null, null, StringResource::class) as StringResource
            )
            7 -> SessionViewModel(
                scope.a(null, null, CombinedFlowProvider::class) as CombinedFlowProvider,
                scope.a(null, null, SummaryCollector::class) as SummaryCollector,
                scope.a(null, null, VehicleDetailAction::class) as VehicleDetailAction,
                scope.a(null, null, StringResource::class) as StringResource
            )
            6 -> ContentViewModel(scope.a(null, null, DataServicesAction::class) as DataServicesAction)
            5 -> VehicleViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker,
                scope.a(null, null, AnalyticsTracker::class) as AnalyticsTracker
            )
            // This branch has the largest set of dependencies, ten in all. A failed lookup of any
            // one of them stops construction, and none of the lookups after it run.
            4 -> DetailViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, StringResource::class) as StringResource,
                scope.a(null, null, UserNameFetcher::class) as UserNameFetcher,
                scope.a(null, null, ShareLinkBuilder::class) as ShareLinkBuilder,
                scope.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker,
                scope.a(null, null, PrimaryValueGetter::class) as PrimaryValueGetter,
                scope.a(null, null, SecondaryValueGetter::class) as SecondaryValueGetter,
                scope.a(null, null, FlowBuilder::class) as FlowBuilder,
                scope.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider,
                scope.a(null, null, ErrorReporter::class) as ErrorReporter
            )
            3 -> ScreenModel(
                scope.a(null, null, SubscriptionFlowProvider::class) as SubscriptionFlowProvider,
                scope.a(null, null, ResetAction::class) as ResetAction,
                scope.a(null, null, StringResource::class) as StringResource
            )
            2 -> ConsentViewModel(
                scope.a(null, null, ListenerInvoker::class) as ListenerInvoker,
                scope.a(null, null, StateSourceFactory::class) as StateSourceFactory,
                scope.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker,
                scope.a(null, null, StringResource::class) as StringResource,
                scope.a(null, null, SelectedProductFlowFactory::class) as SelectedProductFlowFactory,
                scope.a(null, null, SelectedProductProvider::class) as SelectedProductProvider
            )
            1 -> StatusStore(scope.a(null, null, AppContext::class) as AppContext)
            0 -> ViewStateHolder()
            else -> LocaleValueGetter(scope.a(null, null, LocaleHost::class) as LocaleHost)
        }
    }
}
