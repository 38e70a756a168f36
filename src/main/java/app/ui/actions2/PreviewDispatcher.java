/*
 * Maps an integer kind to one of many composable screens, calling it with the composer given to
 * invoke and the stored changed flags with bit 0 set, so the call is forced. Each branch returns
 * Unit after its screen has composed. Kinds with no case fall through to one fixed default screen.
 */
package app.ui.actions2;

import app.ui10.ComposeScreens;
import app.ui10.PushNotificationsContentKt;
import app.ui10.ParkingFinishedComposables;
import screens.OverlayScreens;
import app.ui10.ErrorDialogs;
import app.ui10.LoyaltyProgramScreenKt;
import app.ui10.CursorQueries;
import app.ui10.ViewModelScreens;
import app.ui10.PartnerUi;
import app.ui10.ChallengesScreenKt;
import screens.SegmentScreens;
import app.ui10.SeasonSelectionScreens;
import app.ui10.AppScreens2;
import app.ui10.PointsScreens;
import app.ui10.RewardsScreens;
import app.ui10.TermsScreens;
import app.ui10.AppScreens3;
import app.ui10.ReferralScreens;
import app.ui10.MarkerBitmaps;

import app.ui4.BadgeCarouselKt;
import app.ui4.BadgeScreens;
import app.ui4.ServiceDetailsScreens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class PreviewDispatcher implements Function2 {
    /**
     * Flags captured when the instance is made; every branch recomputes
     * updateChangedFlags(changedFlags | 1) from this value, which itself never changes.
     */
    public final int changedFlags;
    /**
     * Screen selector: 0 to 28 have explicit cases, and any other value, including negatives,
     * composes ClaimRewardRoute.
     */
    public final int kind;

    public PreviewDispatcher(int i, int i2) {
        this.changedFlags = i;
        this.kind = i2;
    }

    // The kind picks which screen is composed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The composer cast happens before the switch, so a wrong argument type fails with
        // ClassCastException whatever the kind is.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, kind 9 calls LoyaltyProgramScreenKt.showLoading, while kind 42 or kind -1
        // reaches the default branch.
        switch (i) {
            case 0:
                ComposeScreens.DialogScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                PushNotificationsContentKt.PushNotificationsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                ParkingFinishedComposables.ParkingFinishedFallback(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            // Kinds 3 and 4 both compose ParkingFinishedScreen with the same arguments, so either
            // value gives the same result.
            case 3:
                ParkingFinishedComposables.ParkingFinishedScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                ParkingFinishedComposables.ParkingFinishedScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 5:
                OverlayScreens.OverlayScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 6:
                ErrorDialogs.ErrorScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            // Kinds 7 and 8 likewise both call loyaltyProgramScreen; kinds 9 to 11 call the
            // smaller loyalty program pieces one by one.
            case 7:
                LoyaltyProgramScreenKt.loyaltyProgramScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 8:
                LoyaltyProgramScreenKt.loyaltyProgramScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 9:
                LoyaltyProgramScreenKt.showLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 10:
                LoyaltyProgramScreenKt.showTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 11:
                LoyaltyProgramScreenKt.showSeparator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 12:
                CursorQueries.CursorScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            // Kind 13 calls BadgeCarouselKt.BadgeScreen and kind 15 calls
            // BadgeScreens.BadgeScreen; these are different functions that happen to share a name.
            case 13:
                BadgeCarouselKt.BadgeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 14:
                ViewModelScreens.ViewModelScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            case 15:
                BadgeScreens.BadgeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 16:
                PartnerUi.PartnerRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            // Kind 17 uses ChallengesScreenKt.ChallengesScreen, while kind 21 uses
            // AppScreens2.ChallengesScreen, which is a separate function with the same name.
            case 17:
                ChallengesScreenKt.ChallengesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 18:
                SegmentScreens.SegmentScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 19:
                SeasonSelectionScreens.UnderstoodScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            case 20:
                ServiceDetailsScreens.ServiceDetailsContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 21:
                AppScreens2.ChallengesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            case 22:
                PointsScreens.PointsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            // Kinds 23 to 25 each compose a different function from RewardsScreens: the full
            // screen, the separator and the yearly accrual list.
            case 23:
                RewardsScreens.RewardsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            case 24:
                RewardsScreens.Separator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit25 = Unit.INSTANCE;
                return unit25;
            case 25:
                RewardsScreens.YearlyAccrualList(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit26 = Unit.INSTANCE;
                return unit26;
            case 26:
                TermsScreens.termsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit27 = Unit.INSTANCE;
                return unit27;
            case 27:
                AppScreens3.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit28 = Unit.INSTANCE;
                return unit28;
            case 28:
                ReferralScreens.ReferralCodeRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit29 = Unit.INSTANCE;
                return unit29;
            // Every kind not listed above, whether negative or above 28, composes this route.
            default:
                MarkerBitmaps.ClaimRewardRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                Unit unit30 = Unit.INSTANCE;
                return unit30;
        }
    }
}
