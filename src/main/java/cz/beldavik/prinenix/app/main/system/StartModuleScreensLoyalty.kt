package cz.beldavik.prinenix.app.main.system

import app.account.BadgeDataViewModel
import app.account.BadgeProgressViewModel
import app.contact.DateTimeSelectionViewModel
import app.loyalty.ArticleUseCase
import app.loyalty.ArticleUseCase2
import app.loyalty.Dispatcher2
import app.loyalty.OperationRequestStatus
import app.loyalty.ReadingViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens round's view models of the loyalty, test drive and Zensania routes that no loaded module registers:
 * a new instance per screen, as the other view models.
 */
val startModuleScreensLoyalty = module {
    // testDriveDateAndTimeSelection (app.ui10.DialogHost)
    viewModelOf(::DateTimeSelectionViewModel)
    // loyaltyProgramChallengeDetail (app.ui10.ChallengeDetailScreen)
    viewModelOf(::BadgeProgressViewModel)
    // loyaltyProgramClaimRewardConfirmation (app.ui10.ClaimRewardConfirmationScreen)
    viewModelOf(::BadgeDataViewModel)
    // its holders that no loaded module registers: definitions3 ModuleDefinition kinds 20 to 22 (over the service
    // detail's Catalog, modules5's di13 kind 29), config3 DefinitionFactory2 kind 2, and the service detail's load
    // (modules5's di13 kind 18) with its validity reset
    factory { app.loyalty.Coordinator(get(), get()) }
    factory { app.loyalty.Aggregator(get()) }
    factory { app.loyalty.Broadcaster(get()) }
    factory { app.servicedetail.Catalog(get()) }
    factory { app.loyalty.ArticleViewModel(get(), get()) }
    factory { app.servicedetail.ServiceValidationFlow(get(), get()) }
    factory { app.servicedetail.ServiceLoadCallback(get()) }
    // its challenge, the one opened (config3 DefinitionFactory kind 23, which no loaded module registers)
    factory { ArticleUseCase2(get()) }
    // the challenge shown beside it (config3 DefinitionFactory2, which no loaded module registers)
    factory { ArticleUseCase(get()) }
    // its loyalty request status (definitions3 ModuleDefinition kind 24, which no loaded module registers)
    factory { Dispatcher2(get()) }
    // The loyalty request status that Dispatcher2 (and Aggregator, Coordinator, ... of definitions3) hold: the app's
    // navigator, which Broadcaster (the claim's congratulations) navigates with
    single<OperationRequestStatus> { get<app.flags3.Navigator>() }
    // its reward claim (config3 DefinitionFactory2 kind 4, which no loaded module registers)
    factory { ReadingViewModel(get(), get(), get(), get()) }
    // the test drive steps' language switch (definitions4 ModuleDefinition kind 1, not built)
    factory { app.locale.LanguageSwitcher(get(), get(), get()) }
}
