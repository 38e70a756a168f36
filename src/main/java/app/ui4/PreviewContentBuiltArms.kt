@file:Suppress("UNCHECKED_CAST")

package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.ActiveRewardState
import app.account.AvailableRewardState
import app.account.DealerState
import app.account.PageState
import app.account.RewardStatus
import app.ui10.RewardsContent

/**
 * The preview body of [PreviewContent] that its callers build: kind 9, the rewards shop preview ([ShopPreview], held by
 * RowLambdas' RowEndLambda), copied from the original file (app/ui4/PreviewContent.java, left out of the build: its
 * friends-invite and image previews, kinds 1 to 3, call `app.ui10.CursorQueries.FriendsInviteContent` and
 * `app.ui10.ImageResources.getImageRes`, which exist nowhere, and no file that the start reaches builds them). The
 * sample state is the original's; the Java call's defaults mask (207) leaves the balance, the flags, the redeemed
 * rewards and the filter at PageState's starting values, as PageState's four-argument constructor does. Any other
 * kind throws [IllegalStateException].
 */
class PreviewContent(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as Composer
        val intValue = (obj2 as Number).toInt()
        val unit = Unit
        // Low two bits equal to 2 means no parameter changed, so when the composer is skipping the whole group can be
        // left as it was.
        if ((intValue and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
        }
        val body: @Composable () -> Unit = when (kind) {
            9 -> {
                {
                    val availableRewardState = AvailableRewardState("", "Functional towel - green", 500, emptyList(), 100, 0.5f, "", "")
                    val availableRewardState2 = AvailableRewardState("", "Travel Mug", 500, emptyList(), 100, 0.5f, "", "")
                    val availableRewardState3 = AvailableRewardState("", "Reusable Water Bottle", 500, emptyList(), 100, 0.5f, "", "")
                    val dealerState = DealerState("Riverside Motors", null, null, null)
                    val rewardStatus = RewardStatus.WaitingForPickup
                    val activeRewardState = ActiveRewardState("", "Sunglasses", dealerState, null, "https://riverside-motors.example", rewardStatus)
                    val dealerState2 = DealerState("Hillcrest Cars", null, null, null)
                    val rewardStatus2 = RewardStatus.AwaitingConfirmation
                    val dealerState3 = DealerState("Lakeview Garage", null, null, null)
                    val rewardStatus3 = RewardStatus.Cancelled
                    RewardsContent(
                        PageState(
                            false,
                            false,
                            listOf(
                                activeRewardState,
                                ActiveRewardState("", "Car Air Freshener", dealerState2, null, "https://hillcrest-cars.example", rewardStatus2),
                                ActiveRewardState("", "Fridge Magnet", dealerState3, null, "https://lakeview-garage.example", rewardStatus3),
                            ),
                            listOf(availableRewardState, availableRewardState2, availableRewardState3),
                        )
                    )
                }
            }
            else -> throw IllegalStateException("PreviewContent kind $kind is built by no caller")
        }
        (body as (Composer, Int) -> Unit).invoke(composer, intValue)
        return unit
    }

    companion object {
        // The original's shared instances, by kind, so that the lambda holders of this package that name them still
        // compile; only the shop preview is built by a caller.
        @JvmField val ChallengesPreview = PreviewContent(0)
        @JvmField val InvitePreview = PreviewContent(1)
        @JvmField val ProgressPreview = PreviewContent(2)
        @JvmField val PlaceholderPreview = PreviewContent(3)
        @JvmField val BannerPreview = PreviewContent(4)
        @JvmField val AlertPreview = PreviewContent(5)
        @JvmField val SnackbarPreview = PreviewContent(6)
        @JvmField val IconPreview = PreviewContent(7)
        @JvmField val ClubPreview = PreviewContent(8)

        /** Holds the rewards shop preview, kind 9. */
        @JvmField
        val ShopPreview = PreviewContent(9)
    }
}
