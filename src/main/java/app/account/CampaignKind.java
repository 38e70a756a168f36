package app.account;

/**
 * What a loyalty challenge asks the member to do.
 */
public enum CampaignKind {
    CarInGarage,
    PreferredDealerSelection,
    ServiceAppointment,
    Telemetric,
    Unknown
}
