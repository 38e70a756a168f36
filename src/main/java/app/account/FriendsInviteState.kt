/*
 * Holds the invite screen's texts, the referral code and the optional activity progress.
 */
package app.account

import app.state5.Listener

data class FriendsInviteState(
    val name: String,
    val description: String,
    val detailedDescription: String,
    val code: String,
    val friendsInviteProgress: FriendsInviteProgress?
) : Listener
