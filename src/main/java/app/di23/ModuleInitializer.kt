/*
 * Picks one of several one-argument bodies by `kind` and runs it on the argument, whose type
 * depends on the kind. Kinds 7, 8, 9 and 28 cast the argument to a Koin `Module` and register
 * definitions on it. Kinds 22, 23 and 26 and every kind not listed map a backend DTO to the app's
 * model. Kind 11 returns a fixed string. The price mapper builds its breakdown amounts through
 * `priceDetails`, and the form mapper matches field names to `FieldKind` constants through
 * `pascalCase`.
 */
package app.di23

import account.profile.AccountViewModel
import account.profile.LoaderViewModel
import account.profile.PairingViewModel
import account.profile.RouteViewModel
import app.account.deletion.DeleteUserAction
import app.account.deletion.StartSessionUseCase
import app.account2.AppDispatchers
import app.account2.UserNameFetcher
import app.account2.AccountCache
import app.battery.maintenance.StringsViewModel
import app.charging6.NamedLoader
import app.charging6.RangeLoader
import app.charging6.RefreshLoader
import app.charging6.StringLoader
import app.charging6.SyncLoader
import app.charging6.TimestampMapper
import app.context2.ContextHolder
import app.deeplink3.LinkClearer
import app.deeplink3.LinkGetter
import app.deeplink3.LinkSetter
import app.di21.ServiceFactory as Di21ServiceFactory
import app.di22.HandlerHolder
import app.di22.ListenerHolder
import app.di23.DefinitionFactory as Di23DefinitionFactory
import app.di24.DefinitionLambda as Di24DefinitionLambda
import app.di29.DefinitionFactory as Di29DefinitionFactory
import app.di36.DefinitionFactory as Di36DefinitionFactory
import app.enrollment.EnrollmentFlowAction
import app.enrollment.EnrollmentFlowStarter
import app.enrollment.EnrollmentIntroAction
import app.enrollment.EnrollmentUseCase
import app.enrollment.FlowFactory
import app.enrollment.IntroFlowFactory
import app.enrollment.PairingInputResolver
import app.enrollment.QrInfoAction
import app.enrollment.ResetAction
import app.enrollment.ResultAction
import app.enrollment.SendEventAction
import app.enrollment.ShowResultAction
import app.enrollment.ValueGetter
import app.enrollment.VinExtractor
import app.enrollment.VinInfoAction
import app.enrollment.VinInputAction
import app.enrollment.VinScannerAction
import app.enrollment2.CloseSessionAction
import app.enrollment2.ConvertAndCollect
import app.enrollment2.EnrollmentQrIntroAction
import app.enrollment2.EventEmitter
import app.enrollment2.StateGetter
import app.enrollment2.SessionRef
import app.session.SessionHolder
import app.events4.EventChannelHolder
import app.garage2.GarageStateHolder
import app.linking.LinkViewModel
import app.map.CoroutineHandler
import app.map.EmitCommandAction
import app.map.EmitResultFlow
import app.map.ReadHolderGetter
import app.map.ReadValueGetter
import app.model.Payload
import app.notification.CategoryHandler
import app.notification.CategoryUpdater
import app.notification.FeedbackInfoLoader
import app.notification.FlowProvider
import app.notification.ProviderFactory
import app.notification.RatingLoader
import app.notification.RecommendationUpdater
import app.notification.ResultHandler
import app.notification.ResultMapper
import app.parking.ui.CardEnrollmentViewModel
import app.parking.ui.ConsentViewModel
import app.parking.ui.OnboardingViewModel
import app.parking.ui.QrEnrollmentViewModel
import app.parking.ui.RemoteParkingViewModel
import app.parking.ui.SettingsViewModel
import app.payment.flow.DataProcessingStep
import app.payment.flow.DetailsFetchStep
import app.payment.flow.PaymentResultProvider
import app.places3.FlowMapper
import app.power.BatterySupportCheck
import app.power.CancelAction
import app.power.ChargingDialogFlow
import app.power.ChargingStateCheck
import app.power.ChargingUpdateAction
import app.power.NotChargingStateCheck
import app.power.StatusCheckAction
import app.search.GuestUserDetailNavigation
import app.search.GuestUserDetailProvider
import app.search.GuestUsersCountValidator
import app.search.GuestUsersFlowProvider
import app.search.GuestUsersNavigation
import app.search.GuestUsersValidator
import app.search.PlaceSearch
import app.search.ParkingManeuverDirectionSideStatus
import app.search.PrimaryUserFlowProvider
import app.search.PrimaryUserNavigation
import app.search.PrimaryUserValidator
import app.search.UserFlowProvider
import app.search.UserLoader
import app.session5.SessionProvider
import app.session6.GuestUsersViewModel
import app.session6.LoadingViewModel
import app.session6.RouteListViewModel
import app.session6.SessionViewModel
import app.trip.auth.NoOpAuthListener
import app.trip.events.TripEventChannel
import app.vehicle.status2.CommandRequestHandler
import app.vehicle.status2.StatusRequestHandler
import app.vehicle5.CarCommandHandler
import app.vehicle5.OpenDemoGarageAction
import app.vehicle5.OpenEnrollmentVinInputAction
import app.vehicle5.OpenGarageAction
import app.vehicle5.OpenMessageCenterAction
import app.vehicle5.OpenServicesBackupAction
import app.vehicle5.UpdateBatterySupportAction
import app.vehicle5.VehicleConnectionStatusAction
import app.vehicle5.VehicleDashboardFactory
import app.vehicle5.VehicleDependenciesAction
import app.vehicle5.VehicleFlowFactory
import app.vehicle5.VehicleStateLoader
import app.vehicle7.StateUpdater
import app.viewmodel4.FeatureViewModel
import app.wrapper.Wrapper
import app.wrapper.ErrorCallbackTask
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.testdrive.FieldKind
import app.testdrive.FieldOption
import app.testdrive.FormDefinition
import app.testdrive.TestDriveConsent
import app.testdrive.TestDriveField
import app.testdrive.TestDriveVehicle
import cz.prinenix.api.bff.v1.InvoiceDto
import cz.prinenix.api.bff.v1.ParkingPriceDetailsDto
import cz.prinenix.api.bff.v1.ParkingPriceDto
import cz.prinenix.api.bff_manuals.v2.ManualUrlDto
import cz.prinenix.api.bff_test_drive.v2.FormDefinitionDto
import evraNex.EvraNexParkingPriceDetails
import evraNex.EvraNexPrice
import evraNex.EvraNexPriceBreakdown
import money.Money
import kotlin.time.Duration

/**
 * One-argument bodies chosen by kind: the Koin module bodies that register the definitions of the charging,
 * enrollment, garage and account features (returning Unit), the response mappers of the parking, test-drive
 * and manual requests (DTO to the app's model, field by field) and the image loader's log message.
 */
class ModuleInitializer(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is cast to the type its kind expects, so a wrong pairing throws
     * `ClassCastException`. Any kind not matched by an arm, including negative ones, falls to the
     * last arm and is read as a `ManualUrlDto`. Kind 11 never reads `p1`, so any value, null
     * included, gives the same message.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> {
            // A null or non-`Module` argument throws `ClassCastException` here, before any
            // definition is registered.
            val module = p1 as Module
            // Koin's `factory` takes its type key from its reified type argument. The argument is
            // inferred from the cast, so the type in each `Definition<...>` cast is the type the
            // definition is registered and looked up under. A `factory` entry builds a new
            // instance on every lookup. This body passes indices 0 to 28, each once and in order.
            module.factory(definition = Di23DefinitionFactory(2, 0) as Definition<ChargingStateCheck>)
            module.factory(definition = Di23DefinitionFactory(2, 1) as Definition<NotChargingStateCheck>)
            module.factory(definition = Di23DefinitionFactory(2, 2) as Definition<ChargingUpdateAction>)
            module.factory(definition = Di23DefinitionFactory(2, 3) as Definition<CancelAction>)
            module.factory(definition = Di23DefinitionFactory(2, 4) as Definition<ChargingDialogFlow>)
            module.factory(definition = Di23DefinitionFactory(2, 5) as Definition<StatusCheckAction>)
            module.factory(definition = Di23DefinitionFactory(2, 6) as Definition<StringsViewModel>)
            module.factory(definition = Di23DefinitionFactory(2, 7) as Definition<ErrorCallbackTask>)
            module.factory(definition = Di23DefinitionFactory(2, 8) as Definition<Wrapper>)
            module.factory(definition = Di23DefinitionFactory(2, 9) as Definition<StatusRequestHandler>)
            module.factory(definition = Di23DefinitionFactory(2, 10) as Definition<CommandRequestHandler>)
            module.factory(definition = Di23DefinitionFactory(2, 11) as Definition<VinInfoAction>)
            module.factory(definition = Di23DefinitionFactory(2, 12) as Definition<QrInfoAction>)
            module.factory(definition = Di23DefinitionFactory(2, 13) as Definition<ResultAction>)
            module.factory(definition = Di23DefinitionFactory(2, 14) as Definition<VinScannerAction>)
            module.factory(definition = Di23DefinitionFactory(2, 15) as Definition<ShowResultAction>)
            module.factory(definition = Di23DefinitionFactory(2, 16) as Definition<FlowFactory>)
            module.factory(definition = Di23DefinitionFactory(2, 17) as Definition<ResetAction>)
            module.factory(definition = Di23DefinitionFactory(2, 18) as Definition<PairingInputResolver>)
            module.factory(definition = Di23DefinitionFactory(2, 19) as Definition<VinInputAction>)
            // `AccountCache` is the only `single` in this body, so every lookup in the container
            // shares one instance. The other entries here are rebuilt on each request.
            module.single(definition = Di23DefinitionFactory(2, 20) as Definition<AccountCache>)
            module.factory(definition = Di23DefinitionFactory(2, 21) as Definition<VinExtractor>)
            module.factory(definition = Di23DefinitionFactory(2, 22) as Definition<ValueGetter>)
            module.factory(definition = Di23DefinitionFactory(2, 23) as Definition<EnrollmentFlowAction>)
            module.factory(definition = Di23DefinitionFactory(2, 24) as Definition<EnrollmentUseCase>)
            module.factory(definition = Di23DefinitionFactory(2, 25) as Definition<SendEventAction>)
            module.factory(definition = Di23DefinitionFactory(2, 26) as Definition<IntroFlowFactory>)
            module.factory(definition = Di23DefinitionFactory(2, 27) as Definition<EnrollmentFlowStarter>)
            module.factory(definition = Di23DefinitionFactory(2, 28) as Definition<EnrollmentIntroAction>)
            Unit
        }
        // Registers the `Di24DefinitionLambda` definitions for indices 0 to 29, except 18, plus
        // one inline factory. Because Koin resolves dependencies when an instance is requested, a
        // definition may appear here before or after those it depends on.
        8 -> {
            val module = p1 as Module
            module.factory(definition = Di24DefinitionLambda(2, 0) as Definition<CardEnrollmentViewModel>)
            module.factory(definition = Di24DefinitionLambda(2, 1) as Definition<RemoteParkingViewModel>)
            // The definition is an inline lambda instead of an indexed factory, so its key is
            // `LocationSource`, the lambda's return type. A new `LocationSource` is created on
            // every lookup.
            module.factory { app.location.LocationSource() }
            module.factory(definition = Di24DefinitionLambda(2, 2) as Definition<OnboardingViewModel>)
            module.factory(definition = Di24DefinitionLambda(2, 3) as Definition<ConsentViewModel>)
            module.factory(definition = Di24DefinitionLambda(2, 4) as Definition<SettingsViewModel>)
            module.factory(definition = Di24DefinitionLambda(2, 5) as Definition<QrEnrollmentViewModel>)
            module.factory(definition = Di24DefinitionLambda(2, 6) as Definition<LinkClearer>)
            module.factory(definition = Di24DefinitionLambda(2, 7) as Definition<LinkSetter>)
            module.factory(definition = Di24DefinitionLambda(2, 8) as Definition<LinkGetter>)
            // `EventChannelHolder` is registered with `single`, and so are `HandlerHolder` and
            // `ListenerHolder` below. Everything that resolves these types shares the same
            // instance.
            module.single(definition = Di24DefinitionLambda(2, 9) as Definition<EventChannelHolder>)
            module.factory(definition = Di24DefinitionLambda(2, 10) as Definition<Payload>)
            module.factory(definition = Di24DefinitionLambda(2, 11) as Definition<ProviderFactory>)
            module.factory(definition = Di24DefinitionLambda(2, 12) as Definition<FeedbackInfoLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 13) as Definition<CategoryUpdater>)
            module.factory(definition = Di24DefinitionLambda(2, 14) as Definition<RatingLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 15) as Definition<ResultHandler>)
            module.factory(definition = Di24DefinitionLambda(2, 16) as Definition<CategoryHandler>)
            module.factory(definition = Di24DefinitionLambda(2, 17) as Definition<ResultMapper>)
            // This body registers no definition for index 18. The type is written out as
            // `app.notification.FlowFactory` because the imported `FlowFactory` is
            // `app.enrollment.FlowFactory`, which kind 7 registers. Without the package prefix,
            // this definition would be keyed to the enrollment type.
            module.factory(definition = Di24DefinitionLambda(2, 19) as Definition<app.notification.FlowFactory>)
            module.factory(definition = Di24DefinitionLambda(2, 20) as Definition<RecommendationUpdater>)
            module.factory(definition = Di24DefinitionLambda(2, 21) as Definition<FlowProvider>)
            module.single(definition = Di24DefinitionLambda(2, 22) as Definition<HandlerHolder>)
            module.single(definition = Di24DefinitionLambda(2, 23) as Definition<ListenerHolder>)
            module.factory(definition = Di24DefinitionLambda(2, 24) as Definition<StringLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 25) as Definition<RangeLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 26) as Definition<NamedLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 27) as Definition<RefreshLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 28) as Definition<SyncLoader>)
            module.factory(definition = Di24DefinitionLambda(2, 29) as Definition<TimestampMapper>)
            Unit
        }
        // Registers `Di21ServiceFactory` definitions for indices 0 to 3, 6 to 19, 22 to 25, 27 and
        // 29. Indices 4, 5, 20, 21, 26 and 28 are not passed by this body. Every entry is a
        // `factory`, so each lookup returns a new instance.
        9 -> {
            val module = p1 as Module
            module.factory(definition = Di21ServiceFactory(2, 0) as Definition<VehicleFlowFactory>)
            module.factory(definition = Di21ServiceFactory(2, 1) as Definition<VehicleDependenciesAction>)
            module.factory(definition = Di21ServiceFactory(2, 2) as Definition<CarCommandHandler>)
            module.factory(definition = Di21ServiceFactory(2, 3) as Definition<VehicleDashboardFactory>)
            module.factory(definition = Di21ServiceFactory(2, 6) as Definition<VehicleStateLoader>)
            module.factory(definition = Di21ServiceFactory(2, 7) as Definition<UpdateBatterySupportAction>)
            module.factory(definition = Di21ServiceFactory(2, 8) as Definition<VehicleConnectionStatusAction>)
            module.factory(definition = Di21ServiceFactory(2, 9) as Definition<OpenGarageAction>)
            module.factory(definition = Di21ServiceFactory(2, 10) as Definition<OpenDemoGarageAction>)
            module.factory(definition = Di21ServiceFactory(2, 11) as Definition<OpenEnrollmentVinInputAction>)
            module.factory(definition = Di21ServiceFactory(2, 12) as Definition<OpenServicesBackupAction>)
            module.factory(definition = Di21ServiceFactory(2, 13) as Definition<OpenMessageCenterAction>)
            module.factory(definition = Di21ServiceFactory(2, 14) as Definition<DeleteUserAction>)
            module.factory(definition = Di21ServiceFactory(2, 15) as Definition<StartSessionUseCase>)
            module.factory(definition = Di21ServiceFactory(2, 16) as Definition<PairingViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 17) as Definition<AccountViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 18) as Definition<LoaderViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 19) as Definition<RouteViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 22) as Definition<PaymentResultProvider>)
            module.factory(definition = Di21ServiceFactory(2, 23) as Definition<DetailsFetchStep>)
            module.factory(definition = Di21ServiceFactory(2, 24) as Definition<DataProcessingStep>)
            module.factory(definition = Di21ServiceFactory(2, 25) as Definition<LinkViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 27) as Definition<FeatureViewModel>)
            module.factory(definition = Di21ServiceFactory(2, 29) as Definition<BatterySupportCheck>)
            Unit
        }
        // Combines definitions from two factories, `Di29DefinitionFactory` and
        // `Di36DefinitionFactory`, with three inline ones. The inline entries are keyed by the
        // type each lambda returns, and their constructor arguments are resolved by type on each
        // request.
        28 -> {
            val module = p1 as Module
            // From `Di29DefinitionFactory` only indices 6, 9, 11 and 17 to 22 are registered, each
            // as a `factory`.
            module.factory(definition = Di29DefinitionFactory(2, 6) as Definition<AppDispatchers>)
            module.factory(definition = Di29DefinitionFactory(2, 9) as Definition<UserNameFetcher>)
            module.factory(definition = Di29DefinitionFactory(2, 11) as Definition<StateUpdater>)
            module.factory(definition = Di29DefinitionFactory(2, 17) as Definition<ReadValueGetter>)
            module.factory(definition = Di29DefinitionFactory(2, 18) as Definition<ReadHolderGetter>)
            module.factory(definition = Di29DefinitionFactory(2, 19) as Definition<EmitResultFlow>)
            module.factory(definition = Di29DefinitionFactory(2, 20) as Definition<EmitCommandAction>)
            module.factory(definition = Di29DefinitionFactory(2, 21) as Definition<CoroutineHandler>)
            module.factory(definition = Di29DefinitionFactory(2, 22) as Definition<FlowMapper>)
            // `Di36DefinitionFactory` indices 0 to 16 and 19 to 28 are registered in order; 17 and
            // 18 are not passed. The inline definitions sit between them.
            module.factory(definition = Di36DefinitionFactory(2, 0) as Definition<GuestUserDetailNavigation>)
            module.factory(definition = Di36DefinitionFactory(2, 1) as Definition<PlaceSearch>)
            // The guest user removal that PlaceSearch (definition 1) submits through.
            module.factory { ParkingManeuverDirectionSideStatus(get(), get()) }
            module.factory(definition = Di36DefinitionFactory(2, 2) as Definition<UserLoader>)
            module.factory(definition = Di36DefinitionFactory(2, 3) as Definition<PrimaryUserNavigation>)
            module.factory(definition = Di36DefinitionFactory(2, 4) as Definition<GuestUsersNavigation>)
            module.factory(definition = Di36DefinitionFactory(2, 5) as Definition<GuestUsersCountValidator>)
            module.factory(definition = Di36DefinitionFactory(2, 6) as Definition<UserFlowProvider>)
            module.factory(definition = Di36DefinitionFactory(2, 7) as Definition<PrimaryUserValidator>)
            module.factory(definition = Di36DefinitionFactory(2, 8) as Definition<PrimaryUserFlowProvider>)
            module.factory(definition = Di36DefinitionFactory(2, 9) as Definition<GuestUsersFlowProvider>)
            module.factory(definition = Di36DefinitionFactory(2, 10) as Definition<GuestUsersValidator>)
            module.factory(definition = Di36DefinitionFactory(2, 11) as Definition<GuestUserDetailProvider>)
            // `GarageStateHolder` and, further down, `ContextHolder` are `single` entries, so one
            // instance of each is shared by all lookups.
            module.single(definition = Di36DefinitionFactory(2, 12) as Definition<GarageStateHolder>)
            module.factory(definition = Di36DefinitionFactory(2, 13) as Definition<GuestUsersViewModel>)
            module.factory(definition = Di36DefinitionFactory(2, 14) as Definition<RouteListViewModel>)
            module.factory(definition = Di36DefinitionFactory(2, 15) as Definition<SessionViewModel>)
            module.factory(definition = Di36DefinitionFactory(2, 16) as Definition<LoadingViewModel>)
            module.factory(definition = Di36DefinitionFactory(2, 19) as Definition<NoOpAuthListener>)
            module.factory(definition = Di36DefinitionFactory(2, 20) as Definition<SessionProvider>)
            module.factory(definition = Di36DefinitionFactory(2, 21) as Definition<TripEventChannel>)
            // The `SessionHolder` single that follows is also bound to `SessionRef`. Lookups of
            // either type therefore receive the same object.
            module.single(definition = Di36DefinitionFactory(2, 22) as Definition<ContextHolder>)
            // The session's banner-event slot that definitions 23 to 25 share (their CarFeedbackState): one for the app.
            module.single { SessionHolder() } bind SessionRef::class
            module.factory(definition = Di36DefinitionFactory(2, 23) as Definition<EventEmitter>)
            module.factory(definition = Di36DefinitionFactory(2, 24) as Definition<CloseSessionAction>)
            module.factory(definition = Di36DefinitionFactory(2, 25) as Definition<StateGetter>)
            module.factory(definition = Di36DefinitionFactory(2, 26) as Definition<app.enrollment2.Battery>)
            // The service partner banner's store the car state view model stamps: the app's preferences (the banner's
            // SpinService) for the selected car (CoroutineDispatchers, as ConvertAndCollect reads them).
            module.factory { app.enrollment2.CarStatusRepository(get(), get()) }
            module.factory(definition = Di36DefinitionFactory(2, 27) as Definition<EnrollmentQrIntroAction>)
            module.factory(definition = Di36DefinitionFactory(2, 28) as Definition<ConvertAndCollect>)
            Unit
        }
        // The message of a failed network image download; the failure itself is logged beside it.
        11 -> "Unable to download the image."
        // The price of parking until the requested stop time.
        22 -> {
            // `Duration.parse` accepts ISO-8601 text such as `PT1H30M`, which gives 90 minutes, as
            // well as Kotlin's own format such as `1h 30m`. Text in neither format throws
            // `IllegalArgumentException`, so the whole mapping fails.
            val dto = p1 as ParkingPriceDto
            // Every `Money` value built here, including all three breakdown entries, uses the
            // DTO's single `priceCurrency`. When `providerInfo` is null, `noteRequired` is null
            // rather than false.
            EvraNexPrice(
                price = Money(dto.priceAmount.toBigDecimal(), dto.priceCurrency),
                stopTime = dto.stopTime,
                parkingDuration = Duration.parse(dto.parkingDuration),
                breakdown = dto.priceBreakdown?.let {
                    // Built only when the DTO has a breakdown; otherwise `breakdown` is null. The
                    // total is computed from the two VAT-inclusive fees, not read from the DTO.
                    // For example, a parking fee of 4 and a transaction fee of 1 give a total of 5
                    // in the same currency.
                    EvraNexPriceBreakdown(
                        parkingPrice = priceDetails(it.parkingPrice, dto.priceCurrency),
                        transactionPrice = priceDetails(it.transactionPrice, dto.priceCurrency),
                        total = Money(
                            (it.parkingPrice.feeIncludingVat + it.transactionPrice.feeIncludingVat).toBigDecimal(),
                            dto.priceCurrency,
                        ),
                    )
                },
                noteRequired = dto.providerInfo?.handwrittenNoteRequired,
                stopTimeAdjusted = dto.stopTimeAdjusted,
            )
        }
        // The invoice of an ended parking session: its amount, when the provider gives one.
        23 -> {
            // The result is null when the DTO has no `priceAmount`, so callers receive a nullable
            // `Money`.
            val dto = p1 as InvoiceDto
            dto.priceAmount?.let { Money(it.toBigDecimal(), dto.priceCurrency) }
        }
        // The test-drive form; a field of a kind the app does not know is left out.
        26 -> {
            // `p1` must be a `FormDefinitionDto`. Only `fields` can lose entries. Consents and
            // vehicles are copied one for one, in their original order.
            val dto = p1 as FormDefinitionDto
            FormDefinition(
                locale = dto.locale,
                fields = dto.fields.mapNotNull { field ->
                    val kind = FieldKind.values().firstOrNull { it.name == pascalCase(field.name) }
                    // A field is kept only when `pascalCase` of its name equals a `FieldKind`
                    // constant's name. The name is lowercased, split on underscores, and each part
                    // is capitalised. For example, `CONTACT_EMAIL` becomes `ContactEmail`, while
                    // `VehicleModel` becomes `Vehiclemodel` and matches only a constant spelled
                    // that way. When no constant matches, `mapNotNull` drops the field.
                    kind?.let {
                        // Kept fields stay in the DTO's order. A null `options` list stays null
                        // instead of becoming empty.
                        TestDriveField(
                            code = field.code,
                            fieldType = it,
                            mandatory = field.mandatory,
                            validation = field.validation,
                            options = field.options?.map { option -> FieldOption(option.code, option.name) },
                        )
                    }
                },
                consents = dto.consents.map { TestDriveConsent(it.code, it.text, it.required) },
                vehicles = dto.vehicles.map { TestDriveVehicle(it.code, it.model, it.renderUrl) },
            )
        }
        // The address of the vehicle's manual.
        else -> (p1 as ManualUrlDto).url
    }

    /**
     * Converts one breakdown entry's three amounts to `Money` in the given currency, and
     * `feeExcludingVat` becomes `feeNoVat`. Each value is copied as given; the VAT is not
     * recomputed from the two fees.
     */
    private fun priceDetails(dto: ParkingPriceDetailsDto, currency: String) = EvraNexParkingPriceDetails(
        feeIncludingVat = Money(dto.feeIncludingVat.toBigDecimal(), currency),
        feeNoVat = Money(dto.feeExcludingVat.toBigDecimal(), currency),
        vat = Money(dto.vat.toBigDecimal(), currency),
    )

    /** The backend's upper-case name (VEHICLE_MODEL) as the app's constant name (VehicleModel). */
    private fun pascalCase(name: String) =
        name.lowercase().split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
}
