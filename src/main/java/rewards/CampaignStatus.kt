package rewards

/** Where the member stands in a challenge. */
enum class CampaignStatus {
    Inactive,
    Active,
    InProgress,
    Accomplished,
    Failed,
    Unknown,
}
