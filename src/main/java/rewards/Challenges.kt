/*
 * Bundles the account point balance, the daily check-in flag, the list of challenges and a daily
 * check-in challenge that may be null.
 */
package rewards

data class Challenges(
    val accountPointBalance: Int,
    val dailyCheckInCollected: Boolean,
    val challenges: List<Challenge>,
    val dailyCheckInChallenge: DailyCheckInChallenge?
)
