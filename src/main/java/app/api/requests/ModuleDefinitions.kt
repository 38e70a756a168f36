package app.api.requests

import account.AccountRepository
import account.SessionRepository
import actiondata.DefaultActionRepository
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import api.services.DefinitionFactory
import app.cards.AddCardUseCase
import app.cards.ApiRoute
import app.cards.CardBalanceLoader
import app.cards.CardBrandResolver
import app.cards.CardDataSource
import app.cards.CardDefaultSetter
import app.cards.CardDetailUseCase
import app.cards.CardEventTracker
import app.cards.CardExpiryChecker
import app.cards.CardFeatureToggle
import app.cards.CardFilter
import app.cards.CardFormatter
import app.cards.CardHistoryLoader
import app.cards.CardImageLoader
import app.cards.CardLimitChecker
import app.cards.CardListUseCase
import app.cards.CardMapper
import app.cards.CardNicknameUpdater
import app.cards.CardRouteBuilder
import app.cards.CardRouteParser
import app.cards.CardSelector
import app.cards.CardSorter
import app.cards.CardStatusChecker
import app.cards.CardStorage
import app.cards.CardSyncScheduler
import app.cards.CardValidator
import app.cards.CardVerifier
import app.cards.CardsRepository
import app.cards.ConfirmationCheck
import app.cards.DeepLinkResolver
import app.cards.RemoveCardUseCase
import app.cards.UpdateCardUseCase
import app.checkout.CartViewModel
import app.checkout.CheckoutResultViewModel
import app.checkout.CheckoutSessionProvider
import app.checkout.CheckoutViewModel
import app.checkout.DeliveryViewModel
import app.checkout.PaymentMethodViewModel
import app.checkout.PromoCodeViewModel
import app.checkout.SelectedProductFlowFactory
import app.compose3.NavigatorBinding
import app.dispatch5.AccountViewModel
import app.services.DetailViewModel
import app.dispatch5.DispatchViewModel
import app.dispatch5.HistoryViewModel
import app.dispatch5.OverviewViewModel
import app.dispatch5.ProfileViewModel
import app.dispatch5.ReviewViewModel
import app.dispatch5.SettingsViewModel
import app.dispatch5.VehicleEditViewModel
import app.loyalty.ui.PointsViewModel
import app.loyalty.ui.ProductDetailViewModel
import app.loyalty.ui.ProductListViewModel
import app.loyalty.ui.RewardsViewModel
import app.services.ListViewModel
import teldatro.ServiceDetailViewModel
import app.ui.action.ActionRepository
import app.ui.action.CancelAction
import app.subscriptions.flow.ClearAction
import app.ui.action.CloseAction
import app.ui.action.ConfirmAction
import app.subscriptions.flow.ConsentCareAction
import app.ui.action.OpenAction
import app.ui.action.RefreshAction
import app.subscriptions.flow.ResetAction
import app.ui.action.RetryAction
import app.ui.action.SelectAction
import app.ui.action.ShareAction
import app.ui.action.SubmitAction
import app.ui10.DayNameFormatter
import app.ui10.MaintenanceMappers
import app.ui9.FuelingMappers
import app.userprofile.ChangePasswordUseCase
import app.userprofile.DeleteAccountUseCase
import app.userprofile.ObserveUserProfileUseCase
import app.userprofile.UpdateAddressUseCase
import app.userprofile.UpdateAvatarUseCase
import app.userprofile.UpdateConsentsUseCase
import app.userprofile.UpdateEmailUseCase
import app.userprofile.UpdateLanguageUseCase
import app.userprofile.UpdatePhoneUseCase
import app.userprofile.UpdateUserNameUseCase
import app.userprofile.UserProfileUseCase
import app.viewmodel.LoginViewModel
import app.viewmodel.SessionViewModel
import benefits.BenefitDetailViewModel
import benefits.BenefitListViewModel
import benefits.BenefitRedeemViewModel
import bindings.BindingProviders
import builders.InstanceBuilders
import calendar.CalendarColors
import calendar.CalendarDimens
import catalog.CatalogRepository
import charging.GarriVia
import charging.ChargingRemoteDataSource
import chargingdata.GarriViaClient
import chargingdata.ChargingRepositoryImpl
import chargingdomain.ChargingRepository
import chargingdomain.GetChargingStatusUseCase
import chargingdomain.StartChargingUseCase
import chargingdomain.StopChargingUseCase
import chargingui.WelviViaViewModel
import chargingui.ChargingViewModel
import connection.ConnectionState
import connection.ConnectionStatus
import creators.InstanceCreators
import cz.prinenix.api.bff.v1.PayToServicesSupportedCountriesDto
import cz.prinenix.api.bff_fueling.v2.FuelingSessionDto
import cz.prinenix.api.bff_fueling.v2.FuelingSessionsDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceDto
import app.dispatch5.DashboardViewModel
import definitions.CoreDefinitions
import events.ConnectedEvent
import factories.FactoryProviders
import feedback.FeedbackFormViewModel
import feedback.FeedbackViewModel
import feedbackdomain.SendFeedbackUseCase
import app.fuel.FuelingSessions
import garage.GarageRepositoryImpl
import garagedomain.AddVehicleUseCase
import garagedomain.GarageRepository
import garagedomain.GetVehicleUseCase
import garagedomain.GetVehiclesUseCase
import garagedomain.ObserveVehiclesUseCase
import garagedomain.RefreshVehiclesUseCase
import garagedomain.RemoveVehicleUseCase
import garagedomain.RenameVehicleUseCase
import garagedomain.SelectVehicleUseCase
import garageui.GarageViewModel
import help.HelpViewModel
import home.HomeDefinitions
import home.HomeViewModel
import injection.ModuleScope
import injection.SingleScope
import injectionimpl.DefinitionEntry
import injectionimpl.ResolvingScope
import java.time.DayOfWeek
import java.util.Locale
import kotlin.math.floor
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import legal.GetLegalDocumentsUseCase
import legalui.LegalViewModel
import app.location2.LocationApi
import location.LocationRemoteDataSource
import logout.ClearOnLogout
import logout.RefreshOnLogin
import messages.ArchiveMessageUseCase
import messages.DeleteMessageUseCase
import messages.GetAttachmentsUseCase
import messages.GetMessageUseCase
import messages.GetMessagesUseCase
import messages.MarkMessageReadUseCase
import messages.MessageComposerViewModel
import messages.MessageDetailViewModel
import messages.MessageSettingsViewModel
import messages.MessagesRepository
import messages.MessagesViewModel
import messages.MuteThreadUseCase
import messages.ObserveUnreadCountUseCase
import messages.RefreshMessagesUseCase
import messages.ReplyToMessageUseCase
import messages.SearchMessagesUseCase
import messagesdata.MessagesPushHandler
import messagesdata.MessagesRepositoryImpl
import notifications.NotificationsViewModel
import orders.OrderDetailViewModel
import orders.OrderListViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import payment.api.PaymentApi
import payment.PaymentRemoteDataSource
import paytoservices.PayToServicesCountries
import paytoservices.ServiceCountries
import paytoservices.SupportedCountry
import preferences.PreferencesViewModel
import providers.ServiceProviders
import retrofit2.Retrofit
import app.state6.ScreenState
import setup.SetupFlowBuilder
import setup.SetupStep
import singletons.SingletonProviders
import statemachine.StateInput
import statemachine.ValueInput
import support.SupportApi
import support.SupportRemoteDataSource
import trips.DeleteTripUseCase
import trips.ExportTripsUseCase
import trips.GetTripStatisticsUseCase
import trips.GetTripUseCase
import trips.GetTripsUseCase
import trips.ObserveTripsUseCase
import trips.RefreshTripsUseCase
import trips.ShareTripUseCase
import trips.TripExportRepository
import trips.TripStatisticsRepository
import trips.TripsRepository
import tripsdata.TripsCache
import tripsdata.TripsLocalStore
import tripsdata.TripsViewModel
import tripsexport.TripExportRepositoryImpl
import tripsremote.TripStatisticsRepositoryImpl
import tripsremote.TripsRepositoryImpl
import tripsstorage.TripsStore
import userprofiledata.UserProfileCache
import userprofiledata.UserProfileRepository
import vouchers.VoucherViewModel
import widgets.WidgetsViewModel

/**
 * Shared function object whose behaviour is selected by [variant]: DTO mappers,
 * dependency module definitions, canvas drawing and small UI callbacks.
 */
@OptIn(InternalSerializationApi::class)
class ModuleDefinitions(val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.variant) {

            0 -> {
                // Each service's supportedCountries codes are paired with a display name. The name
                // comes from a Locale built from the country code alone, so it is rendered in the
                // device's default locale; for "DE" on an English device it is "Germany".
                val dto = p1 as PayToServicesSupportedCountriesDto
                val userCountry = dto.userCountry
                val parkSupportedInUserCountry = dto.evraNex.supportedInUserCountry
                // Park and fuel lists are mapped independently and keep the DTO's order. An empty
                // code list gives an empty ServiceCountries list, not null.
                val parkCountries = dto.evraNex.supportedCountries.map {
                    SupportedCountry(it, Locale("", it).displayCountry)
                }
                val evraNex = ServiceCountries(parkCountries, parkSupportedInUserCountry)
                val fuelSupportedInUserCountry = dto.payToFuel.supportedInUserCountry
                val fuelCountries = dto.payToFuel.supportedCountries.map {
                    SupportedCountry(it, Locale("", it).displayCountry)
                }
                val payToFuel = ServiceCountries(fuelCountries, fuelSupportedInUserCountry)
                return PayToServicesCountries(userCountry, evraNex, payToFuel)
            }

            1 -> {
                val dto = p1 as FuelingSessionsDto
                // Each session is converted one by one, so the result keeps the DTO's order and
                // length.
                val sessions = dto.sessions.map { session: FuelingSessionDto ->
                    FuelingMappers.toFuelingSession(session)
                }
                return FuelingSessions(sessions)
            }

            2 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                // Each indexPrimaryType call registers a definition under its own concrete class
                // only. Factory kind means every lookup builds a fresh instance, so charging view
                // models and use cases hold no state between screens.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChargingViewModel::class, null, FactoryProviders(2, 24), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, WelviViaViewModel::class, null, FactoryProviders(2, 25), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, StartChargingUseCase::class, null, FactoryProviders(2, 20), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, StopChargingUseCase::class, null, FactoryProviders(2, 21), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetChargingStatusUseCase::class, null, FactoryProviders(2, 22), Kind.Factory)))

                // The module's createdAtStart flag is read once and applied to every singleton
                // below. When it is set, those singletons are also queued in eagerInstances, so
                // Koin builds them at startup rather than on first lookup.
                val createdAtStart = module._createdAtStart
                val apiClientFactory = SingleInstanceFactory(BeanDefinition(rootScope, GarriViaClient::class, null, SingletonProviders(3), Kind.Singleton))
                module.indexPrimaryType(apiClientFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(apiClientFactory)
                }

                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootScope, ChargingRepositoryImpl::class, null, FactoryProviders(2, 23), Kind.Singleton))
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                // The one repository singleton also has to be reachable as ChargingRepository and
                // as RefreshOnLogin. Without these mappings, a lookup by either interface would
                // not find it, because indexPrimaryType indexed it only under
                // ChargingRepositoryImpl.
                val boundTypes = arrayOf(ChargingRepository::class, RefreshOnLogin::class)
                val repositoryDefinition = repositoryFactory.beanDefinition
                // Appending to secondaryTypes records the extra types on the definition itself.
                // saveMapping then points each type's index key at the same factory, so all three
                // types share one instance.
                repositoryDefinition.secondaryTypes = repositoryDefinition.secondaryTypes + boundTypes
                boundTypes.forEach {
                    // The key is built from the bound type plus the definition's own qualifier and
                    // scope. It therefore matches a plain get<ChargingRepository>() in the root
                    // scope.
                    module.saveMapping(indexKey(it, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier), repositoryFactory)
                }
                return Unit
            }

            3 -> {
                val dto = p1 as VehicleMaintenanceDto
                return MaintenanceMappers.toMaintenance(dto)
            }

            4 -> {
                val dto = p1 as VehicleMaintenanceDto
                return MaintenanceMappers.toMaintenance(dto)
            }

            5 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateUserNameUseCase::class, null, FactoryProviders(2, 28), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateEmailUseCase::class, null, FactoryProviders(2, 29), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdatePhoneUseCase::class, null, BindingProviders(2, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateAddressUseCase::class, null, BindingProviders(2, 1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DeleteAccountUseCase::class, null, BindingProviders(2, 2), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UserProfileUseCase::class, null, BindingProviders(2, 3), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ChangePasswordUseCase::class, null, BindingProviders(2, 4), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateLanguageUseCase::class, null, BindingProviders(2, 5), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateAvatarUseCase::class, null, BindingProviders(2, 6), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateConsentsUseCase::class, null, FactoryProviders(2, 26), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObserveUserProfileUseCase::class, null, FactoryProviders(2, 27), Kind.Factory)))

                val createdAtStart = module._createdAtStart
                // The profile repository is a singleton also bound as ClearOnLogout. It can then
                // be collected with other ClearOnLogout bindings while staying a single shared
                // instance.
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootScope, UserProfileRepository::class, null, SingletonProviders(4), Kind.Singleton))
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                val boundTypes = arrayOf(ClearOnLogout::class)
                val repositoryDefinition = repositoryFactory.beanDefinition
                repositoryDefinition.secondaryTypes = repositoryDefinition.secondaryTypes + boundTypes
                boundTypes.forEach {
                    module.saveMapping(indexKey(it, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier), repositoryFactory)
                }

                val cacheFactory = SingleInstanceFactory(BeanDefinition(rootScope, UserProfileCache::class, null, SingletonProviders(5), Kind.Singleton))
                module.indexPrimaryType(cacheFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(cacheFactory)
                }
                return Unit
            }

            // Week grid: seven equal columns and as many rows as fit the height
            6 -> {
                val drawScope = p1 as DrawScope
                // Flooring the cell size keeps every grid line on a whole pixel. For a width of
                // 350.6 px the cell is 50 px, so the vertical lines fall at 0, 50, …, 350 and
                // leave 0.6 px of slack on the right.
                val cellSize = floor(drawScope.size.width / 7)
                val strokeWidth = with(drawScope) { 1.dp.toPx() }
                var x = 0f
                // Seven columns need eight vertical lines, counting both outer edges. With a 50 px
                // cell, x runs over 0, 50, 100, 150, 200, 250, 300 and 350.
                repeat(8) {
                    drawScope.drawLine(CalendarColors.gridLine, Offset(x, 0f), Offset(x, drawScope.size.height), strokeWidth)
                    x += cellSize
                }
                // The row count is fractional and the loop runs while it stays above zero, so the
                // last line may lie beyond the height and a partly visible row still gets its top
                // line. With a height of 120 and a cell of 50, rows starts at 3.4 and the loop
                // draws lines at y = 0, 50, 100 and 150.
                var rows = drawScope.size.height / cellSize + 1
                var y = 0f
                while (rows > 0f) {
                    drawScope.drawLine(CalendarColors.gridLine, Offset(0f, y), Offset(drawScope.size.width, y), strokeWidth)
                    y += cellSize
                    rows -= 1f
                }
                return Unit
            }

            7 -> {
                val drawScope = p1 as DrawScope
                val strokeWidth = with(drawScope) { CalendarDimens.strokeWidth.toPx() }
                // The border lines are inset by half the stroke width because a stroke is centred
                // on its coordinate. This keeps the whole stroke inside the width. With a 2 px
                // stroke, left is 1 and right is width − 1.
                val halfStroke = strokeWidth / 2
                val left = halfStroke + 0f
                val right = drawScope.size.width - halfStroke
                // The marker line sits one and a half strokes below the bottom edge of the drawing
                // area, outside its height. With a 2 px stroke and a height of 40, it is drawn at
                // y = 43.
                val bottom = 1.5f * strokeWidth + drawScope.size.height
                val borderColor = CalendarColors.border
                drawScope.drawLine(borderColor, Offset(left, 0f), Offset(left, drawScope.size.height), strokeWidth)
                drawScope.drawLine(borderColor, Offset(right, 0f), Offset(right, drawScope.size.height), strokeWidth)
                drawScope.drawLine(CalendarColors.marker, Offset(0f, bottom), Offset(drawScope.size.width, bottom), strokeWidth)
                return Unit
            }

            8 -> {
                val input = p1 as StateInput
                // Only a value input that carries a ConnectionStatus can produce an event. Any
                // other input, a null or non-status value, or a state other than CONNECTED yields
                // null, which means no event.
                if (input is ValueInput) {
                    val status = input.value as? ConnectionStatus
                    if (status?.state == ConnectionState.CONNECTED) {
                        return ConnectedEvent()
                    }
                }
                return null
            }

            9 -> {
                val scope = p1 as SingleScope
                // The Retrofit instance must already be registered in the resolving scope. The
                // cast assumes the scope passed in is a ResolvingScope; any other SingleScope
                // would throw a ClassCastException here.
                val retrofit = (scope as ResolvingScope).get(Retrofit::class) as Retrofit
                // Retrofit builds a proxy implementation of the LocationApi interface from its
                // annotations. The non-null assertion only narrows the platform type.
                val api = retrofit.create(LocationApi::class.java)!!
                return LocationRemoteDataSource(api)
            }

            10 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DispatchViewModel::class, null, DefinitionFactory(19), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OverviewViewModel::class, null, InstanceCreators(2, 10), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DetailViewModel::class, null, DefinitionFactory(20), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AccountViewModel::class, null, InstanceCreators(2, 11), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, HistoryViewModel::class, null, InstanceCreators(2, 12), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, VehicleEditViewModel::class, null, DefinitionFactory(21), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ReviewViewModel::class, null, InstanceCreators(2, 13), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SettingsViewModel::class, null, DefinitionFactory(22), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ProfileViewModel::class, null, InstanceCreators(2, 14), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardListUseCase::class, null, BindingProviders(2, 17), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardDetailUseCase::class, null, BindingProviders(2, 28), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AddCardUseCase::class, null, InstanceCreators(2, 2), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RemoveCardUseCase::class, null, InstanceCreators(2, 3), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateCardUseCase::class, null, InstanceCreators(2, 4), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardValidator::class, null, InstanceCreators(2, 5), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardFormatter::class, null, InstanceCreators(2, 6), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardMapper::class, null, InstanceCreators(2, 7), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardSelector::class, null, InstanceCreators(2, 8), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardFilter::class, null, BindingProviders(2, 7), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardRouteBuilder::class, null, BindingProviders(2, 8), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ApiRoute::class, null, BindingProviders(2, 9), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardRouteParser::class, null, BindingProviders(2, 10), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardStatusChecker::class, null, BindingProviders(2, 11), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardExpiryChecker::class, null, BindingProviders(2, 12), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardSorter::class, null, BindingProviders(2, 13), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardVerifier::class, null, BindingProviders(2, 14), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardHistoryLoader::class, null, BindingProviders(2, 15), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardListUseCase::class, null, BindingProviders(2, 16), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardDefaultSetter::class, null, BindingProviders(2, 18), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardNicknameUpdater::class, null, BindingProviders(2, 19), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardBalanceLoader::class, null, BindingProviders(2, 20), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardBrandResolver::class, null, BindingProviders(2, 21), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DeepLinkResolver::class, null, BindingProviders(2, 22), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardLimitChecker::class, null, BindingProviders(2, 23), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardImageLoader::class, null, BindingProviders(2, 24), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardDataSource::class, null, BindingProviders(2, 25), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardStorage::class, null, BindingProviders(2, 26), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ConfirmationCheck::class, null, BindingProviders(2, 27), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardEventTracker::class, null, BindingProviders(2, 29), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardSyncScheduler::class, null, InstanceCreators(2, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardFeatureToggle::class, null, InstanceCreators(2, 1), Kind.Factory)))

                val createdAtStart = module._createdAtStart
                // These pay-to-services singletons are registered only under their own class, with
                // no interface binding.
                val payToServicesFactory = SingleInstanceFactory(BeanDefinition(rootScope, PayToServicesRepository::class, null, SingletonProviders(6), Kind.Singleton))
                module.indexPrimaryType(payToServicesFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(payToServicesFactory)
                }

                val cacheFactory = SingleInstanceFactory(BeanDefinition(rootScope, PayToServicesCache::class, null, SingletonProviders(7), Kind.Singleton))
                module.indexPrimaryType(cacheFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(cacheFactory)
                }

                // The cards repository is indexed under DefaultCardsRepository and, through the
                // mapping below, under CardsRepository. Both lookups return one instance.
                val cardsFactory = SingleInstanceFactory(BeanDefinition(rootScope, DefaultCardsRepository::class, null, InstanceCreators(2, 9), Kind.Singleton))
                module.indexPrimaryType(cardsFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(cardsFactory)
                }
                val boundType = CardsRepository::class
                val cardsDefinition = cardsFactory.beanDefinition
                cardsDefinition.secondaryTypes = cardsDefinition.secondaryTypes + boundType
                module.saveMapping(indexKey(boundType, cardsDefinition.qualifier, cardsDefinition.scopeQualifier), cardsFactory)
                return Unit
            }

            11 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FeedbackViewModel::class, null, InstanceCreators(2, 15), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FeedbackFormViewModel::class, null, InstanceCreators(2, 16), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SendFeedbackUseCase::class, null, InstanceCreators(2, 17), Kind.Factory)))
                return Unit
            }

            12 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MessagesViewModel::class, null, InstanceCreators(2, 24), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MessageDetailViewModel::class, null, InstanceCreators(2, 25), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetMessagesUseCase::class, null, InstanceCreators(2, 26), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetMessageUseCase::class, null, InstanceCreators(2, 27), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MarkMessageReadUseCase::class, null, InstanceCreators(2, 28), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MessageSettingsViewModel::class, null, InstanceCreators(2, 29), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DeleteMessageUseCase::class, null, ServiceProviders(2, 0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MessageComposerViewModel::class, null, ServiceProviders(2, 1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ArchiveMessageUseCase::class, null, ServiceProviders(2, 2), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObserveUnreadCountUseCase::class, null, InstanceCreators(2, 18), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RefreshMessagesUseCase::class, null, InstanceCreators(2, 19), Kind.Factory)))

                val createdAtStart = module._createdAtStart
                // The messages repository is exposed under three types at once: ClearOnLogout,
                // RefreshOnLogin and MessagesRepository. A lookup by any of them gets the same
                // singleton.
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootScope, MessagesRepositoryImpl::class, null, ServiceProviders(2, 3), Kind.Singleton))
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                val boundTypes = arrayOf(ClearOnLogout::class, RefreshOnLogin::class, MessagesRepository::class)
                val repositoryDefinition = repositoryFactory.beanDefinition
                repositoryDefinition.secondaryTypes = repositoryDefinition.secondaryTypes + boundTypes
                boundTypes.forEach {
                    module.saveMapping(indexKey(it, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier), repositoryFactory)
                }

                // The push handler is registered after the repository binding, but singleton
                // creation is lazy unless createdAtStart is set. Registration order here does not
                // decide construction order.
                val pushHandlerFactory = SingleInstanceFactory(BeanDefinition(rootScope, MessagesPushHandler::class, null, SingletonProviders(8), Kind.Singleton))
                module.indexPrimaryType(pushHandlerFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(pushHandlerFactory)
                }

                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MuteThreadUseCase::class, null, InstanceCreators(2, 20), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SearchMessagesUseCase::class, null, InstanceCreators(2, 21), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetAttachmentsUseCase::class, null, InstanceCreators(2, 22), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ReplyToMessageUseCase::class, null, InstanceCreators(2, 23), Kind.Factory)))
                return Unit
            }

            13 -> {
                val module = p1 as Module
                val rootScope = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LegalViewModel::class, null, ServiceProviders(2, 5), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetLegalDocumentsUseCase::class, null, ServiceProviders(2, 4), Kind.Factory)))
                return Unit
            }

            14 -> {
                p1 as MotionEvent
                // Always returns true, which reports the touch event as consumed, whatever its
                // action.
                return true
            }

            15 -> {
                val scope = p1 as SingleScope
                val retrofit = (scope as ResolvingScope).get(Retrofit::class) as Retrofit
                val api = retrofit.create(GarriVia::class.java)!!
                return ChargingRemoteDataSource(api)
            }

            16 -> {
                val state = p1 as ScreenState
                // Both flags are inverted together. If the list is shown and the map hidden, one
                // call swaps them. If both start out equal, they stay equal.
                return state.copy(showList = !state.showList, showMap = !state.showMap)
            }

            17 -> {
                val builder = p1 as SetupFlowBuilder
                // Adds exactly one step, the payment setup step, to the end of the builder's
                // existing steps.
                builder.steps.addAll(arrayOf(SetupStep.SetupPayment))
                return Unit
            }

            18 -> return defineSupportModule(p1)
            19 -> return defineStoreModule(p1)
            20 -> return defineRepositoryModule(p1)

            21 -> {
                val dayOfWeek = p1 as DayOfWeek
                return DayNameFormatter.displayName(dayOfWeek)
            }

            22 -> {
                val dayOfWeek = p1 as DayOfWeek
                return DayNameFormatter.shortDisplayName(dayOfWeek)
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                // Looks for a generated serializer for the class first. For an interface with
                // none, it falls back to a PolymorphicSerializer, which resolves the concrete type
                // at runtime. Any other class without a serializer yields null.
                return kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                val serializer = kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                // Same lookup as the previous variant, but the serializer is wrapped to accept
                // null values. It stays null when no serializer was found.
                return serializer?.nullable
            }

            25 -> {
                val scope = p1 as SingleScope
                val retrofit = (scope as ResolvingScope).get(Retrofit::class) as Retrofit
                val api = retrofit.create(PaymentApi::class.java)!!
                return PaymentRemoteDataSource(api)
            }

            26 -> return provideSupportDataSource(p1)
            27 -> return handleBackPress(p1)
            28 -> return enableJavaScript(p1)

            else -> {
                val moduleScope = p1 as ModuleScope
                val definitions = moduleScope.definitions
                // Each entry is added with false as its first argument and builds its view model
                // through a HomeDefinitions variant. Entries are appended in dashboard, widgets,
                // home order.
                definitions.add(DefinitionEntry(false, HomeDefinitions(0), DashboardViewModel::class))
                definitions.add(DefinitionEntry(false, HomeDefinitions(1), WidgetsViewModel::class))
                definitions.add(DefinitionEntry(false, HomeDefinitions(2), HomeViewModel::class))
                return Unit
            }
        }
    }

    /**
     * Registers the list, order, checkout, loyalty, benefit and action view models as factories.
     * It then registers the catalog, account, action and session singletons, binding some of them
     * to their interfaces.
     */
    private fun defineSupportModule(p1: Any?): Any? {
        val module = p1 as Module
        val rootScope = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ListViewModel::class, null, CoreDefinitions(2, 4), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OrderListViewModel::class, null, CoreDefinitions(2, 5), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OrderDetailViewModel::class, null, CoreDefinitions(2, 6), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SessionViewModel::class, null, CoreDefinitions(2, 7), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LoginViewModel::class, null, CoreDefinitions(2, 8), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ServiceDetailViewModel::class, null, CoreDefinitions(2, 9), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ProductListViewModel::class, null, CoreDefinitions(2, 10), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RewardsViewModel::class, null, CoreDefinitions(2, 11), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ProductDetailViewModel::class, null, CoreDefinitions(2, 12), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PointsViewModel::class, null, CoreDefinitions(2, 2), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, VoucherViewModel::class, null, CoreDefinitions(2, 3), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ConsentCareAction::class, null, ServiceProviders(2, 16), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RefreshAction::class, null, ServiceProviders(2, 22), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SubmitAction::class, null, ServiceProviders(2, 23), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PreferencesViewModel::class, null, ServiceProviders(2, 24), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BenefitListViewModel::class, null, ServiceProviders(2, 25), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, NotificationsViewModel::class, null, ServiceProviders(2, 26), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BenefitDetailViewModel::class, null, ServiceProviders(2, 27), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OpenAction::class, null, ServiceProviders(2, 28), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BenefitRedeemViewModel::class, null, ServiceProviders(2, 29), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ResetAction::class, null, ServiceProviders(2, 6), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CheckoutViewModel::class, null, ServiceProviders(2, 7), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CartViewModel::class, null, ServiceProviders(2, 8), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentMethodViewModel::class, null, ServiceProviders(2, 9), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SelectedProductFlowFactory::class, null, ServiceProviders(2, 10), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CloseAction::class, null, ServiceProviders(2, 11), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CheckoutResultViewModel::class, null, ServiceProviders(2, 12), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SelectAction::class, null, ServiceProviders(2, 13), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ShareAction::class, null, ServiceProviders(2, 14), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RetryAction::class, null, ServiceProviders(2, 15), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PromoCodeViewModel::class, null, ServiceProviders(2, 17), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DeliveryViewModel::class, null, ServiceProviders(2, 18), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ConfirmAction::class, null, ServiceProviders(2, 19), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ClearAction::class, null, ServiceProviders(2, 20), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CancelAction::class, null, ServiceProviders(2, 21), Kind.Factory)))
        // HelpViewModel takes its provider from SingletonProviders but is still declared with
        // Kind.Factory, so each lookup creates a new instance.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, HelpViewModel::class, null, SingletonProviders(9), Kind.Factory)))

        val createdAtStart = module._createdAtStart
        val catalogFactory = SingleInstanceFactory(BeanDefinition(rootScope, CatalogRepository::class, null, SingletonProviders(10), Kind.Singleton))
        module.indexPrimaryType(catalogFactory)
        if (createdAtStart) {
            module.eagerInstances.add(catalogFactory)
        }

        val accountFactory = SingleInstanceFactory(BeanDefinition(rootScope, AccountRepository::class, null, SingletonProviders(11), Kind.Singleton))
        module.indexPrimaryType(accountFactory)
        if (createdAtStart) {
            module.eagerInstances.add(accountFactory)
        }

        // The action repository is reachable both as DefaultActionRepository and through
        // ActionRepository.
        val actionFactory = SingleInstanceFactory(BeanDefinition(rootScope, DefaultActionRepository::class, null, CoreDefinitions(2, 0), Kind.Singleton))
        module.indexPrimaryType(actionFactory)
        if (createdAtStart) {
            module.eagerInstances.add(actionFactory)
        }
        val actionBoundType = ActionRepository::class
        val actionDefinition = actionFactory.beanDefinition
        actionDefinition.secondaryTypes = actionDefinition.secondaryTypes + actionBoundType
        module.saveMapping(indexKey(actionBoundType, actionDefinition.qualifier, actionDefinition.scopeQualifier), actionFactory)

        val sessionFactory = SingleInstanceFactory(BeanDefinition(rootScope, SessionRepository::class, null, CoreDefinitions(2, 1), Kind.Singleton))
        module.indexPrimaryType(sessionFactory)
        if (createdAtStart) {
            module.eagerInstances.add(sessionFactory)
        }
        // The session singleton is also bound as ClearOnLogout and as CheckoutSessionProvider.
        // Checkout code that asks for the provider receives this same session instance.
        val sessionBoundTypes = arrayOf(ClearOnLogout::class, CheckoutSessionProvider::class)
        val sessionDefinition = sessionFactory.beanDefinition
        sessionDefinition.secondaryTypes = sessionDefinition.secondaryTypes + sessionBoundTypes
        sessionBoundTypes.forEach {
            module.saveMapping(indexKey(it, sessionDefinition.qualifier, sessionDefinition.scopeQualifier), sessionFactory)
        }
        return Unit
    }

    private fun defineStoreModule(p1: Any?): Any? {
        val module = p1 as Module
        val rootScope = ScopeRegistry.rootScopeQualifier
        val garageFactory = SingleInstanceFactory(BeanDefinition(rootScope, GarageRepositoryImpl::class, null, CoreDefinitions(2, 22), Kind.Singleton))
        module.indexPrimaryType(garageFactory)
        // Here createdAtStart is read inline because only this one singleton depends on it.
        if (module._createdAtStart) {
            module.eagerInstances.add(garageFactory)
        }
        val boundType = GarageRepository::class
        val garageDefinition = garageFactory.beanDefinition
        garageDefinition.secondaryTypes = garageDefinition.secondaryTypes + boundType
        module.saveMapping(indexKey(boundType, garageDefinition.qualifier, garageDefinition.scopeQualifier), garageFactory)

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GarageViewModel::class, null, CoreDefinitions(2, 13), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetVehiclesUseCase::class, null, CoreDefinitions(2, 14), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetVehicleUseCase::class, null, CoreDefinitions(2, 15), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AddVehicleUseCase::class, null, CoreDefinitions(2, 16), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RemoveVehicleUseCase::class, null, CoreDefinitions(2, 17), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RenameVehicleUseCase::class, null, CoreDefinitions(2, 18), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SelectVehicleUseCase::class, null, CoreDefinitions(2, 19), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObserveVehiclesUseCase::class, null, CoreDefinitions(2, 20), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RefreshVehiclesUseCase::class, null, CoreDefinitions(2, 21), Kind.Factory)))
        return Unit
    }

    private fun defineRepositoryModule(p1: Any?): Any? {
        val module = p1 as Module
        val rootScope = ScopeRegistry.rootScopeQualifier
        // Every trips singleton below follows the same pattern. It is indexed under its
        // implementation class, optionally made eager, then bound to its interface, so callers can
        // depend on the interface alone.
        val createdAtStart = module._createdAtStart

        val localStoreFactory = SingleInstanceFactory(BeanDefinition(rootScope, TripsLocalStore::class, null, InstanceBuilders(2, 2), Kind.Singleton))
        module.indexPrimaryType(localStoreFactory)
        if (createdAtStart) {
            module.eagerInstances.add(localStoreFactory)
        }
        val storeType = TripsStore::class
        val localStoreDefinition = localStoreFactory.beanDefinition
        localStoreDefinition.secondaryTypes = localStoreDefinition.secondaryTypes + storeType
        // Binding TripsStore lets consumers receive the local store without naming
        // TripsLocalStore.
        module.saveMapping(indexKey(storeType, localStoreDefinition.qualifier, localStoreDefinition.scopeQualifier), localStoreFactory)

        val tripsFactory = SingleInstanceFactory(BeanDefinition(rootScope, TripsRepositoryImpl::class, null, InstanceBuilders(2, 3), Kind.Singleton))
        module.indexPrimaryType(tripsFactory)
        if (createdAtStart) {
            module.eagerInstances.add(tripsFactory)
        }
        val tripsType = TripsRepository::class
        val tripsDefinition = tripsFactory.beanDefinition
        tripsDefinition.secondaryTypes = tripsDefinition.secondaryTypes + tripsType
        module.saveMapping(indexKey(tripsType, tripsDefinition.qualifier, tripsDefinition.scopeQualifier), tripsFactory)

        val statisticsFactory = SingleInstanceFactory(BeanDefinition(rootScope, TripStatisticsRepositoryImpl::class, null, InstanceBuilders(2, 4), Kind.Singleton))
        module.indexPrimaryType(statisticsFactory)
        if (createdAtStart) {
            module.eagerInstances.add(statisticsFactory)
        }
        val statisticsType = TripStatisticsRepository::class
        val statisticsDefinition = statisticsFactory.beanDefinition
        statisticsDefinition.secondaryTypes = statisticsDefinition.secondaryTypes + statisticsType
        module.saveMapping(indexKey(statisticsType, statisticsDefinition.qualifier, statisticsDefinition.scopeQualifier), statisticsFactory)

        val exportFactory = SingleInstanceFactory(BeanDefinition(rootScope, TripExportRepositoryImpl::class, null, InstanceBuilders(2, 5), Kind.Singleton))
        module.indexPrimaryType(exportFactory)
        if (createdAtStart) {
            module.eagerInstances.add(exportFactory)
        }
        val exportType = TripExportRepository::class
        val exportDefinition = exportFactory.beanDefinition
        exportDefinition.secondaryTypes = exportDefinition.secondaryTypes + exportType
        module.saveMapping(indexKey(exportType, exportDefinition.qualifier, exportDefinition.scopeQualifier), exportFactory)

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetTripsUseCase::class, null, CoreDefinitions(2, 23), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetTripUseCase::class, null, CoreDefinitions(2, 24), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ExportTripsUseCase::class, null, CoreDefinitions(2, 25), Kind.Factory)))

        // The trips cache is exposed only under its own class.
        val cacheFactory = SingleInstanceFactory(BeanDefinition(rootScope, TripsCache::class, null, InstanceBuilders(2, 6), Kind.Singleton))
        module.indexPrimaryType(cacheFactory)
        if (createdAtStart) {
            module.eagerInstances.add(cacheFactory)
        }

        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetTripStatisticsUseCase::class, null, CoreDefinitions(2, 26), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DeleteTripUseCase::class, null, CoreDefinitions(2, 27), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, TripsViewModel::class, null, CoreDefinitions(2, 28), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RefreshTripsUseCase::class, null, CoreDefinitions(2, 29), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObserveTripsUseCase::class, null, InstanceBuilders(2, 0), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ShareTripUseCase::class, null, InstanceBuilders(2, 1), Kind.Factory)))
        return Unit
    }

    private fun provideSupportDataSource(p1: Any?): Any? {
        val scope = p1 as SingleScope
        val retrofit = (scope as ResolvingScope).get(Retrofit::class) as Retrofit
        // The Retrofit instance is resolved from the scope in the same way as the location,
        // charging and payment data sources. All of them therefore share one configured client.
        val api = retrofit.create(SupportApi::class.java)!!
        return SupportRemoteDataSource(api)
    }

    // Pops the navigation stack; when nothing is left, falls back to the activity's back handling
    private fun handleBackPress(p1: Any?): Any? {
        val navigator = p1 as NavigatorBinding
        // popBackStack returns false when there is no entry left to pop. Only then is the press
        // passed on to the activity's back dispatcher, so in-app navigation always gets the first
        // chance to consume it.
        if (!navigator.navController.popBackStack()) {
            navigator.activity.onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }

    private fun enableJavaScript(p1: Any?): Any? {
        val webView = p1 as WebView
        webView.settings.javaScriptEnabled = true
        return Unit
    }
}
