package app.loyalty

import java.time.LocalDate

/** The claim of a reward picked up at a dealer (the location) on a date. */
fun RewardParams(rewardId: String, locationId: String?, pickupDate: LocalDate, additionalInformation: String?): Params =
    Params(rewardId, locationId, pickupDate, additionalInformation)
