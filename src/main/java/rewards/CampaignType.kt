package rewards

/** What a challenge asks of the member. */
enum class CampaignType {
    CarInGarage,
    PreferredDealerSelection,
    ServiceAppointment,
    Telemetric,
    Unknown,
}
