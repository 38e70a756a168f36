package app.di.modules4

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.screens2.toChargingTime
import cz.prinenix.api.bff.v1.AirConditioningTargetTemperatureDto
import cz.prinenix.api.bff.v1.DepartureTimersDto
import cz.prinenix.api.bff.v1.TodoListDto
import cz.prinenix.api.bff.v1.UserDto
import app.config3.DefinitionFactory2 as FeatureDefinitions
import app.config3.DefinitionFactory as ScreenDefinitions
import departure.DeparturePlan
import departure.DepartureTimer
import app.charging.ui2.DepartureTimersViewModel
import app.registry.ServiceLocator
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Locale
import app.ui10.toTodoDetailUrlResId
import logging.Logger
import app.measure.Percentage
import app.measure.ClimateStatus as Temperature
import app.measure.TemperatureUnit
import app.messages.MessageFormatter as LogMessages
import org.koin.core.definition.Definition
import app.di15.DefinitionFactory
import app.di18.DefinitionFactory2
import app.account.MainViewModel
import app.account.RewardsSectionViewModel
import org.koin.core.module.Module
import app.registry.ScopeResolver
import retrofit2.Retrofit
import app.loyalty.DetailViewModel
import app.loyalty.ListViewModel
import app.charging4.ScheduleViewModel
import app.charging4.ChargeLimitViewModel
import app.charging4.ChargingSessionViewModel
import app.charging4.ChargingStationViewModel
import app.charging4.ChargingViewModel2
import app.charging4.ChargingViewModel3
import app.charging4.ChargingViewModel4
import app.loyalty.SearchViewModel
import app.loyalty.ui.SummaryViewModel
import app.timer2.RepeatMode
import app.timer2.Timer2 as Timer
import app.timer2.TimerId
import app.todo.Todo
import app.loyalty.SearchUseCase
import app.user.PostalAddress as BillingAddress
import account.ContactChannel
import app.userprofile.User
import app.user.Capability as UserCapability
import app.di12.ModuleDefinitions
import app.di.definitions3.ModuleDefinition as Definitions3ModuleDefinition
import app.loyalty.BookmarkViewModel2
import app.loyalty.ErrorPublisher
import app.loyalty.ImportUseCase
import app.loyalty.ItemLookup
import app.loyalty.OfflineUseCase
import app.loyalty.RewardLookup
import app.loyalty.SyncUseCase
import app.net.request.UrlRequestInvoker
import app.di.definitions4.ModuleDefinition as Definitions4ModuleDefinition
import app.resources.StringResource
import app.genx.mapping.GetUnitPreference
import charging.ChargingProfilesDetailAction
import app.deeplink.ValueUpdateHandler
import app.di28.DefinitionDispatcher
import app.flow6.DealerLookup
import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.UserApi
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.account.BadgeFilterViewModel
import app.action3.ListenerInvoker
import app.cache2.ValidityTracker
import app.loyalty.MessageViewModel
import app.loyalty.ProfileRepository
import app.loyalty.TokenRepository
import app.session3.ConnectionController
import app.session3.SessionConfig
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import org.koin.dsl.bind
import place.UserPreferencesQuery

/*
 * ModuleLambda.kt without its kinds 20 and 21 (left out of the build: their classes exist nowhere and no caller builds
 * them); every other kind is the same as there.
 */
// Several small lambdas in one class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
class ModuleLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Registers the feature screens, use cases and repositories on the given Koin module.
     * Factories give a new instance on every lookup. Singles give one shared instance per Koin
     * container.
     */
    private fun registerFeatureModule(p1: Any?): Any? {
        val module = p1 as Module
        module.factory(definition = ScreenDefinitions(3) as Definition<DetailViewModel>)
        module.factory(definition = ScreenDefinitions(14) as Definition<ListViewModel>)
        module.factory(definition = DefinitionFactory(2, 11) as Definition<SummaryViewModel>)
        module.factory(definition = ScreenDefinitions(7) as Definition<SearchViewModel>)
        module.factory(definition = DefinitionFactory2(2, 9) as Definition<ScheduleViewModel>)
        // The charging screens' view models (di18 arms 29, 5, 7, 8, 10, 15).
        module.factory(definition = DefinitionFactory2(2, 29) as Definition<ChargingViewModel2>)
        module.factory(definition = DefinitionFactory2(2, 5) as Definition<ChargingViewModel4>)
        module.factory(definition = DefinitionFactory2(2, 7) as Definition<ChargeLimitViewModel>)
        module.factory(definition = DefinitionFactory2(2, 8) as Definition<ChargingSessionViewModel>)
        module.factory(definition = DefinitionFactory2(2, 10) as Definition<ChargingViewModel3>)
        module.factory(definition = DefinitionFactory2(2, 15) as Definition<ChargingStationViewModel>)
        // The battery charging screen's view model (BatteryCharging's koinViewModel, imported there as ChargingSessionViewModel).
        module.factory { app.charging4.ChargeLimitViewModel2(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // Their dependencies that no loaded module registered (definitions4 arms 2, 20, 27; di15 arm 15).
        module.single(definition = Definitions4ModuleDefinition(2, 2) as Definition<StringResource>)
        module.factory(definition = Definitions4ModuleDefinition(2, 20) as Definition<GetUnitPreference>)
        module.factory(definition = Definitions4ModuleDefinition(2, 27) as Definition<ChargingProfilesDetailAction>)
        module.factory(definition = DefinitionFactory(2, 15) as Definition<ValueUpdateHandler>)
        // The preferences use cases' backend side (definitions4 arms 18 and 24 resolve it by its type).
        module.factory {
            UserPreferencesQuery(get<ApiRequester>(), get<Loader>(named(UserApi::class.getFullName() + "null")))
        }
        // di28 arm 7: its siblings' module (di35 ModuleRegistrar kind 19) is not loaded at start.
        module.factory(definition = DefinitionDispatcher(2, 7) as Definition<DealerLookup>)
        module.factory(definition = FeatureDefinitions(17) as Definition<SearchUseCase>)
        module.factory(definition = FeatureDefinitions(28) as Definition<MainViewModel>)
        module.factory(definition = FeatureDefinitions(29) as Definition<RewardsSectionViewModel>)
        // MainViewModel's (arm 28) dependencies.
        module.factory(definition = ScreenDefinitions(2) as Definition<BookmarkViewModel2>)
        module.factory(definition = ScreenDefinitions(4) as Definition<RewardLookup>)
        module.factory(definition = ScreenDefinitions(5) as Definition<ItemLookup>)
        module.factory(definition = FeatureDefinitions(18) as Definition<SyncUseCase>)
        module.factory(definition = FeatureDefinitions(19) as Definition<ImportUseCase>)
        module.factory(definition = FeatureDefinitions(20) as Definition<OfflineUseCase>)
        module.factory(definition = Definitions3ModuleDefinition(25) as Definition<ErrorPublisher>)
        module.factory(definition = DefinitionFactory2(2, 24) as Definition<UrlRequestInvoker>)
        // The rewards' transactions screen (RewardsScreens' koinViewModel<BadgeFilterViewModel>) and its loyalty
        // sources: the programme's session (the request helper and the loyalty API's loader), the session's
        // transactions store (one per app, its state kept between screens), its loader and the transactions source.
        module.factory { SessionConfig(get<ApiRequester>(), get<Loader>(named(LoyaltyProgramApi::class.getFullName() + "null"))) }
        module.single { ConnectionController(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)) } bind TokenRepository::class
        module.factory(definition = ScreenDefinitions(18) as Definition<ProfileRepository>)
        module.factory(definition = ScreenDefinitions(27) as Definition<MessageViewModel>)
        module.factory {
            BadgeFilterViewModel(get<ListenerInvoker>(), get<MessageViewModel>(), get<ProfileRepository>(), get<StringResource>())
        }
        return Unit
    }

    private fun mapTodos(todoList: Any?): Any? {
        val responseDto = todoList as TodoListDto
        return responseDto.todos.map { dto ->
            Todo(
                todoTitleResLookup[dto.titleKey] ?: 2131886635,
                todoBodyResLookup[dto.bodyKey] ?: 2131886635,
                dto.urlKeys?.map { it.toTodoDetailUrlResId() },
            )
        }
    }

    /**
     * Dispatches on kind, and each branch casts p1 to the one type it expects. A wrong argument
     * type fails with ClassCastException. Every kind not listed, including 29 and above, falls
     * into the else branch and registers the departure timer definitions.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = p1 as NavController
                navigator.navigate("/billing_address")
                return Unit
            }

            1 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Pops back to the tariff confirmation route, including that route, through kind
                // 6. Kinds 2 and 4 do the same through kinds 9 and 7, with identical behaviour.
                navOptions.popUpTo("/tariff_confirmation", ModuleLambda(6) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            2 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo("/tariff_confirmation", ModuleLambda(9) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            3 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Pops back to the payment route, including it, through kind 8.
                navOptions.popUpTo("/payment", ModuleLambda(8) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            4 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo("/tariff_confirmation", ModuleLambda(7) as PopUpToBuilder.() -> Unit)
                return Unit
            }

            // Shared popUpTo body for kinds 5 to 9, 17 and 18. Setting inclusive also removes the
            // popUpTo destination itself from the back stack, not just the screens above it.
            5, 6, 7, 8, 9, 17, 18 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }

            10 -> {
                val navigator = p1 as NavController
                // Kinds 10 and 14 both navigate to the payment edit route.
                navigator.navigate("/payment/edit")
                return Unit
            }

            11 -> {
                val navigator = p1 as NavController
                navigator.navigate("/billing_address/edit")
                return Unit
            }

            12 -> {
                val navigator = p1 as NavController
                navigator.navigate("/card_delivery_address/edit")
                return Unit
            }

            13 -> {
                val navigator = p1 as NavController
                navigator.navigate("/tariff_upgrade_or_follow_flow")
                return Unit
            }

            14 -> {
                val navigator = p1 as NavController
                navigator.navigate("/payment/edit")
                return Unit
            }

            15 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Pops back to the follow-up confirmation route, including it, through kind 18.
                navOptions.popUpTo(
                    "/tariff_upgrade_follow_up_confirmation",
                    ModuleLambda(18) as PopUpToBuilder.() -> Unit,
                )
                return Unit
            }

            16 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Pops back to the follow-up selection route, including it, through kind 17.
                navOptions.popUpTo(
                    "/tariff_upgrade_follow_up_selection",
                    ModuleLambda(17) as PopUpToBuilder.() -> Unit,
                )
                return Unit
            }

            19 -> {
                val navigator = p1 as NavController
                navigator.navigate("/tariff_upgrade_follow_up_confirmation")
                return Unit
            }

            // Kinds 20 (the SDK's market configuration source over a Retrofit MarketApi) and 21 (an Option's value) are
            // built by no caller, and MarketConfigurationSource, MarketApi and Option exist nowhere (ModuleLambda.kt).
            20, 21 -> throw IllegalStateException("ModuleLambda arm $kind left out")

            22 -> {
                val day = p1 as DayOfWeek
                // This returns the enum constant name, such as "MONDAY", so renaming constants
                // changes the string.
                return day.name
            }

            23 -> {
                val dto = p1 as DepartureTimersDto
                val targetTemperature = dto.targetTemperature
                // The unit reported by the car decides which field is read. If unitInCar is
                // CELSIUS but celsius is null, the result is null even when fahrenheit is present,
                // and the same holds the other way round.
                val temperature = if (targetTemperature != null) {
                    when (targetTemperature.unitInCar) {
                        AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS ->
                            targetTemperature.celsius?.let {
                                Temperature(it.toDouble(), TemperatureUnit.Celsius)
                            }

                        AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT ->
                            targetTemperature.fahrenheit?.let {
                                Temperature(it.toDouble(), TemperatureUnit.Fahrenheit)
                            }
                    }
                } else {
                    null
                }
                // A missing minimum state of charge stays null. A present value is converted to
                // Int before wrapping in Percentage.
                val minimumBatteryStateOfCharge = dto.minimumBatteryStateOfChargeInPercent?.let {
                    Percentage(it.toInt())
                }
                // The index is the timer's position in the response list and is passed to
                // DepartureTimer as-is. A missing timers list stays null rather than becoming
                // empty.
                val timers = dto.timers?.mapIndexed { index, timerDto ->
                    val enabled = timerDto.enabled ?: false
                    val charging = timerDto.charging ?: false
                    val climatisation = timerDto.climatisation ?: false
                    val targetBatteryStateOfCharge = timerDto.targetBatteryStateOfChargeInPercent?.let {
                        Percentage(it.toInt())
                    }
                    // A missing preferred charging times list stays null. Each present entry goes
                    // through ChargingTimeMappers.toChargingTime.
                    val preferredChargingTimes = timerDto.preferredChargingTimes?.map {
                        it.toChargingTime()
                    }
                    val id = timerDto.id
                    // LocalTime.parse expects ISO local time such as "07:30" or "07:30:15". Any
                    // other format throws DateTimeParseException and aborts the whole mapping.
                    val time = LocalTime.parse(timerDto.time)
                    // Only "ONE_OFF" and "RECURRING" are accepted. Any other type throws
                    // IllegalStateException, so one bad timer aborts mapping of the entire
                    // DeparturePlan instead of skipping that timer.
                    val mode = when (timerDto.type) {
                        "ONE_OFF" -> RepeatMode.Once
                        "RECURRING" -> RepeatMode.Recurring
                        else -> error("unknown type")
                    }
                    val recurringOn = timerDto.recurringOn ?: emptyList()
                    // The one-off day and the recurring days are merged into one list, with a null
                    // one-off day dropped. toSet() removes duplicates, so a one-off MONDAY plus
                    // recurring [MONDAY] gives {MONDAY}. DayOfWeek.valueOf needs the exact
                    // upper-case enum name and throws IllegalArgumentException otherwise, which
                    // fails the whole plan.
                    val days = listOfNotNull(timerDto.oneOffDay, *recurringOn.toTypedArray())
                        .map { DayOfWeek.valueOf(it) }
                        .toSet()
                    // The second Timer argument is always true here. The per-timer enabled flag
                    // from the response is carried separately on DepartureTimer.
                    val timer = Timer(id, true, time, mode, days)
                    DepartureTimer(
                        index,
                        enabled,
                        charging,
                        climatisation,
                        targetBatteryStateOfCharge,
                        preferredChargingTimes,
                        timer,
                    )
                }
                // A missing first-occurring timer id yields null. A present one is converted to
                // Long for TimerId.
                val firstOccurringTimerId = dto.firstOccurringTimerId?.let { TimerId(it.toLong()) }
                return DeparturePlan(
                    temperature,
                    minimumBatteryStateOfCharge,
                    timers,
                    firstOccurringTimerId,
                    dto.carCapturedTimestamp,
                )
            }

            24 -> return registerFeatureModule(p1)

            25 -> return mapTodos(p1)

            26 -> {
                val dto = p1 as UserDto
                val id = dto.id
                val email = dto.email
                val firstName = dto.firstName
                val lastName = dto.lastName
                val nickname = dto.nickname
                val country = dto.country
                val countryCode = if (country != null) {
                    // The country must be exactly two characters or require throws
                    // IllegalArgumentException, failing the whole User mapping. Only the length is
                    // checked, not the letters. Locale.ROOT keeps the result independent of the
                    // device locale, so "cz" becomes "CZ" everywhere.
                    require(country.length == 2) { "Iso code doesn't match ISO 3166-1 Alpha-2" }
                    country.uppercase(Locale.ROOT)
                } else {
                    null
                }
                val preferredLanguage = dto.preferredLanguage
                val languageCode = if (preferredLanguage != null) {
                    // Same rule for the language: exactly two characters or
                    // IllegalArgumentException. It is lower-cased with Locale.ROOT, so "EN"
                    // becomes "en".
                    require(preferredLanguage.length == 2) { "Iso code doesn't match ISO 639-1 code" }
                    preferredLanguage.lowercase(Locale.ROOT)
                } else {
                    null
                }
                val dateOfBirth = dto.dateOfBirth
                val phone = dto.phone
                val billingAddress = dto.billingAddress?.let {
                    BillingAddress(it.country, it.city, it.street, it.houseNumber, it.zipCode)
                }
                val preferredContactChannel = dto.preferredContactChannel
                val contactChannel = if (preferredContactChannel != null) {
                    // The remote name must equal a ContactChannel remoteName exactly, including
                    // case. An unknown value is logged at level 4 and mapped to null, and the rest
                    // of the User still maps.
                    ContactChannel.values().firstOrNull { it.name.uppercase() == preferredContactChannel }
                        ?: run {
                            Logger.log(
                                "*MS:" + ContactChannel::class.java.simpleName,
                                4,
                                LogMessages.format(
                                    "ContactChannel for remote name " + preferredContactChannel + " not founded",
                                ),
                            )
                            null
                        }
                } else {
                    null
                }
                val profilePictureUrl = dto.profilePictureUrl
                // Capability ids that are not in this list are dropped silently, so new server
                // capabilities never fail the mapping.
                val capabilities = dto.capabilities.mapNotNull { capability ->
                    when (capability.id) {
                        "TEST_DRIVE" -> UserCapability.TestDrive
                        "SPIN_MANAGEMENT" -> UserCapability.SpinManagement
                        "THIRD_PARTY_OFFERS" -> UserCapability.ThirdPartyOffers
                        "MARKETING_CONSENT" -> UserCapability.MarketingConsent
                        "PRODUCT_BOARD" -> UserCapability.ProductBoard
                        else -> null
                    }
                }
                return User(
                    id,
                    email,
                    firstName,
                    lastName,
                    nickname,
                    countryCode,
                    languageCode,
                    dateOfBirth,
                    phone,
                    billingAddress,
                    contactChannel,
                    profilePictureUrl,
                    capabilities,
                )
            }

            27 -> {
                val capability = p1 as UserCapability
                // This returns the enum constant name, which changes if a constant is renamed.
                return capability.name
            }

            28 -> {
                // Registers the controls screens, use cases, cache and repository on the given
                // module.
                val module = p1 as Module
                return Unit
            }

            else -> {
                // Registers the departure timer screens, use cases, repository and cache. This
                // runs for every kind not matched above.
                val module = p1 as Module
                module.factory(definition = ModuleDefinitions(2, 18) as Definition<DepartureTimersViewModel>)
                return Unit
            }
        }
    }

    // String resource ids for todo title keys.
    private val todoTitleResLookup: Map<String, Int> = mapOf(
        "todo_detail_accessories_title_cz" to 2131889839,
        "todo_detail_accessories_title_es" to 2131889840,
        "todo_detail_addcare_title_ch" to 2131889863,
        "todo_detail_addcare_title_cz" to 2131889864,
        "todo_detail_addcare_title_de" to 2131889865,
        "todo_detail_addcare_title_es" to 2131889866,
        "todo_detail_addcare_title_fr" to 2131889867,
        "todo_detail_addcare_title_gb" to 2131889868,
        "todo_detail_addcare_title_general" to 2131889869,
        "todo_detail_addcare_title_lu" to 2131889870,
        "todo_detail_addcare_title_sk" to 2131889871,
        "todo_detail_addcare_title_sl" to 2131889872,
        "todo_detail_carexchange_title_ie" to 2131889884,
        "todo_detail_clubskoda_title_fr" to 2131889887,
        "todo_detail_connectivity_title_at" to 2131889921,
        "todo_detail_connectivity_title_ch" to 2131889922,
        "todo_detail_connectivity_title_cz" to 2131889923,
        "todo_detail_connectivity_title_de" to 2131889924,
        "todo_detail_connectivity_title_es" to 2131889925,
        "todo_detail_connectivity_title_fi" to 2131889926,
        "todo_detail_connectivity_title_fr" to 2131889927,
        "todo_detail_connectivity_title_gb" to 2131889928,
        "todo_detail_connectivity_title_general" to 2131889929,
        "todo_detail_connectivity_title_ie" to 2131889930,
        "todo_detail_connectivity_title_is" to 2131889931,
        "todo_detail_connectivity_title_lu" to 2131889932,
        "todo_detail_connectivity_title_pt" to 2131889933,
        "todo_detail_connectivity_title_sk" to 2131889934,
        "todo_detail_connectivity_title_sl" to 2131889935,
        "todo_detail_financing_title_ie" to 2131889947,
        "todo_detail_gettoknow_title_ie" to 2131889950,
        "todo_detail_hassle_title_at" to 2131889985,
        "todo_detail_hassle_title_ch" to 2131889986,
        "todo_detail_hassle_title_cz" to 2131889987,
        "todo_detail_hassle_title_de" to 2131889988,
        "todo_detail_hassle_title_es" to 2131889989,
        "todo_detail_hassle_title_fi" to 2131889990,
        "todo_detail_hassle_title_fr" to 2131889991,
        "todo_detail_hassle_title_gb" to 2131889992,
        "todo_detail_hassle_title_general" to 2131889993,
        "todo_detail_hassle_title_ie" to 2131889994,
        "todo_detail_hassle_title_is" to 2131889995,
        "todo_detail_hassle_title_lu" to 2131889996,
        "todo_detail_hassle_title_pt" to 2131889997,
        "todo_detail_hassle_title_sk" to 2131889998,
        "todo_detail_hassle_title_sl" to 2131889999,
        "todo_detail_insurance_title_at" to 2131890024,
        "todo_detail_insurance_title_ch" to 2131890025,
        "todo_detail_insurance_title_cz" to 2131890026,
        "todo_detail_insurance_title_de" to 2131890027,
        "todo_detail_insurance_title_es" to 2131890028,
        "todo_detail_insurance_title_fr" to 2131890029,
        "todo_detail_insurance_title_gb" to 2131890030,
        "todo_detail_insurance_title_general" to 2131890031,
        "todo_detail_insurance_title_sk" to 2131890032,
        "todo_detail_insurance_title_sl" to 2131890033,
        "todo_detail_registration_title_de" to 2131890051,
        "todo_detail_registration_title_fr" to 2131890052,
        "todo_detail_registration_title_general" to 2131890053,
        "todo_detail_registration_title_lu" to 2131890054,
        "todo_detail_roadside_title_es" to 2131890057,
        "todo_detail_svc_maintenance_title_cz" to 2131890067,
        "todo_detail_svc_maintenance_title_fi" to 2131890068,
        "todo_detail_svc_maintenance_title_pt" to 2131890069,
        "todo_detail_svccatalogue_title_es" to 2131890074,
        "todo_detail_warranty_title_at" to 2131890080,
        "todo_detail_warranty_title_fi" to 2131890081,
    )

    // String resource ids for todo body keys.
    private val todoBodyResLookup: Map<String, Int> = mapOf(
        "todo_detail_accessories_bev_body_cz" to 2131889835,
        "todo_detail_accessories_bev_body_es" to 2131889836,
        "todo_detail_accessories_ice_body_cz" to 2131889837,
        "todo_detail_accessories_ice_body_es" to 2131889838,
        "todo_detail_addcare_bev_body_ch" to 2131889843,
        "todo_detail_addcare_bev_body_cz" to 2131889844,
        "todo_detail_addcare_bev_body_de" to 2131889845,
        "todo_detail_addcare_bev_body_es" to 2131889846,
        "todo_detail_addcare_bev_body_fr" to 2131889847,
        "todo_detail_addcare_bev_body_gb" to 2131889848,
        "todo_detail_addcare_bev_body_general" to 2131889849,
        "todo_detail_addcare_bev_body_lu" to 2131889850,
        "todo_detail_addcare_bev_body_sk" to 2131889851,
        "todo_detail_addcare_bev_body_sl" to 2131889852,
        "todo_detail_addcare_ice_body_ch" to 2131889853,
        "todo_detail_addcare_ice_body_cz" to 2131889854,
        "todo_detail_addcare_ice_body_de" to 2131889855,
        "todo_detail_addcare_ice_body_es" to 2131889856,
        "todo_detail_addcare_ice_body_fr" to 2131889857,
        "todo_detail_addcare_ice_body_gb" to 2131889858,
        "todo_detail_addcare_ice_body_general" to 2131889859,
        "todo_detail_addcare_ice_body_lu" to 2131889860,
        "todo_detail_addcare_ice_body_sk" to 2131889861,
        "todo_detail_addcare_ice_body_sl" to 2131889862,
        "todo_detail_carexchange_bev_body_ie" to 2131889882,
        "todo_detail_carexchange_ice_body_ie" to 2131889883,
        "todo_detail_clubskoda_bev_body_fr" to 2131889885,
        "todo_detail_clubskoda_ice_body_fr" to 2131889886,
        "todo_detail_connectivity_bev_body_at" to 2131889890,
        "todo_detail_connectivity_bev_body_ch" to 2131889891,
        "todo_detail_connectivity_bev_body_cz" to 2131889892,
        "todo_detail_connectivity_bev_body_de" to 2131889893,
        "todo_detail_connectivity_bev_body_es" to 2131889894,
        "todo_detail_connectivity_bev_body_fi" to 2131889895,
        "todo_detail_connectivity_bev_body_fr" to 2131889896,
        "todo_detail_connectivity_bev_body_gb" to 2131889897,
        "todo_detail_connectivity_bev_body_general" to 2131889898,
        "todo_detail_connectivity_bev_body_ie" to 2131889899,
        "todo_detail_connectivity_bev_body_is" to 2131889900,
        "todo_detail_connectivity_bev_body_lu" to 2131889901,
        "todo_detail_connectivity_bev_body_pt" to 2131889902,
        "todo_detail_connectivity_bev_body_sk" to 2131889903,
        "todo_detail_connectivity_bev_body_sl" to 2131889904,
        "todo_detail_connectivity_ice_body_at" to 2131889906,
        "todo_detail_connectivity_ice_body_ch" to 2131889907,
        "todo_detail_connectivity_ice_body_cz" to 2131889908,
        "todo_detail_connectivity_ice_body_de" to 2131889909,
        "todo_detail_connectivity_ice_body_es" to 2131889910,
        "todo_detail_connectivity_ice_body_fi" to 2131889911,
        "todo_detail_connectivity_ice_body_fr" to 2131889912,
        "todo_detail_connectivity_ice_body_gb" to 2131889913,
        "todo_detail_connectivity_ice_body_general" to 2131889914,
        "todo_detail_connectivity_ice_body_ie" to 2131889915,
        "todo_detail_connectivity_ice_body_is" to 2131889916,
        "todo_detail_connectivity_ice_body_lu" to 2131889917,
        "todo_detail_connectivity_ice_body_pt" to 2131889918,
        "todo_detail_connectivity_ice_body_sk" to 2131889919,
        "todo_detail_connectivity_ice_body_sl" to 2131889920,
        "todo_detail_financing_bev_body_ie" to 2131889945,
        "todo_detail_financing_ice_body_ie" to 2131889946,
        "todo_detail_gettoknow_bev_body_ie" to 2131889948,
        "todo_detail_gettoknow_ice_body_ie" to 2131889949,
        "todo_detail_hassle_bev_body_at" to 2131889952,
        "todo_detail_hassle_bev_body_ch" to 2131889953,
        "todo_detail_hassle_bev_body_cz" to 2131889954,
        "todo_detail_hassle_bev_body_de" to 2131889955,
        "todo_detail_hassle_bev_body_es" to 2131889956,
        "todo_detail_hassle_bev_body_fi" to 2131889957,
        "todo_detail_hassle_bev_body_fr" to 2131889958,
        "todo_detail_hassle_bev_body_gb" to 2131889959,
        "todo_detail_hassle_bev_body_general" to 2131889960,
        "todo_detail_hassle_bev_body_ie" to 2131889961,
        "todo_detail_hassle_bev_body_is" to 2131889962,
        "todo_detail_hassle_bev_body_lu" to 2131889963,
        "todo_detail_hassle_bev_body_pt" to 2131889964,
        "todo_detail_hassle_bev_body_sk" to 2131889965,
        "todo_detail_hassle_bev_body_sl" to 2131889966,
        "todo_detail_insurance_bev_body_at" to 2131890004,
        "todo_detail_insurance_bev_body_ch" to 2131890005,
        "todo_detail_insurance_bev_body_cz" to 2131890006,
        "todo_detail_insurance_bev_body_de" to 2131890007,
        "todo_detail_insurance_bev_body_es" to 2131890008,
        "todo_detail_insurance_bev_body_fr" to 2131890009,
        "todo_detail_insurance_bev_body_gb" to 2131890010,
        "todo_detail_insurance_bev_body_general" to 2131890011,
        "todo_detail_insurance_bev_body_sk" to 2131890012,
        "todo_detail_insurance_bev_body_sl" to 2131890013,
        "todo_detail_insurance_ice_body_at" to 2131890014,
        "todo_detail_insurance_ice_body_ch" to 2131890015,
        "todo_detail_insurance_ice_body_cz" to 2131890016,
        "todo_detail_insurance_ice_body_de" to 2131890017,
        "todo_detail_insurance_ice_body_es" to 2131890018,
        "todo_detail_insurance_ice_body_fr" to 2131890019,
        "todo_detail_insurance_ice_body_gb" to 2131890020,
        "todo_detail_insurance_ice_body_general" to 2131890021,
        "todo_detail_insurance_ice_body_sk" to 2131890022,
        "todo_detail_insurance_ice_body_sl" to 2131890023,
        "todo_detail_registration_bev_body_de" to 2131890043,
        "todo_detail_registration_bev_body_fr" to 2131890044,
        "todo_detail_registration_bev_body_general" to 2131890045,
        "todo_detail_registration_bev_body_lu" to 2131890046,
        "todo_detail_registration_ice_body_de" to 2131890047,
        "todo_detail_registration_ice_body_fr" to 2131890048,
        "todo_detail_registration_ice_body_general" to 2131890049,
        "todo_detail_registration_ice_body_lu" to 2131890050,
        "todo_detail_roadside_bev_body_es" to 2131890055,
        "todo_detail_roadside_ice_body_es" to 2131890056,
        "todo_detail_svc_maintenance_bev_body_cz" to 2131890060,
        "todo_detail_svc_maintenance_bev_body_fi" to 2131890061,
        "todo_detail_svc_maintenance_bev_body_pt" to 2131890062,
        "todo_detail_svc_maintenance_ice_body_cz" to 2131890063,
        "todo_detail_svc_maintenance_ice_body_fi" to 2131890064,
        "todo_detail_svc_maintenance_ice_body_pt" to 2131890065,
        "todo_detail_svccatalogue_bev_body_es" to 2131890072,
        "todo_detail_svccatalogue_ice_body_es" to 2131890073,
        "todo_detail_warranty_bev_body_at" to 2131890076,
        "todo_detail_warranty_bev_body_fi" to 2131890077,
        "todo_detail_warranty_ice_body_at" to 2131890078,
        "todo_detail_warranty_ice_body_fi" to 2131890079,
    )
}
