package cz.beldavik.prinenix.library.deeplink.model

/**
 * Each entry wraps its URI in Link, so callers pass a typed value rather than a bare String.
 */
enum class DeepLink(val link: Link) {
    Application(Link("prinenix://app")),
    OrderedHome(Link("prinenix://app/orderedHome")),
    /**
     * The path home belongs to DeliveredHome, while OrderedHome and its Congratulations child live
     * under orderedHome.
     */
    DeliveredHome(Link("prinenix://app/home")),
    Inspect(Link("prinenix://app/inspect")),
    Maps(Link("prinenix://app/maps")),
    Settings(Link("prinenix://app/settings")),
    SolbeVo(Link("prinenix://app/home/active-ventilation")),
    AuxiliaryHeater(Link("prinenix://app/home/auxiliary-heating")),
    Battery(Link("prinenix://app/home/battery")),
    BatterySettings(Link("prinenix://app/home/battery/settings")),
    BugReport(Link("prinenix://app/settings/contact-us/issue-reporting")),
    CareAndInsurance(Link("prinenix://app/settings/care-and-insurance")),
    BraveLin(Link("prinenix://app/settings/car-feedback")),
    ChargingProfiles(Link("prinenix://app/home/remote-profile-timers")),
    ClimateControl(Link("prinenix://app/home/climate-control")),
    ContactInformation(Link("prinenix://app/settings/contact-us/contact")),
    ContactUs(Link("prinenix://app/settings/contact-us")),
    Congratulations(Link("prinenix://app/orderedHome/celebratory")),
    DepartureTimers(Link("prinenix://app/home/remote-departure-times")),
    EprivacyConsent(Link("prinenix://app/settings/legal-documents/eprivacy")),
    GuestUserManagement(Link("prinenix://app/settings/guest-user-management")),
    HealthScan(Link("prinenix://app/inspect/health-scan")),
    LocationAccess(Link("prinenix://app/settings/location-access")),
    LoyaltyProgramChallengeFailed(Link("prinenix://app/settings/loyalty-program/failed-challenge")),
    LoyaltyProgramChallengeCompleted(Link("prinenix://app/settings/loyalty-program/successful-challenge")),
    LoyaltyProgram(Link("prinenix://app/settings/loyalty-program")),
    MessageCenter(Link("prinenix://app/home/message-center")),
    NotificationSettings(Link("prinenix://app/settings/notification-settings")),
    PayToFuelDisclaimer(Link("prinenix://app/maps/pay-to-fuel/disclaimer")),
    PayToFuelSummary(Link("prinenix://app/maps/pay-to-fuel/summary")),
    PayToFuelSummaryError(Link("prinenix://app/maps/pay-to-fuel/summary-error")),
    ServicePartner(Link("prinenix://app/inspect/service-partner")),
    Subscriptions(Link("prinenix://app/settings/subscriptions")),
    ThirdPartyOffers(Link("prinenix://app/settings/third-party-offers")),
    VehicleServicesBackup(Link("prinenix://app/settings/vehicle-services-backup")),
    VehicleStatus(Link("prinenix://app/home/vehicle-status")),
    /**
     * This is the only entry under the garage path, which no other entry or parent entry uses.
     */
    QrScan(Link("prinenix://app/garage/qr-scan")),
    /**
     * Debugger and Logout sit directly under the app root rather than under settings.
     */
    Debugger(Link("prinenix://app/debug")),
    Logout(Link("prinenix://app/logout"));

    /**
     * The empty companion lets extension functions be declared on DeepLink.Companion and called as
     * DeepLink.name().
     */
    companion object
}
