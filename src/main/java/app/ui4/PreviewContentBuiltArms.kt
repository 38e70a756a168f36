package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.ActiveRewardState
import app.account.AvailableRewardState
import app.account.CampaignKind
import app.account.ChallengeState
import app.account.DealerState
import app.account.ItemStatus
import app.account.PageState
import app.account.RewardStatus
import app.account.RewardsState
import app.ui10.LoyaltyProgramContent
import app.ui10.RewardsContent
import java.net.URL

/**
 * The preview bodies of [PreviewContent] that the holders the start reaches use, copied from the original file
 * (app/ui4/PreviewContent.java, left out of the build: R8 merged eleven preview bodies into it, over helpers that exist
 * nowhere (`app.ui10.CursorQueries`, `app.ui10.ImageResources`) and sample states in constructor shapes that the
 * states no longer have (the challenge as a CampaignItem, the rewards page's mask constructor)). Kind 8, the loyalty
 * programme's placeholder (CardLambdas' action slot): the programme with its sample challenge in progress (the
 * CampaignItem's values as a ChallengeState), the three sample active rewards and 900 points of the "DriveHub Club";
 * kind 9, the rewards' empty state (RowLambdas' end slot): the rewards page with the three sample active and
 * available rewards. The other instances keep their fields for the Java holders that name them, and throw
 * [IllegalStateException] if drawn. Invoked as a composable lambda: (composer, changed).
 */
class PreviewContent(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField val ChallengesPreview = PreviewContent(0)
        @JvmField val InvitePreview = PreviewContent(1)
        @JvmField val ProgressPreview = PreviewContent(2)
        @JvmField val PlaceholderPreview = PreviewContent(3)
        @JvmField val BannerPreview = PreviewContent(4)
        @JvmField val AlertPreview = PreviewContent(5)
        @JvmField val SnackbarPreview = PreviewContent(6)
        @JvmField val IconPreview = PreviewContent(7)
        @JvmField val ClubPreview = PreviewContent(8)
        @JvmField val ShopPreview = PreviewContent(9)
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Every branch starts with the same skip check before building its content.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val body: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        when (kind) {
            8 -> LoyaltyProgramContent(
                RewardsState(
                    isLoading = false,
                    isConsentLoading = false,
                    inProgressChallenges = listOf(
                        ChallengeState(
                            "inProgressChallenge1", "In progress challenge 1",
                            "This is a short description of the challenge.", "", 200, 22, 0, 0L,
                            ItemStatus.InProgress, CampaignKind.Unknown, false, false, null, false, true, null,
                        )
                    ),
                    activeRewards = listOf(
                        ActiveRewardState("", "Sunglasses", DealerState("Riverside Motors", null, null, null), URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://riverside-motors.example", RewardStatus.WaitingForPickup),
                        ActiveRewardState("", "Sunglasses", DealerState("Hillcrest Cars", null, null, null), URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://hillcrest-cars.example", RewardStatus.AwaitingConfirmation),
                        ActiveRewardState("", "Sunglasses", DealerState("Lakeview Garage", null, null, null), URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://lakeview-garage.example", RewardStatus.Cancelled),
                    ),
                    pointBalance = 900,
                    loyaltyProgramTitle = "DriveHub Club",
                )
            )
            9 -> RewardsContent(
                PageState(
                    false,
                    false,
                    listOf(
                        ActiveRewardState("", "Sunglasses", DealerState("Riverside Motors", null, null, null), null, "https://riverside-motors.example", RewardStatus.WaitingForPickup),
                        ActiveRewardState("", "Car Air Freshener", DealerState("Hillcrest Cars", null, null, null), null, "https://hillcrest-cars.example", RewardStatus.AwaitingConfirmation),
                        ActiveRewardState("", "Fridge Magnet", DealerState("Lakeview Garage", null, null, null), null, "https://lakeview-garage.example", RewardStatus.Cancelled),
                    ),
                    listOf(
                        AvailableRewardState("", "Functional towel - green", 500, emptyList(), 100, 0.5f, "", ""),
                        AvailableRewardState("", "Travel Mug", 500, emptyList(), 100, 0.5f, "", ""),
                        AvailableRewardState("", "Reusable Water Bottle", 500, emptyList(), 100, 0.5f, "", ""),
                    ),
                )
            )
            else -> throw IllegalStateException("PreviewContent kind $kind is drawn by no holder the start reaches")
        }
    }
}
