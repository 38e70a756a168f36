/*
 * Renders one of several sample screens, chosen by the kind value fixed at construction, as
 * composable content that takes a Composer and an Integer of changed flags. Ten shared instances
 * cover kinds 0 to 9, and the switch also draws tinted icons for kind 10 and any other value. Each
 * branch first checks whether the composer may skip. It then either builds fixed sample state
 * objects for a screen composable or calls a screen composable directly. Any Throwable raised
 * inside, including the checked one from URL construction, leaves unchanged through sneakyThrow.
 */
package app.ui4;

import kotlin.collections.EmptyList;
import app.R;
import app.account.ActiveRewardState;
import app.account.AvailableRewardState;
import app.account.CampaignItem;
import app.account.ChallengesUiState;
import app.account.DealerState;
import app.account.FriendsInviteProgress;
import app.account.FriendsInviteState;
import app.account.ItemStatus;
import app.account.PageState;
import app.account.RewardStatus;
import app.account.RewardsState;
import app.account.TabItems;
import app.screens2.AuthScreenKt;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.ui10.CursorQueries;
import app.ui10.IconImage;
import app.ui10.ImageResources;
import app.ui10.LoyaltyProgramScreenKt;
import app.ui10.LoyaltyProgramScreenKt2;
import app.ui10.LoyaltyScreensKt2;
import app.ui10.RewardsScreensKt;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.layout.ComposeJava;
import androidx.compose.ui.graphics.painter.Painter;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state besides kind, so one instance can serve any number of invocations.
 */
public final class PreviewContent implements Function2 {
    /**
     * The names are only labels and kind alone decides what invoke draws; for example,
     * ProgressPreview has kind 2 and draws an image.
     */
    public static final PreviewContent ChallengesPreview = new PreviewContent(0);
    public static final PreviewContent InvitePreview = new PreviewContent(1);
    public static final PreviewContent ProgressPreview = new PreviewContent(2);
    public static final PreviewContent PlaceholderPreview = new PreviewContent(3);
    public static final PreviewContent BannerPreview = new PreviewContent(4);
    public static final PreviewContent AlertPreview = new PreviewContent(5);
    public static final PreviewContent SnackbarPreview = new PreviewContent(6);
    public static final PreviewContent IconPreview = new PreviewContent(7);
    public static final PreviewContent ClubPreview = new PreviewContent(8);
    public static final PreviewContent ShopPreview = new PreviewContent(9);
    public final int kind;

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // new URL(...) declares a checked exception; it is rethrown unchanged below.
        try {
            Composer composer = (Composer) obj;
            // The second argument carries the changed flags, and its low two bits drive the skip
            // check at the top of every branch.
            int intValue = ((Number) obj2).intValue();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    // When the low two bits equal 2 and getSkipping reports true, skipToGroupEnd
                    // moves past this group's stored content and the branch returns without
                    // drawing. For example, 6 & 3 is 2 and may skip, while 1 & 3 is 1 and always
                    // draws. The ComposerImpl cast happens only on this path.
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The in-progress list holds a single item with ItemStatus.InProgress and
                    // Boolean.TRUE; the three to-be-completed items below use ItemStatus.Active
                    // and Boolean.FALSE.
                    List inProgress = CollectionsKt.listOf(new CampaignItem("inProgressChallenge1", "Reverse Master", "Reverse park into a tight spot within 3 seconds.", 200, 22, 17L, ItemStatus.InProgress, Boolean.TRUE, 39968));
                    List toBeCompleted = CollectionsKt.listOf(new CampaignItem[]{new CampaignItem("toBeCompletedChallenge1", "Wipers On", "Drive with wipers on max - navigate through water splashes.", 200, 0, 0L, ItemStatus.Active, Boolean.FALSE, 40160), new CampaignItem("toBeCompletedChallenge2", "Lights Out", "Navigate a course using only your parking lights.", 200, 0, 0L, ItemStatus.Active, Boolean.FALSE, 40160), new CampaignItem("toBeCompletedChallenge3", "Mirror Maze", "Drive using only your mirrors - no looking back!", 200, 0, 0L, ItemStatus.Active, Boolean.FALSE, 40160)});
                    // The closed range 0 to 9 yields ten accomplished items: index 0 gives id
                    // accomplishedChallenge0 and title Accomplished challenge 1, and index 9 gives
                    // accomplishedChallenge9 and Accomplished challenge 10.
                    IntRange range = new IntRange(0, 9);
                    // IntRange is not a Collection, so collectionSizeOrDefault returns the
                    // fallback 10, which matches the ten items added by the loop.
                    ArrayList accomplished = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator iterator = range.iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        accomplished.add(new CampaignItem("accomplishedChallenge" + index, "Accomplished challenge " + (index + 1), "This is a short description of the challenge.", 200, 0, 0L, ItemStatus.Accomplished, Boolean.FALSE, 40160));
                    }
                    // ChallengesUiState takes the flags false, false, true and then the
                    // in-progress, to-be-completed and accomplished lists in that order.
                    LoyaltyProgramScreenKt.ChallengesContent(new ChallengesUiState(false, false, true, inProgress, toBeCompleted, accomplished), null, null, null, null, null, null, composer, 0, 126);
                    return unit;
                case 1:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Builds FriendsInviteState from four fixed strings and a
                    // FriendsInviteProgress of 5 and 3, then passes it with the composer to
                    // CursorQueries.FriendsInviteContent.
                    CursorQueries.FriendsInviteContent(new FriendsInviteState("Invite your friends and earn points!", "Invite friends and family to use DriveHub so they can discover the benefits of using an app with your car.\n\nGet 10 points for each friend you invite to download DriveHub. They will have to enter this code during registration.", "How to invite a friend:\n\n- Send a code from DriveHub to email address of your friend. Once they use the code to sign in to DriveHub, you get the points.\n\n- You can invite up to 5 people.", "ASDFGH12", new FriendsInviteProgress(5, 3)), null, null, null, composer, 0, 14);
                    return unit;
                case 2:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Kinds 2 and 3 run the same steps: getImageRes picks the resource,
                    // AuthScreenKt.loadPainter turns it into a Painter, and IconImage.Image draws
                    // it at full width through fillMaxWidth with fraction 1.0.
                    Painter loadPainter = AuthScreenKt.loadPainter(composer, ImageResources.getImageRes(composer));
                    IconImage.Image(loadPainter, null, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, null, 0.0f, null, composer, 432, 120);
                    return unit;
                case 3:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same steps and arguments as kind 2.
                    Painter loadPainter2 = AuthScreenKt.loadPainter(composer, ImageResources.getImageRes(composer));
                    IconImage.Image(loadPainter2, null, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, null, 0.0f, null, composer, 432, 120);
                    return unit;
                case 4:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Kinds 4, 5 and 6 build no state here; each only forwards the composer with
                    // flags 0 to a screen composable.
                    LoyaltyProgramScreenKt2.LoyaltyProgramScreen(composer, 0);
                    return unit;
                case 5:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // This is a different function from the one in kind 4: lower-case
                    // loyaltyProgramScreen in LoyaltyProgramScreenKt, not LoyaltyProgramScreen in
                    // LoyaltyProgramScreenKt2.
                    LoyaltyProgramScreenKt.loyaltyProgramScreen(composer, 0);
                    return unit;
                case 6:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    RewardsScreensKt.RewardsScreen(composer, 0);
                    return unit;
                case 7:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // LoyaltyContent receives a TabItems built from false, two nulls, 0 and an
                    // empty string, plus two null arguments.
                    LoyaltyScreensKt2.LoyaltyContent(new TabItems(false, null, null, 0, ""), null, null, composer, 0, 6);
                    return unit;
                case 8:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // This is the only branch that constructs URL objects: each of the three
                    // ActiveRewardState entries parses the same image address. The RewardsState
                    // pairs one in-progress CampaignItem with three active rewards that differ in
                    // dealer and in RewardStatus (WaitingForPickup, AwaitingConfirmation,
                    // Cancelled).
                    LoyaltyProgramScreenKt2.LoyaltyProgramContent(new RewardsState(false, false, CollectionsKt.listOf(new CampaignItem("inProgressChallenge1", "In progress challenge 1", "This is a short description of the challenge.", 200, 22, 0L, ItemStatus.InProgress, Boolean.TRUE, 40096)), CollectionsKt.listOf(new ActiveRewardState[]{new ActiveRewardState("", "Sunglasses", new DealerState("Riverside Motors", null, null, null), new URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://riverside-motors.example", RewardStatus.WaitingForPickup), new ActiveRewardState("", "Sunglasses", new DealerState("Hillcrest Cars", null, null, null), new URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://hillcrest-cars.example", RewardStatus.AwaitingConfirmation), new ActiveRewardState("", "Sunglasses", new DealerState("Lakeview Garage", null, null, null), new URL("https://cdn.example/images/interior-1920x1280.jpg"), "https://lakeview-garage.example", RewardStatus.Cancelled)}), 900, "DriveHub Club", true, 503615), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 524286);
                    return unit;
                case 9:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The three available rewards share every value except the title, and
                    // EmptyList.INSTANCE supplies an empty list for their fourth field.
                    AvailableRewardState availableRewardState = new AvailableRewardState("", "Functional towel - green", 500, EmptyList.INSTANCE, 100, 0.5f, "", "");
                    AvailableRewardState availableRewardState2 = new AvailableRewardState("", "Travel Mug", 500, EmptyList.INSTANCE, 100, 0.5f, "", "");
                    AvailableRewardState availableRewardState3 = new AvailableRewardState("", "Reusable Water Bottle", 500, EmptyList.INSTANCE, 100, 0.5f, "", "");
                    DealerState dealerState = new DealerState("Riverside Motors", null, null, null);
                    RewardStatus rewardStatus = RewardStatus.WaitingForPickup;
                    // Unlike kind 8, these active rewards pass null where kind 8 passes a URL, so
                    // this branch constructs no URL.
                    ActiveRewardState activeRewardState = new ActiveRewardState("", "Sunglasses", dealerState, null, "https://riverside-motors.example", rewardStatus);
                    DealerState dealerState2 = new DealerState("Hillcrest Cars", null, null, null);
                    RewardStatus rewardStatus2 = RewardStatus.AwaitingConfirmation;
                    DealerState dealerState3 = new DealerState("Lakeview Garage", null, null, null);
                    RewardStatus rewardStatus3 = RewardStatus.Cancelled;
                    // PageState gets the three active rewards first and the three available
                    // rewards second, after two false flags.
                    RewardsScreensKt.RewardsContent(new PageState(false, false, CollectionsKt.listOf(new ActiveRewardState[]{activeRewardState, new ActiveRewardState("", "Car Air Freshener", dealerState2, null, "https://hillcrest-cars.example", rewardStatus2), new ActiveRewardState("", "Fridge Magnet", dealerState3, null, "https://lakeview-garage.example", rewardStatus3)}), CollectionsKt.listOf(new AvailableRewardState[]{availableRewardState, availableRewardState2, availableRewardState3}), 207), null, null, null, null, null, null, composer, 0, 126);
                    return unit;
                case 10:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Kind 10 and the default branch differ only in the drawable. Each loads it
                    // with loadPainter and reads the surface color from the
                    // SemanticColorDefaults.style composition local. It then draws the icon tinted
                    // with that color and centered vertically through RowScopeInstance.align.
                    Painter loadPainter3 = AuthScreenKt.loadPainter(composer, R.drawable.icon_viewfinder_24);
                    // consume is called on ComposerImpl, so this branch casts the composer even
                    // when no skip check ran, and it needs a ComposerImpl to proceed.
                    long surface = ((SemanticColors) ((ComposerImpl) composer).consume(SemanticColorDefaults.style)).getSurface();
                    IconImage.Image(loadPainter3, null, RowScopeInstance.INSTANCE.align(modifierCompanion, Alignment.Companion.getCenterVertically()), null, null, 0.0f, ComposeJava.tint(surface), composer, 48, 56);
                    return unit;
                // Besides kinds above 10, this case also catches negative kinds.
                default:
                    if ((intValue & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same steps as kind 10, but with the chevron drawable.
                    Painter loadPainter4 = AuthScreenKt.loadPainter(composer, R.drawable.ic_icon_chevron_right_24);
                    long surface2 = ((SemanticColors) ((ComposerImpl) composer).consume(SemanticColorDefaults.style)).getSurface();
                    IconImage.Image(loadPainter4, null, RowScopeInstance.INSTANCE.align(modifierCompanion, Alignment.Companion.getCenterVertically()), null, null, 0.0f, ComposeJava.tint(surface2), composer, 48, 56);
                    return unit;
            }
        } catch (Throwable error) {
            // sneakyThrow never returns, and writing throw before the call lets this path compile
            // without a return value.
            throw sneakyThrow(error);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is. Because T is
     * inferred as an unchecked type at the call site, the compiler demands no throws clause for
     * checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
