package cz.beldavik.prinenix.app.main.system

import app.account.BadgeSummaryViewModel
import app.contact.MainScreenViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens round's (stop 37) view models of the test drive and loyalty routes that no loaded module registers: a new
 * instance per screen, as the other view models.
 */
val startModuleScreensLoyaltyBadges = module {
    // testDriveSummary (app.ui10.TestDriveSummaryScreen)
    viewModelOf(::MainScreenViewModel)
    // loyaltyProgramBadgesIntro (app.ui10.ViewModelScreen; config3 FactoryDispatcher kind 9, not built)
    viewModelOf(::BadgeSummaryViewModel)
    // its badges' download (config3 DefinitionFactory2 kind 11, which no loaded module registers)
    factory { app.loyalty.DownloadUseCase(get(), get()) }
    // its badges' load (kind 12) and the badge categories (kind 13), which no loaded module registers
    factory { app.loyalty.BookmarkUseCase(get(), get(), get()) }
    factory { app.loyalty.CategoryUseCase(get()) }
    // The badge store (kind 27, app.session3.ResetController, bound as BookmarkRepository as app.account's
    // BadgeStoreAccess reads it): one per app, so that the badges' last load and its validity are kept between screens.
    single<app.loyalty.BookmarkRepository> { app.session3.ResetController(get()) }
}
