/*
 * Pairs a challenge's name with its point value, printed under the label Challenge.
 */
package app.account

data class ChallengeItem(
    val name: String,
    val points: Int
) {

    override fun toString(): String = "Challenge(name=$name, points=$points)"
}
