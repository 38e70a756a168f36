package app.analytics3

/**
 * The app's screens, in the order that the analytics screen titles and the navigation switch maps
 * number them; each is a navigation destination under its [route]. The kinds after the screens are
 * the other kinds that the same type names: the conditions that the app header checks before a
 * screen opens, the answers of a warning dialog and how a screen is shown.
 */
enum class ActionKind {
    Home, Maps, DeliveredInspect, OrderedInspect, Discover, Settings, DemoGarage, BatteryCharging, Certificate, ChargingLimit,
    ChargingModes, ChargingProfiles, ChargingProfilesDetail, ChargingSettings, WelviVia, GarviVia, ChargingSession, InitializeChargingSession, LanveZo, Zensania,
    ZensaniaHelpAndSupport, ZensaniaLegalNotice, ZensaniaRegistration, ZensaniaSubscribeSuccess, ChangeLanguage, ClimateControl, ClimateControlSettings, SeatHeatingSettings, ClimateControlMod3, ClimateControlMod3Settings,
    BelroZo, ClimatePlanList, SolbeVo, ContactUs, ContactDetails, DealerDetail, ActiveVehicleDetail, BugReport, Debugger, NetworkLogDetail,
    NetworkLogViewer, DemoOnboarding, DeparturePlanner, DeparturePlannerTemperature, DepartureTimer, EnrollmentIntro, EnrollmentFlow, EnrollmentQrInfo, EnrollmentQrIntro, EnrollmentQrScanner,
    EnrollmentVinInfo, EnrollmentVinInput, EnrollmentVinScanner, Garage, RenameVehicle, PrimaryUserDetail, GuestUsers, GuestUserDetail, HealthScanDashboard, Initializer,
    DataTracking, OpenSourceLicences, EprivacyConsent, OpenSourceLicenseDetail, LocationAccessConsent, ThirdPartyOffersConsent, LegalDocuments, MarketingConsent, TermsOfUse, LoginFlow,
    Logout, LogoutError, LogoutSuccess, ForceUpdate, MapChargingStationFilter, MapFavourites, MapPoiDetailChargingPointQrScanner, MapPoiDetailChargingStation, MapPoiDetailGasStation, MapPoiDetailParking,
    MapPoiDetailRestaurant, MapPoiDetailHotel, MapPoiPicker, MapPoiPickerPoiDetailChargingStation, MapPoiPickerPoiDetailGasStation, MapPoiPickerPoiDetailParking, MapPoiPickerPoiDetailRestaurant, MapPoiPickerPoiDetailHotel, MapRouteDetail, MapRouteDetailChargingStation,
    MapRouteEdit, MapRouteBatteryLevels, MapRouteSettings, MapSearch, MapSearchDetail, MapChargers, MapGasStations, MapParking, MapSelect, MessageCenter,
    MessageDetail, NotificationSettings, MeldeNorAccountDetails, MeldeNorBillingAddress, MeldeNorCardEnrollment, MeldeNorConsent, MeldeNorLicensePlate, MeldeNorServicesCoverage, MeldeNorUserPanel, MeldeNorHistory,
    EvraNexSessionDetail, EvraNexStartSession, EvraNexSpaceSelection, EvraNexAreaSpecificMessage, PayToFuelStartSession, PayToFuelTermsConditions, PayToFuelDisclaimer, PayToFuelSummary, PayToFuelSummaryError, ZensaniaZendaVoFlow,
    ZensaniaWelviViaFlow, ZensaniaConsentsFlow, ZensaniaCouponsFlow, ZensaniaFlowScreen, ZensaniaInvoicesFlow, ZensaniaPaymentMethodsFlow, ZensaniaLanveZoFlow, ZensaniaSubscribeFlow, ZensaniaSubscribeManagementFlow, ZensaniaWallboxesFlow,
    DeleteUserFlow, UserProfile, OrderedVehicleCongratulations, ServiceDashboard, SearchService, BookService, SuccessServiceBooking, ServiceDetail, ServiceBookingHistory, ServiceBookingDetail,
    ChargingLimitSettings, ChargingTimeSettings, TimerSettings, VehicleFeedback, VehicleFeedbackSending, Subscriptions, DataServices, SkodaServiceDetail, CareAndInsuranceLegalInformation, CareAndInsuranceProductDetail,
    CareAndInsuranceConsent, VehicleDetails, OrderedVehicleDetails, VehicleEditLicensePlate, ImagesPreview, VehicleServicesBackup, VehicleServicesBackupDetail, CreateVehicleServicesBackup, BackupFunctionDetail, VehicleStatus,
    VehicleOrderStatusDetail, VehicleTodoDetail, VehicleHowToVideosList, VehicleHowToVideo, WakeUpSettings, RangeIceDetail, RemoteTripStatisticsDetail, FuelPrices, FuelPriceInput, RootCheck,
    LoyaltyProgram, LoyaltyProgramIntro, LoyaltyProgramReferralEntry, LoyaltyProgramChallengeDetail, LoyaltyProgramCongratulations, LoyaltyProgramRewardDetail, LoyaltyProgramRedeemedRewardDetail, LoyaltyProgramWelcome, LoyaltyProgramHistory, LoyaltyProgramClaimRewardConfirmation,
    LoyaltyProgramServicePartnerDetail, LoyaltyProgramCollectReward, LoyaltyProgramCompletedChallenge, LoyaltyProgramClaimRewardCongratulations, LoyaltyProgramChallengeFailed, LoyaltyProgramBadgesIntro, LoyaltyProgramBadgesCongratulations, LoyaltyProgramBadgesList, RemoteParking, RemoteParkingQrInfo,
    TestDriveIntro, TestDriveModelSelection, TestDriveDealerSelection, TestDriveDateAndTimeSelection, TestDriveContactDetails, TestDriveSummary, TestDriveOutro, AiTripIntro, AppRatingFeedback,

    // Not screens: the checks and answers that the same type names.
    AppFeature, ApplicationReadyCheck, BearerToken, ChargingProgramAvailability, DepartureTimerAvailability, EnergyDataAvailability, QuadaRia, ChargingState, DepartureTimerNavigation, AppRatingConfirmed, SubscriptionEligibility, AirConditioningAvailability, Positive, Negative, Dismiss, FULL_SCREEN, OVERLAY;

    /** The navigation route of this destination: its name. */
    val route: String get() = name

    fun route(): String = route

    companion object {
        /** Where the app's navigation starts: the app start screen. */
        @JvmField
        val startDestination = Initializer

        /** Where a notification tap leads: the message center. */
        @JvmField
        val tracker = MessageCenter

        /** The destination that a reset of the navigation leads to: the app start screen. */
        @JvmField
        val Default = Initializer
    }
}
