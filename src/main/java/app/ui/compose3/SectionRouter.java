/*
 * Restart block for parameterless composables: kind picks one of thirty targets, and each is
 * called with only the Composer and a changed word derived from id. Every branch computes that
 * word the same way, setting bit 0 of id and passing it through updateChangedFlags, then returns
 * Unit. The boxed Integer argument is unboxed and dropped. The targets cover filters, map sheets,
 * previews, consent and legal screens, connection previews and navigation.
 */
package app.ui.compose3;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.screens2.ChangeLanguageScreens;
import app.screens2.ChargingScreens2;
import app.screens2.ChargingSessionDetail;
import app.screens2.ClickBase;
import app.screens2.ComposableScreens;
import app.screens2.ConsentScreens;
import app.screens2.ConsentScreens2;
import app.screens2.ConsentScreenKt;
import app.screens2.ConsentScreenUi;
import app.screens2.ConnectionScreensKt;
import app.screens2.DataTrackingScreens;
import app.screens2.HowToVideosComposables;
import app.screens2.LegalTextScreens;
import app.screens2.ManualScreens;
import app.screens2.OverviewScreensKt;
import app.screens2.PlaceDetailScreen;
import app.screens2.ScreenComposables;
import app.screens2.ScreenDestinations;
import app.screens2.ScreenRhoContent;
import app.screens2.SettingsScreens;
import app.screens2.VinScreenKt;
import app.screens2.BottomNavigationKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionRouter implements Function2 {
    /**
     * Used only as the changed-flags word, with bit 0 set, for whichever target runs.
     */
    public final int id;
    /**
     * Fixed at construction, so one SectionRouter always renders the same target.
     */
    public final int kind;

    /**
     * The first int is id (the flags word) and the second is kind, although the fields are
     * assigned in the opposite order.
     */
    public SectionRouter(int i, int i2) {
        this.kind = i2;
        this.id = i;
    }

    /**
     * Casts left to Composer and right to Integer; either cast throws ClassCastException on
     * another type, and a null right throws NullPointerException on unboxing.
     */
    @Override // Function2
    public final Object invoke(Object left, Object right) {
        int i = this.kind;
        Composer p = (Composer) left;
        ((Integer) right).intValue();
        // Cases 0 to 28 map to fixed targets; any other kind, including negatives, falls to
        // GarviViaScreen.
        switch (i) {
            case 0:
                int i2 = this.id;
                // Example: id 0 gives 0 | 1 = 1 as the input to updateChangedFlags; id 6 gives 7.
                ChargingFilterScreenKt.filterScreen(p, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                int i3 = this.id;
                // Kinds 1 to 3 are loading and empty-state placeholders from three different
                // screen classes.
                OverviewScreensKt.LoadingIndicator(p, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 2:
                int i4 = this.id;
                ChargingSessionDetail.EmptyContent(p, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            case 3:
                int i5 = this.id;
                ComposableScreens.EmptyStateContent(p, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            case 4:
                int i6 = this.id;
                // Kinds 4 and 5 both come from MapSheets: the sheet itself, then its logo.
                MapSheets.mapSheet(p, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                return Unit.INSTANCE;
            case 5:
                int i7 = this.id;
                MapSheets.mapLogo(p, RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
                return Unit.INSTANCE;
            case 6:
                int i8 = this.id;
                // Kinds 6 and 7 are ScreenRhoContent's two preview entry points, plain and dark.
                ScreenRhoContent.ContentPreview(p, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                return Unit.INSTANCE;
            case 7:
                int i9 = this.id;
                ScreenRhoContent.ContentDarkPreview(p, RecomposeScopeImplKt.updateChangedFlags(i9 | 1));
                return Unit.INSTANCE;
            case 8:
                int i10 = this.id;
                // Kind 8 calls PlaceDetailScreen.Route; like every target, it gets no state or
                // callbacks from this router.
                PlaceDetailScreen.Route(p, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                return Unit.INSTANCE;
            case 9:
                int i11 = this.id;
                // Kinds 9 and 10 are ConsentScreenUi's loading placeholder and preview.
                ConsentScreenUi.ConsentLoadingPlaceholder(p, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                return Unit.INSTANCE;
            case 10:
                int i12 = this.id;
                ConsentScreenUi.ConsentScreenPreview(p, RecomposeScopeImplKt.updateChangedFlags(i12 | 1));
                return Unit.INSTANCE;
            case 11:
                int i13 = this.id;
                DataTrackingScreens.DataTrackingScreen(p, RecomposeScopeImplKt.updateChangedFlags(i13 | 1));
                return Unit.INSTANCE;
            case 12:
                int i14 = this.id;
                // Kinds 12 to 15 call methods all named ConsentScreen but on four different
                // classes, so the owning class, not the method name, decides what appears.
                ConsentScreens2.ConsentScreen(p, RecomposeScopeImplKt.updateChangedFlags(i14 | 1));
                return Unit.INSTANCE;
            case 13:
                int i15 = this.id;
                ConsentScreens.ConsentScreen(p, RecomposeScopeImplKt.updateChangedFlags(i15 | 1));
                return Unit.INSTANCE;
            case 14:
                int i16 = this.id;
                ChangeLanguageScreens.ConsentScreen(p, RecomposeScopeImplKt.updateChangedFlags(i16 | 1));
                return Unit.INSTANCE;
            case 15:
                int i17 = this.id;
                SettingsScreens.ConsentScreen(p, RecomposeScopeImplKt.updateChangedFlags(i17 | 1));
                return Unit.INSTANCE;
            case 16:
                int i18 = this.id;
                ScreenDestinations.ScreenWithViewModel(p, RecomposeScopeImplKt.updateChangedFlags(i18 | 1));
                return Unit.INSTANCE;
            case 17:
                int i19 = this.id;
                ScreenComposables.EnterPriceScreen(p, RecomposeScopeImplKt.updateChangedFlags(i19 | 1));
                return Unit.INSTANCE;
            case 18:
                int i20 = this.id;
                // Kind 18 opens LegalTextScreens' route; kind 17 is the price-entry screen just
                // above.
                LegalTextScreens.LegalRoute(p, RecomposeScopeImplKt.updateChangedFlags(i20 | 1));
                return Unit.INSTANCE;
            case 19:
                int i21 = this.id;
                // Kind 19 is a fifth ConsentScreen, from ConsentScreenKt, distinct from kinds 12
                // to 15.
                ConsentScreenKt.ConsentScreen(p, RecomposeScopeImplKt.updateChangedFlags(i21 | 1));
                return Unit.INSTANCE;
            case 20:
                int i22 = this.id;
                // Kinds 20 and 21 are the how-to videos preview and the manual info section.
                HowToVideosComposables.HowToVideosPreview(p, RecomposeScopeImplKt.updateChangedFlags(i22 | 1));
                return Unit.INSTANCE;
            case 21:
                int i23 = this.id;
                ManualScreens.ManualInfoSection(p, RecomposeScopeImplKt.updateChangedFlags(i23 | 1));
                return Unit.INSTANCE;
            case 22:
                int i24 = this.id;
                // Kind 22 renders the bottom navigation through the same two-argument shape as the
                // screens.
                BottomNavigationKt.BottomNavigation(p, RecomposeScopeImplKt.updateChangedFlags(i24 | 1));
                return Unit.INSTANCE;
            case 23:
                int i25 = this.id;
                // Kinds 23 to 26 are four ConnectionScreensKt previews: the connect, default,
                // delete-user and disconnect states.
                ConnectionScreensKt.PreviewConnectState(p, RecomposeScopeImplKt.updateChangedFlags(i25 | 1));
                return Unit.INSTANCE;
            case 24:
                int i26 = this.id;
                ConnectionScreensKt.PreviewDefaultState(p, RecomposeScopeImplKt.updateChangedFlags(i26 | 1));
                return Unit.INSTANCE;
            case 25:
                int i27 = this.id;
                ConnectionScreensKt.PreviewDeleteUserState(p, RecomposeScopeImplKt.updateChangedFlags(i27 | 1));
                return Unit.INSTANCE;
            case 26:
                int i28 = this.id;
                ConnectionScreensKt.PreviewDisconnectState(p, RecomposeScopeImplKt.updateChangedFlags(i28 | 1));
                return Unit.INSTANCE;
            case 27:
                int i29 = this.id;
                ClickBase.ClickBaseContent(p, RecomposeScopeImplKt.updateChangedFlags(i29 | 1));
                return Unit.INSTANCE;
            case 28:
                int i30 = this.id;
                VinScreenKt.ConfirmRoute(p, RecomposeScopeImplKt.updateChangedFlags(i30 | 1));
                return Unit.INSTANCE;
            default:
                int i31 = this.id;
                // GarviViaScreen is the fallback target, so an unlisted kind renders this screen
                // rather than failing.
                ChargingScreens2.GarviViaScreen(p, RecomposeScopeImplKt.updateChangedFlags(i31 | 1));
                return Unit.INSTANCE;
        }
    }
}
