/*
 * Uses one function object for many unrelated jobs, chosen by an integer: registering Koin
 * definitions into a module, mapping loyalty-program DTOs to domain models, reading small values
 * out of inputs, and driving navigation. Each call takes one untyped argument and casts it to the
 * type its branch expects. It returns either Unit or a computed value, so a caller must pair a
 * branch number with a matching argument or the cast throws ClassCastException. Module branches
 * hand construction to other numbered definition objects and only decide lifetime (factory or
 * single), qualifier and extra bound types. Branch 28 chains into branch 29 through a nested
 * instance to set up back-stack popping.
 */
package app.defaults.limits

import app.mapping2.OverviewPresenter
import app.mapping2.ListPresenter
import app.mapping2.DetailPresenter
import app.settings.actions.AccountStore
import navigation.actions.NavigateAction
import app.ui.launch.LaunchSequenceProvider
import app.annotation.AnnotationRepository
import api.services.DefinitionFactory
import apis.ApiDefinitions
import app.loader.Loader as BffComponent
import challenges.ChallengeMapper
import climate.ClimateDefinitions
import app.climate.ChargingLimitCollector
import app.climate.ChargingLimitSettingsAction
import app.climate.ChargingTimeSettingsAction
import app.climate.DataSource as ClimateDataSource
import app.climate.SettingsCollector
import app.climate.FieldSupplier as ClimateSource
import app.climate.JSupplier as ClimateSourceProvider
import app.climate.BSupplier as ClimateSourceTwo
import app.climate.ClimateTimersCollector
import app.climate.EmitCEvent
import app.climate.EmitSettingsEvent
import app.climate.EmitStateEvent
import app.climate.EventCollector
import app.climate.StatusForwarder
import app.climate.TimerSettingsAction
import app.vehicle3.VehiclePosition
import app.climate3.ClimatePlanListViewModel
import app.climate3.ClimatePlanViewModel
import app.climate3.PlanDetailViewModel
import app.climate3.ReminderViewModel
import consent3.ConsentHandler
import consent3.ConsentTracker
import consent3.LocalDataSource
import app.crypto.session.CarSessionStore
import app.crypto.session.CarSessionRepository as CipherSessionRepository
import app.crypto.session.CipherStep
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.DiscoverNewsApi
import cz.prinenix.api.bff.v1.FeedbackApi
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.NotificationApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.ReportApi
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff.v1.TripStatisticsApi
import cz.prinenix.api.bff.v1.UrlDto
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.VehicleAutomatizationApi
import cz.prinenix.api.bff.v1.VehicleHealthReportApi
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaApi
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import cz.prinenix.api.bff_dealers.v2.DealersApi
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_loyalty_program.v2.BadgesResponseDto
import cz.prinenix.api.bff_loyalty_program.v2.ChallengesDto
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.MemberEnrollmentResponseDto
import cz.prinenix.api.bff_loyalty_program.v2.MemberProfileDto
import cz.prinenix.api.bff_loyalty_program.v2.RewardsDto
import cz.prinenix.api.bff_loyalty_program.v2.TransactionsDto
import cz.prinenix.api.bff_manuals.v2.ManualsApi
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import cz.prinenix.api.bff_widgets.v2.WidgetsApi
import app.defaults.toggles.DefinitionFactory as DefinitionLambdas
import engine.Engine2
import map.overlay.GeoLocation
import handlers.Handler2
import org.koin.core.scope.Scope as SingleScope
import app.environment.EnvironmentHostProvider
import app.environment.MockApiKeyInterceptor
import java.lang.ref.WeakReference
import app.keystore.SecretKeyProvider as KeyStoreProvider
import kotlinx.serialization.json.JsonBuilder
import app.state5.Listener
import android.location.Location as GeoLocationSource
import rewards.AvailableReward
import rewards.Badge
import rewards.CategoryBadges
import rewards.Challenges
import rewards.DailyCheckInChallenge
import rewards.MemberEnrollment
import rewards.Profile
import rewards.RedeemedReward
import rewards.ReferralChallenge
import rewards.Rewards
import mapping.ActiveRewardMapper
import mapping.TransactionMapper
import androidx.navigation.NavController as Direction
import androidx.navigation.PopUpToBuilder as PopUpOptions
import okhttp3.OkHttpClient as BffRetrofitQualifier
import app.push.NotificationController
import app.push.NotificationDependencies
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.ext.getFullName
import androidx.navigation.NavOptionsBuilder
import app.data2.AesKeyGenerator
import app.data2.DataSources
import app.data2.PreferencesRepository
import app.store.PreferencesStore
import providers.ProviderLambdas
import zendavo.ReportApiProvider as ReportApiProviderImpl
import zendavo.ReportApiTarget
import app.climate.NSupplier
import retrofit2.Retrofit
import coil.ImageLoader
import coupon.DependencyProvider as DefaultServiceApi
import coupon.ServiceApiFactoryTarget as ServiceApi
import app.notifications.settings.NotificationSettingsViewModel
import timer.StartupTask
import callbacks.SuspendCallback
import app.data.store.FlowCollectorAdapter as SourceStoreHandler
import app.data.store.StoreStep
import app.notification2.SyncMarker
import app.notification2.ListRepository
import app.notification2.MeldeNorLoader
import app.channel.ChannelPipeline
import app.data2.LoyaltyViewModel
import app.vehicle.VehicleSecondaryState
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleFlowProvider
import app.flow.transform.VehicleSourceFactory
import app.flow.transform.VehicleSourceProvider
import app.flow.transform.VehicleStateProvider
import app.notification2.FlowBuilder as UpdateNotificationSettingsUseCase
import app.notification2.ScheduleUseCase as SettingRepository

/**
 * The branch value is fixed at construction and picks what invoke does, so one class can stand in
 * for many distinct lambdas. Instances are passed wherever a Koin Definition, a builder block or a
 * mapping function is expected, after an unchecked cast to that function type.
 */
class DiModuleLambda(val branch: Int) : (Any?) -> Any? {

    /**
     * Sets up navigation options so that the back stack is popped up to the overview route while
     * navigating. It returns Unit so its result fits the Any? signature of invoke.
     */
    private fun popUpToOverview(c: Any?): Any {
        val navigator = c as NavOptionsBuilder
        // A nested instance with branch 29 is used as the popUpTo block. 29 matches no explicit
        // case, lands in the else branch and sets inclusive to true, so the overview entry itself
        // is removed along with everything above it.
        navigator.popUpTo("/overview", DiModuleLambda(29) as PopUpOptions.() -> Unit)
        return Unit
    }

    /**
     * Any branch number without its own case, including 3 and every value above 28, falls through
     * to the final else branch and treats the argument as popUpTo options. Module branches change
     * the passed module and return Unit; mapping branches return the new value; branches 8 and 9
     * return an Int.
     */
    override fun invoke(c: Any?): Any? {
        return when (this.branch) {
        0 -> {
            // Factories build a fresh instance on every resolution, while single keeps one shared
            // instance for the life of the Koin container; the numbered definition objects do the
            // actual construction.
            val module = c as Module
            module.factory<OverviewPresenter>(definition = DefinitionLambdas(2, 1) as Definition<OverviewPresenter>)
            module.factory<DetailPresenter>(definition = DefinitionLambdas(2, 2) as Definition<DetailPresenter>)
            module.factory<ListPresenter>(definition = DefinitionLambdas(2, 3) as Definition<ListPresenter>)
            // Registered as a single, so every resolution of AnnotationRepository returns the same
            // instance, unlike the three presenter factories above.
            module.single<AnnotationRepository>(definition = ProviderLambdas(11) as Definition<AnnotationRepository>)
            Unit
        }
        1 -> {
            val module = c as Module
            // Consent types are factories, so two consumers resolving the same type never receive
            // the same instance.
            module.factory<ConsentHandler>(definition = DefinitionLambdas(2, 4) as Definition<ConsentHandler>)
            module.factory<LocalDataSource>(definition = DefinitionLambdas(2, 5) as Definition<LocalDataSource>)
            module.factory<ConsentTracker>(definition = DefinitionLambdas(2, 6) as Definition<ConsentTracker>)
            // The notification dependencies and the controller are singles, created on first
            // resolution and reused afterwards.
            module.single<NotificationDependencies>(definition = DefinitionLambdas(2, 7) as Definition<NotificationDependencies>)
            module.single<NotificationController>(definition = DefinitionLambdas(2, 8) as Definition<NotificationController>)
            // bind adds SyncMarker as a second type key for this same single, so resolving either
            // AccountStore or SyncMarker yields one shared instance.
            module.single<AccountStore>(definition = DefinitionLambdas(2, 9) as Definition<AccountStore>) bind SyncMarker::class
            // The push pipeline (token requests in, tokens out) and the worker that answers it.
            module.single<ChannelPipeline> { ChannelPipeline() } bind ListRepository::class
            // Its three constructor arguments are resolved by parameter type from the container
            // when the loader is first created. Each needs a matching definition, or resolution
            // fails at that moment rather than at module load.
            module.single<MeldeNorLoader> { MeldeNorLoader(get(), get(), get()) }
            Unit
        }
        2 -> {
            // Used as a Json configuration block. With ignoreUnknownKeys set, fields present in a
            // payload but absent from the target class are skipped instead of failing decoding
            // with a SerializationException.
            val lambda = c as JsonBuilder
            lambda.ignoreUnknownKeys = true
            Unit
        }
        4 -> {
            // Runs as a Koin definition body. The unqualified Retrofit from the scope creates a
            // proxy for the ServiceApi interface, which is then wrapped by the dependency
            // provider.
            val receiver = c as SingleScope
            DefaultServiceApi((receiver.get<Retrofit>(Retrofit::class)).create(ServiceApi::class.java))
        }
        5 -> {
            val module = c as Module
            module.factory<NotificationSettingsViewModel>(definition = ProviderLambdas(13) as Definition<NotificationSettingsViewModel>)
            // The settings view model's reader and updater of one setting, with their own dependencies.
            module.factory<SettingRepository> { SettingRepository(get()) }
            // The five constructor dependencies are resolved by type each time the use case is
            // requested, so a change to its constructor must keep this argument count in step.
            module.factory<UpdateNotificationSettingsUseCase> { UpdateNotificationSettingsUseCase(get(), get(), get(), get(), get()) }
            module.factory<LaunchSequenceProvider>(definition = DefinitionLambdas(2, 11) as Definition<LaunchSequenceProvider>)
            Unit
        }
        6 -> {
            // Only checks that the argument is a String, throwing ClassCastException otherwise,
            // and ignores its value, so the branch acts as a do-nothing callback.
            c as String
            Unit
        }
        7 -> {
            // Unwraps the URL DTO to its inner value.
            val it = c as UrlDto
            it.value
        }
        8 -> {
            // Returns the enum constant's declaration index, for example 0 for the first constant,
            // so reordering that enum's constants changes every result.
            val it = c as VehicleSecondaryState
            it.state.ordinal
        }
        9 -> {
            // Same as branch 8 but for the property field; together the two branches give two
            // integer keys for one state object.
            val it = c as VehicleSecondaryState
            it.property.ordinal
        }
        10 -> {
            // All five vehicle flow types are factories, so each consumer gets its own instance.
            val module = c as Module
            module.factory<VehicleStateProvider>(definition = DefinitionLambdas(2, 12) as Definition<VehicleStateProvider>)
            module.factory<VehicleSourceProvider>(definition = DefinitionLambdas(2, 13) as Definition<VehicleSourceProvider>)
            module.factory<VehicleFlowProvider>(definition = DefinitionLambdas(2, 14) as Definition<VehicleFlowProvider>)
            module.factory<VehicleSourceFactory>(definition = DefinitionLambdas(2, 15) as Definition<VehicleSourceFactory>)
            module.factory<VehicleFlowCombiner>(definition = DefinitionLambdas(2, 16) as Definition<VehicleFlowCombiner>)
            Unit
        }
        11 -> {
            // Maps each category and, inside it, each badge one to one, keeping list order. An
            // empty category list yields an empty list, and a category with no badges keeps an
            // empty badges list.
            val it = c as BadgesResponseDto
            it.categoryBadges.map { category ->
                CategoryBadges(
                    name = category.name,
                    weight = category.weight,
                    badges = category.badges.map { badge ->
                        Badge(badge.id, badge.name, badge.description, badge.image,
                        badge.collected, badge.weight, badge.collectedAt) }
                )
            }
        }
        12 -> {
            // Builds the domain profile from the member DTO. Two boolean fields gain an is prefix,
            // list fields are mapped element by element through the shared mappers, and the two
            // optional challenges stay null through the safe-call let when the DTO has none.
            val it = c as MemberProfileDto
            Profile(
                pointBalance = it.pointBalance,
                memberReferralCode = it.memberReferralCode,
                isDailyCheckInCollected = it.dailyCheckInCollected,
                inProgressChallenges = it.inProgressChallenges.map { challenge ->
                    ChallengeMapper.toChallenge(
                        challenge)
                },
                activeRewards = it.activeRewards.map { activeReward ->
                    ActiveRewardMapper.toActiveReward(
                        activeReward)
                },
                dailyCheckInChallenge = it.dailyCheckInChallenge?.let { challenge ->
                    DailyCheckInChallenge(challenge.challengeLength, challenge.streakLength)
                },
                referralChallenge = it.referralChallenge?.let { challenge ->
                    ReferralChallenge(
                        name = challenge.name,
                        description = challenge.description,
                        detailedDescription = challenge.detailedDescription,
                        points = challenge.points,
                        imageUrl = challenge.imageUrl,
                        totalActivities = challenge.totalActivities,
                        completedActivities = challenge.completedActivities
                    )
                },
                isEnrolledToLoyaltyBadges = it.enrolledToLoyaltyBadges,
                consentRequired = it.consentRequired,
            )
        }
        13 -> {
            // The enrollment result carries the same balance and referral code fields as the
            // profile plus the transaction history, each transaction converted by
            // TransactionMapper in order.
            val it = c as MemberEnrollmentResponseDto
            MemberEnrollment(
                pointBalance = it.pointBalance,
                memberReferralCode = it.memberReferralCode,
                transactions = it.transactions.map { transaction ->
                    TransactionMapper.toTransaction(
                        transaction)
                },
            )
        }
        14 -> {
            val it = c as TransactionsDto
            // Returns a plain list rather than a wrapper object, so callers receive the converted
            // transactions directly.
            it.transactions.map { transaction -> TransactionMapper.toTransaction(transaction) }
        }
        15 -> {
            // Uses the same daily check-in conversion as the profile branch: a null check-in
            // challenge stays null, and otherwise only its challenge and streak lengths are
            // copied.
            val it = c as ChallengesDto
            Challenges(
                accountPointBalance = it.accountPointBalance,
                dailyCheckInCollected = it.dailyCheckInCollected,
                challenges = it.challenges.map { challenge ->
                    ChallengeMapper.toChallenge(
                        challenge)
                },
                dailyCheckInChallenge = it.dailyCheckInChallenge?.let { challenge ->
                    DailyCheckInChallenge(challenge.challengeLength, challenge.streakLength)
                },
            )
        }
        16 -> {
            // Available and redeemed rewards are built inline here, copying only the named fields,
            // while active rewards go through ActiveRewardMapper as in the profile branch.
            val it = c as RewardsDto
            Rewards(
                accountPointBalance = it.accountPointBalance,
                availableRewards = it.availableRewards.map { reward ->
                    AvailableReward(
                        id = reward.id,
                        name = reward.name,
                        description = reward.description,
                        detailedDescription = reward.detailedDescription,
                        pointsRequired = reward.pointsRequired,
                        imageUrls = reward.imageUrls,
                    )
                },
                activeRewards = it.activeRewards.map { activeReward ->
                    ActiveRewardMapper.toActiveReward(
                        activeReward)
                },
                redeemedRewards = it.redeemedRewards.map { redeemedReward ->
                    RedeemedReward(
                        id = redeemedReward.id,
                        name = redeemedReward.name,
                        imageUrls = redeemedReward.imageUrls,
                    )
                },
            )
        }
        17 -> {
            // Every API entry is registered under the same Loader type, so only the qualifier
            // tells them apart. Koin keys definitions by type and qualifier, which means each name
            // here must stay unique.
            val module = c as Module
            // Qualifiers are the class's full name followed by its tag; untagged entries get the literal "null".
            module.factory<BffComponent>(named(AirConditioningApi::class.getFullName() + "null"), ApiDefinitions(18) as Definition<BffComponent>)
            module.factory<BffComponent>(named(AuthenticationApi::class.getFullName() + "null"), ApiDefinitions(29) as Definition<BffComponent>)
            module.factory<BffComponent>(named(GarriVia::class.getFullName() + "null"), DefinitionFactory(4) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ConsentsApi::class.getFullName() + "null"), DefinitionFactory(5) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ZalviTiaApi::class.getFullName() + "null"), DefinitionFactory(6) as Definition<BffComponent>)
            module.factory<BffComponent>(named(DiscoverNewsApi::class.getFullName() + "null"), DefinitionFactory(7) as Definition<BffComponent>)
            module.factory<BffComponent>(named(DealersApi::class.getFullName() + "null"), DefinitionFactory(8) as Definition<BffComponent>)
            module.factory<BffComponent>(named(FeedbackApi::class.getFullName() + "null"), DefinitionFactory(9) as Definition<BffComponent>)
            module.factory<BffComponent>(named(GarageApi::class.getFullName() + "null"), DefinitionFactory(10) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ManualsApi::class.getFullName() + "null"), ApiDefinitions(8) as Definition<BffComponent>)
            module.factory<BffComponent>(named(MapsApi::class.getFullName() + "null"), ApiDefinitions(9) as Definition<BffComponent>)
            // Three MapsApi classes share a simple name, and using the full name keeps the v1,
            // bff_maps v2 and bff_maps v3 qualifiers distinct.
            module.factory<BffComponent>(named(cz.prinenix.api.bff_maps.v2.MapsApi::class.getFullName() + "null"), ApiDefinitions(10) as Definition<BffComponent>)
            module.factory<BffComponent>(named(cz.prinenix.api.bff_maps.v3.MapsApi::class.getFullName() + "null"), ApiDefinitions(11) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ParkingApi::class.getFullName() + "null"), ApiDefinitions(12) as Definition<BffComponent>)
            module.factory<BffComponent>(named(UserApi::class.getFullName() + "null"), ApiDefinitions(13) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleInformationApi::class.getFullName() + "null"), ApiDefinitions(14) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleStatusApi::class.getFullName() + "null"), ApiDefinitions(15) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleAccessApi::class.getFullName() + "null"), ApiDefinitions(16) as Definition<BffComponent>)
            module.factory<BffComponent>(named(NotificationApi::class.getFullName() + "null"), ApiDefinitions(17) as Definition<BffComponent>)
            module.factory<BffComponent>(named(NotificationSubscriptionApi::class.getFullName() + "null"), ApiDefinitions(19) as Definition<BffComponent>)
            module.factory<BffComponent>(named(SpinApi::class.getFullName() + "null"), ApiDefinitions(20) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleServicesBackupApi::class.getFullName() + "null"), ApiDefinitions(21) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleAutomatizationApi::class.getFullName() + "null"), ApiDefinitions(22) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleWakeUpApi::class.getFullName() + "null"), ApiDefinitions(23) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ShopApi::class.getFullName() + "null"), ApiDefinitions(24) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleHealthReportApi::class.getFullName() + "null"), ApiDefinitions(25) as Definition<BffComponent>)
            module.factory<BffComponent>(named(VehicleMaintenanceApi::class.getFullName() + "null"), ApiDefinitions(26) as Definition<BffComponent>)
            module.factory<BffComponent>(named(ReportApi::class.getFullName() + "null"), ApiDefinitions(27) as Definition<BffComponent>)
            module.factory<BffComponent>(named(TripStatisticsApi::class.getFullName() + "null"), ApiDefinitions(28) as Definition<BffComponent>)
            // LoyaltyProgramApi, FuelingApi, WidgetsApi and TestDriveApi use DefinitionFactory 0
            // to 3. Indexes 4 to 10 serve earlier entries and 11 to 16 the client singles below,
            // so a new entry needs an index not already taken.
            module.factory<BffComponent>(named(LoyaltyProgramApi::class.getFullName() + "null"), DefinitionFactory(0) as Definition<BffComponent>)
            module.factory<BffComponent>(named(FuelingApi::class.getFullName() + "null"), DefinitionFactory(1) as Definition<BffComponent>)
            module.factory<BffComponent>(named(WidgetsApi::class.getFullName() + "null"), DefinitionFactory(2) as Definition<BffComponent>)
            module.factory<BffComponent>(named(TestDriveApi::class.getFullName() + "null"), DefinitionFactory(3) as Definition<BffComponent>)
            // The environment host provider and the mock API key interceptor are factories,
            // rebuilt on every resolution.
            module.factory<EnvironmentHostProvider>(definition = DefinitionLambdas(2, 18) as Definition<EnvironmentHostProvider>)
            module.factory<MockApiKeyInterceptor>(definition = DefinitionLambdas(2, 19) as Definition<MockApiKeyInterceptor>)
            // Three Retrofit-tagged and three OkHttpClient-tagged singles cover the same three
            // variants: no auth, auth, and auth without logging. Each is built once and shared.
            module.single<BffComponent>(named(Retrofit::class.getFullName() + "[bff-api-no-auth]"), definition = DefinitionFactory(11) as Definition<BffComponent>)
            module.single<BffComponent>(named(Retrofit::class.getFullName() + "[bff-api-auth]"), definition = DefinitionFactory(12) as Definition<BffComponent>)
            module.single<BffComponent>(named(Retrofit::class.getFullName() + "[bff-api-auth-no-logging]"), definition = DefinitionFactory(13) as Definition<BffComponent>)
            module.single<BffComponent>(named(BffRetrofitQualifier::class.getFullName() + "[bff-api-no-auth]"), definition = DefinitionFactory(14) as Definition<BffComponent>)
            module.single<BffComponent>(named(BffRetrofitQualifier::class.getFullName() + "[bff-api-auth]"), definition = DefinitionFactory(15) as Definition<BffComponent>)
            module.single<BffComponent>(named(BffRetrofitQualifier::class.getFullName() + "[bff-api-auth-no-logging]"), definition = DefinitionFactory(16) as Definition<BffComponent>)
            // A client and an image loader share the name bff-api-auth-no-ssl-pinning without
            // clashing, because their registered types differ.
            module.single<BffRetrofitQualifier>(named("bff-api-auth-no-ssl-pinning"), definition = ProviderLambdas(14) as Definition<BffRetrofitQualifier>)
            module.single<ImageLoader>(named("bff-api-auth-no-ssl-pinning"), definition = ProviderLambdas(15) as Definition<ImageLoader>)
            Unit
        }
        18 -> {
            val module = c as Module
            // The secret key provider is a single that can also be resolved as CipherStep, so both
            // lookups share one instance.
            module.single<KeyStoreProvider>(definition = DefinitionLambdas(2, 25) as Definition<KeyStoreProvider>) bind CipherStep::class
            module.factory<LoyaltyViewModel>(definition = DefinitionLambdas(2, 20) as Definition<LoyaltyViewModel>)
            module.factory<CipherSessionRepository>(definition = DefinitionLambdas(2, 21) as Definition<CipherSessionRepository>)
            module.factory<CarSessionStore>(definition = DefinitionLambdas(2, 22) as Definition<CarSessionStore>)
            module.factory<AesKeyGenerator>(definition = DefinitionLambdas(2, 23) as Definition<AesKeyGenerator>)
            module.factory<DataSources>(definition = DefinitionLambdas(2, 24) as Definition<DataSources>)
            // The preferences store is a single, so all consumers work with the same instance.
            module.single<PreferencesStore>(definition = ProviderLambdas(16) as Definition<PreferencesStore>)
            Unit
        }
        19 -> {
            c as String
            Unit
        }
        20 -> {
            // Copies only latitude and longitude from the Android location; accuracy, altitude,
            // time and its other fields are not carried over.
            val it = c as GeoLocationSource
            GeoLocation(latitude = it.latitude, longitude = it.longitude)
        }
        21 -> {
            val module = c as Module
            // The climate view models, suppliers, actions and collectors are all factories; a few
            // of their definitions come from the toggles definition factory rather than
            // ClimateDefinitions.
            module.factory<ClimatePlanListViewModel>(definition = ClimateDefinitions(2, 13) as Definition<ClimatePlanListViewModel>)
            module.factory<PlanDetailViewModel>(definition = ClimateDefinitions(2, 14) as Definition<PlanDetailViewModel>)
            module.factory<ClimatePlanViewModel>(definition = ClimateDefinitions(2, 15) as Definition<ClimatePlanViewModel>)
            module.factory<ReminderViewModel>(definition = ClimateDefinitions(2, 16) as Definition<ReminderViewModel>)
            module.factory<ClimateSourceProvider>(definition = ClimateDefinitions(2, 3) as Definition<ClimateSourceProvider>)
            module.factory<ClimateSource>(definition = ClimateDefinitions(2, 4) as Definition<ClimateSource>)
            module.factory<ClimateSourceTwo>(definition = ClimateDefinitions(2, 5) as Definition<ClimateSourceTwo>)
            module.factory<ChargingLimitSettingsAction>(definition = ClimateDefinitions(2, 6) as Definition<ChargingLimitSettingsAction>)
            module.factory<ChargingTimeSettingsAction>(definition = ClimateDefinitions(2, 7) as Definition<ChargingTimeSettingsAction>)
            module.factory<TimerSettingsAction>(definition = ClimateDefinitions(2, 8) as Definition<TimerSettingsAction>)
            module.factory<ClimateTimersCollector>(definition = ClimateDefinitions(2, 9) as Definition<ClimateTimersCollector>)
            module.factory<EmitSettingsEvent>(definition = ClimateDefinitions(2, 10) as Definition<EmitSettingsEvent>)
            module.factory<EmitStateEvent>(definition = ClimateDefinitions(2, 11) as Definition<EmitStateEvent>)
            module.factory<EmitCEvent>(definition = DefinitionLambdas(2, 27) as Definition<EmitCEvent>)
            module.factory<NSupplier>(definition = DefinitionLambdas(2, 28) as Definition<NSupplier>)
            module.factory<ChargingLimitCollector>(definition = DefinitionLambdas(2, 29) as Definition<ChargingLimitCollector>)
            module.factory<SettingsCollector>(definition = ClimateDefinitions(2, 0) as Definition<SettingsCollector>)
            module.factory<EventCollector>(definition = ClimateDefinitions(2, 1) as Definition<EventCollector>)
            module.factory<StatusForwarder>(definition = ClimateDefinitions(2, 2) as Definition<StatusForwarder>)
            // The startup task is the only single here and is bound to two more types, so
            // resolving StartupTask, SuspendCallback or the climate data source returns the same
            // instance.
            module.single<StartupTask>(definition = ClimateDefinitions(2, 12) as Definition<StartupTask>) binds arrayOf( SuspendCallback::class, ClimateDataSource::class)
            Unit
        }
        22 -> {
            val module = c as Module
            module.factory<Handler2>(definition = ClimateDefinitions(2, 17) as Definition<Handler2>)
            module.factory<SourceStoreHandler>(definition = ClimateDefinitions(2, 18) as Definition<SourceStoreHandler>)
            // Engine2 is shared and can also be resolved as StoreStep, while the two handlers
            // above are factories.
            module.single<Engine2>(definition = ClimateDefinitions(2, 19) as Definition<Engine2>) bind StoreStep::class
            Unit
        }
        23 -> {
            // Dereferences a weak reference. The result is null once the referent has been
            // collected or cleared, and the cast throws if the referent is present but not a
            // Listener.
            val it = c as WeakReference<*>
            it.get() as Listener?
        }
        24 -> {
            // Identical in behaviour to branch 23.
            val it = c as WeakReference<*>
            it.get() as Listener?
        }
        25 -> {
            // Like branch 4, builds a Retrofit proxy, here for the report API target interface,
            // and wraps it in the report provider.
            val receiver = c as SingleScope
            ReportApiProviderImpl((receiver.get<Retrofit>(Retrofit::class)).create(ReportApiTarget::class.java))
        }
        26 -> {
            // Navigates by route string on the given NavController. The route must match a
            // destination in its graph, or navigate throws IllegalArgumentException.
            val navigator = c as Direction
            navigator.navigate("/pdfDownload?id=")
            Unit
        }
        27 -> {
            // Same route navigation as branch 26, to the view_plans route.
            val navigator = c as Direction
            navigator.navigate("/view_plans")
            Unit
        }
        // Delegates to the helper, which keeps the pop-up-to setup together with its nested branch
        // 29 block.
        28 -> popUpToOverview(c)
        else -> {
            // Reached for branch 29 from popUpToOverview, and also for any other number without
            // its own case; the argument must then be popUpTo options or the cast throws.
            val lambda = c as PopUpOptions
            lambda.inclusive = true
            Unit
        }
        }
    }
}
