/*
 * Builds dependency-injection instances for Koin: the framework calls invoke with a scope and a
 * parameter holder, and the branch picked by the stored id constructs one object. Each constructor
 * argument is fetched from the scope by class alone, with no qualifier and no parameters. The
 * holder in p2 is never read. Several ids build types that other ids also ask the scope for, such
 * as the delivery chain 26, 27 and 28, so the registration must have those types bound before any
 * of them is resolved.
 */
package app.config15

import app.account2.AccountFetcher
import app.action3.ListenerInvoker
import app.certificate.update.AnalyticsTracker
import app.certificate.update.CertificateSource
import app.certificate.update.CertificateStore
import app.cost.CostStateHolder
import app.contact.prefs.BraveLinViewModel
import app.contact.prefs.ContactPrefsStore
import app.contact.prefs.ContactUsAction
import app.contact.prefs.ContactUsConsentResetAction
import app.contact.prefs.ZensaniaConsentsFlowAction
import app.contact.prefs.ZensaniaHelpAndSupportAction
import app.contact.prefs.VehicleFeedbackSendingAction
import app.data2.PreferencesRepository
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.delivery.DeliveryStore
import app.delivery.DeliveryTracker
import app.delivery.CombinedFlowProvider
import app.delivery.SourceProvider
import app.feedback.FeedbackViewModel
import app.feedback.WarningsViewModel
import app.loading.LoadingFlagSetter
import app.lookup.KeyLookup
import map.poi.ResetAction
import app.notification.FlowFactory
import app.notification.RecommendationUpdater
import app.notification.ResultHandler
import app.notification.FeedbackTopicProvider
import app.notification.ResultMapper
import app.notification.ValueGetter
import org.koin.core.parameter.ParametersHolder
import app.pairing.ChannelCoordinator
import app.poi.ChangeTracker
import app.zensania.ConsentFlowProvider
import app.route.importer.RouteDataFetcher
import app.session8.SourceHolder
import app.userprofile.LoadProfileAction
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import shop.VehiclePairing
import app.commission.Commission
import app.strings.StringResource
import connection.ConnectionService
import connection.ItemLoader
import connection.MqttClient
import connection.OwnerStateGetter
import connection.RefreshAction
import connection.TopicSubscriptionAction
import map.poi.FlowProvider
import map.poi.NavigatorHost
import map.poi.OpenChargingQrScannerAction
import map.poi.OpenChargingSessionAction
import map.poi.OpenFuelStartSessionAction
import map.poi.OpenParkSessionDetailAction
import map.poi.OpenRouteEditAction
import map.poi.RefreshMapAction
import map.poi.RouteDetailTracker
import map.poi.RouteStore
import map.poi.SaveCoordinator

// Shared Koin definition body; `$id` selects which instance is built.
class DefinitionLambda(arity: Int, @JvmField val `$id`: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Every branch calls a constructor, so each call returns a new object as Any, and the caller
     * must cast it to the type bound for that id.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Ids 0 to 28 each have a branch; any other value, for example 29 or -1, falls to else and
        // builds app.delivery.ResetAction instead of failing.
        return when (`$id`) {
            // With null qualifier and null parameters, get resolves the default binding for the
            // class, and Koin throws if none is registered.
            0 -> ContactUsConsentResetAction(p1.get(BraveLinViewModel::class, null, null))
            1 -> ZensaniaHelpAndSupportAction(p1.get(ContactPrefsStore::class, null, null))
            2 -> ZensaniaConsentsFlowAction(p1.get(ContactPrefsStore::class, null, null))
            3 -> SourceHolder(p1.get(PreferencesRepository::class, null, null))
            // CostStateHolder here and ChannelCoordinator at 24 take no arguments, so these
            // branches touch neither the scope nor p2.
            4 -> CostStateHolder()
            // Arguments are positional in constructor order. ZensaniaHelpAndSupportAction and
            // ZensaniaConsentsFlowAction are also the types that ids 1 and 2 construct.
            5 -> Commission(p1.get(LoadProfileAction::class, null, null), p1.get(KeyLookup::class, null, null), p1.get(LookupHandler::class, null, null), p1.get(StringUpdateHandler::class, null, null), p1.get(ZensaniaHelpAndSupportAction::class, null, null), p1.get(ConsentFlowProvider::class, null, null), p1.get(ZensaniaConsentsFlowAction::class, null, null), p1.get(ListenerInvoker::class, null, null), p1.get(StringResource::class, null, null), p1.get(LoadingFlagSetter::class, null, null))
            // FeedbackTopicProvider is created inline rather than fetched, so each
            // FeedbackViewModel gets its own provider wrapping the ResultHandler it resolves.
            6 -> FeedbackViewModel(p1.get(ListenerInvoker::class, null, null), p1.get(ResultMapper::class, null, null), p1.get(StringResource::class, null, null), p1.get(VehicleFeedbackSendingAction::class, null, null), p1.get(LoadingFlagSetter::class, null, null), FeedbackTopicProvider(p1.get(ResultHandler::class, null, null)))
            7 -> WarningsViewModel(p1.get(FlowFactory::class, null, null), p1.get(RecommendationUpdater::class, null, null), p1.get(ListenerInvoker::class, null, null), p1.get(ContactUsAction::class, null, null), p1.get(StringResource::class, null, null), p1.get(ValueGetter::class, null, null))
            // Ids 8 to 12 each resolve MqttClient from the scope; whether they share one client
            // depends on how MqttClient is bound.
            8 -> TopicSubscriptionAction(p1.get(MqttClient::class, null, null), p1.get(AnalyticsTracker::class, null, null))
            9 -> RefreshAction(p1.get(MqttClient::class, null, null))
            10 -> ItemLoader(p1.get(MqttClient::class, null, null))
            11 -> ConnectionService(p1.get(CertificateStore::class, null, null), p1.get(MqttClient::class, null, null))
            12 -> OwnerStateGetter(p1.get(MqttClient::class, null, null))
            13 -> JniMqttConfigurationResource(p1.get(CertificateSource::class, null, null))
            // The simple name here is map.poi.ResetAction, which differs from the
            // app.delivery.ResetAction built by the else branch.
            14 -> ResetAction(p1.get(RouteStore::class, null, null))
            // Ids 15 to 21 all resolve NavigatorHost; 16 to 21 take nothing else.
            15 -> RouteDetailTracker(p1.get(RouteDataFetcher::class, null, null), p1.get(NavigatorHost::class, null, null))
            16 -> OpenFuelStartSessionAction(p1.get(NavigatorHost::class, null, null))
            17 -> OpenChargingQrScannerAction(p1.get(NavigatorHost::class, null, null))
            18 -> OpenChargingSessionAction(p1.get(NavigatorHost::class, null, null))
            19 -> RefreshMapAction(p1.get(NavigatorHost::class, null, null))
            20 -> OpenParkSessionDetailAction(p1.get(NavigatorHost::class, null, null))
            21 -> OpenRouteEditAction(p1.get(NavigatorHost::class, null, null))
            22 -> SaveCoordinator(p1.get(RouteStore::class, null, null))
            23 -> FlowProvider(p1.get(RouteStore::class, null, null))
            24 -> ChannelCoordinator()
            // SaveCoordinator is the type that id 22 builds from RouteStore.
            25 -> ChangeTracker(p1.get(ListenerInvoker::class, null, null), p1.get(SaveCoordinator::class, null, null))
            // The name is fully qualified because the bare name FlowProvider already means
            // map.poi.FlowProvider, which id 23 builds.
            26 -> app.delivery.FlowProvider(p1.get(DeliveryStore::class, null, null), p1.get(VehiclePairing::class, null, null), p1.get(AccountFetcher::class, null, null))
            // This resolves the delivery FlowProvider from id 26, and id 28 in turn resolves this
            // CombinedFlowProvider.
            27 -> CombinedFlowProvider(p1.get(DeliveryStore::class, null, null), p1.get(app.delivery.FlowProvider::class, null, null))
            28 -> SourceProvider(p1.get(CombinedFlowProvider::class, null, null))
            else -> app.delivery.ResetAction(p1.get(DeliveryTracker::class, null, null))
        }
    }
}
