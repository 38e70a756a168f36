package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

/**
 * The destination lambdas that FieldDescriptors names by the owner ChargeStatements (INSTANCE_n is the route that
 * FieldDescriptors gives chargeStatementsLambda<n>): each shows the screen composable of its route, found by the
 * route's name against the screens that nothing else draws. Routes whose screen exists nowhere throw when opened.
 */
object ChargeStatements {
    /** loyaltyProgramClaimRewardConfirmation: the reward's claim (BadgeDataViewModel): its dealer, pickup date and notes. */
    @JvmField val INSTANCE_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ClaimRewardConfirmationScreen() }
    /** loyaltyProgramServicePartnerDetail: the partner's contact (phone, website, e-mail). */
    @JvmField val INSTANCE_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ContactScreen() }
    /** loyaltyProgramCollectReward: the points to collect. */
    @JvmField val INSTANCE_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui4.PointsRoute() }
    /** loyaltyProgramCompletedChallenge: take new challenges or view the rewards. */
    @JvmField val INSTANCE_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ChallengesIntroScreen() }
    /**
     * loyaltyProgramClaimRewardCongratulations: the reward claimed (RewardDetailViewModel: the picked reward; its OK
     * loads the member's profile afresh and goes back to the programme's rewards tab).
     */
    @JvmField val INSTANCE_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.UnderstoodScreen() }
    /** loyaltyProgramChallengeFailed: the notice the member confirms as understood. */
    @JvmField val INSTANCE_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.UnderstoodScreen() }
    /**
     * loyaltyProgramBadgesIntro: the badges' start (BadgeSummaryViewModel: back, start collecting the badges, which
     * loads them and leaves for the collected badges or back), app.ui10.ViewModelScreens' ViewModelScreen.
     */
    @JvmField val INSTANCE_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ViewModelScreen() }
    /** loyaltyProgramBadgesCongratulations: the earned badges' carousel, collected. */
    @JvmField val INSTANCE_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui4.BadgeScreen() }
    /** loyaltyProgramBadgesList. */
    @JvmField val INSTANCE_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui4.AllBadgesScreen() }
    /**
     * remoteParking: the car's Bluetooth pairing (app.di33.PairingRoute: scan the car's QR code, the paired car's
     * link, unpair; its Help opens remoteParkingQrInfo). Its entry, app.ui10.RemoteParkingScreen, is the settings row.
     */
    @JvmField val INSTANCE_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.di33.PairingRoute() }
    /** lanveZo: the Plug & Charge contracts (ChargingStationViewModel, its certificates). */
    @JvmField val INSTANCE_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.batterycharging.LanveZoScreen() }
    /** remoteParkingQrInfo: the info screen (back, more information). */
    @JvmField val INSTANCE_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.InformationScreen() }
    /** testDriveIntro: the booking's intro, started at the model selection. */
    @JvmField val INSTANCE_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.TestDriveIntroScreen() }
    /** testDriveModelSelection: the models offered for a test drive (ModelSelectionViewModel). */
    @JvmField val INSTANCE_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.TestDriveModelSelectionScreen() }
    /** testDriveDateAndTimeSelection: the date and time pickers (DateTimeSelectionViewModel). */
    @JvmField val INSTANCE_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.DialogHost() }
    /** testDriveContactDetails: the test-drive request form (ContactFormViewModel). */
    @JvmField val INSTANCE_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.testDriveRoute() }
    /** testDriveDealerSelection: the test drive's dealer choice (DealerViewModel). */
    @JvmField val INSTANCE_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ComposeScreens.TestDriveDealerScreen() }
    /** testDriveSummary: the request's choices of each step, sent from here (MainScreenViewModel). */
    @JvmField val INSTANCE_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.TestDriveSummaryScreen() }
    /** testDriveOutro: the request sent, the booking closed. */
    @JvmField val INSTANCE_19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.TestDriveOutroScreen() }
    /** aiTripIntro: the AI trip's intro (the maps tab's AI trip button, under the feature flag AiTripPlanner). */
    @JvmField val INSTANCE_20: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.AiTripIntroScreen() }
    /**
     * appRatingFeedback: the user's feedback message (app.vehicle.screen.VehicleDetailViewModel, FeedbackState), the
     * rating module's (di10: AppRatingFeedbackAction, the rating prompt's VehicleScreenViewModel) form.
     */
    @JvmField val INSTANCE_21: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.FeedbackScreen() }
    /**
     * maps: the release's screen, app.compose6.MapsScreen() in MapsSectionKt.kt, is left out of the build (its parts
     * are declared nowhere); app.compose6.MapsTabScreen() shows the tab over the tree's map view model.
     */
    @JvmField val INSTANCE_22: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.MapsTabScreen() }
    /**
     * zensania: app.ui9.ZensaniaRoute() (ZensaniaViewModel), the plain form of the left-out ZensaniaComposables.kt's
     * (ZensaniaComposablesBuiltArms.kt).
     */
    @JvmField val INSTANCE_23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.ZensaniaRoute() }
    /** zensaniaHelpAndSupport: help (e-mail, FAQ, hotline). */
    @JvmField val INSTANCE_24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.showHelpScreen() }
    /** zensaniaLegalNotice (ZensaniaLegalNoticeViewModel). */
    @JvmField val INSTANCE_25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.LegalNoticeScreen() }
    @JvmField val INSTANCE_26: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { screenMissing("ZensaniaRegistration") }
    /** zensaniaSubscribeSuccess: the subscribe flow's end (app/ui9/ZensaniaSubscribeSuccessScreen.kt, written as no screen exists). */
    @JvmField val INSTANCE_27: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.ZensaniaSubscribeSuccessScreen() }
    /** changeLanguage. */
    @JvmField val INSTANCE_28: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.ChangeLanguageScreen() }
    /** climateControl: the thermostat (AirConditionerViewModel with the climate plans' HeaterViewModel). */
    @JvmField val INSTANCE_29: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ThermostatScreen() }
    /** climateControlSettings: the comfort settings (air conditioning at unlock, window heating, seat heating). */
    @JvmField val INSTANCE_30: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ChargingScreens2.ChargingScreen() }
}
