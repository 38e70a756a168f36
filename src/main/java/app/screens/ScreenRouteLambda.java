/*
 * Runs again a composable, chosen by kind, that takes no arguments of its own. Values 0 through 28
 * each pick one screen, route or preview, and any other value shows DemoRouteKt.TitleText. Every
 * branch passes only the composer and the changed flags. The flags come from the stored index with
 * bit 0 set and then go through the runtime's flag update, so one class serves thirty targets.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.billing.session.QuadaRiaScreens;

import app.di33.ComposeScreensKt;

import app.map2.MapComposables;

import app.map3.PoiPickerScreen;

import app.ui10.ClimateControlKt;
import app.ui10.ClimateScreens;
import app.ui10.ComposeScreens;
import app.ui10.ConnectorScreens;
import app.ui10.CouponsNavigation;
import app.ui10.DayNameFormatter;
import app.ui10.ModeScreens;
import app.ui10.PreviewScreens;
import app.ui10.QrScannerScreen;
import app.ui10.QrScannerScreens;
import app.ui10.ReferralScreens;
import app.ui10.SettingsUi;
import app.ui10.StatusScreenKt;
import app.ui10.StatusScreens;
import app.ui10.SubscriptionsScreenKt;
import app.ui10.TimerScreens;
import app.ui10.ToggleSection;
import app.ui10.UnitsScreens;

import app.ui9.BillingScreenKt;
import app.ui9.DemoRouteKt;
import app.ui9.FeedbackScreens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenRouteLambda implements Function2 {

  public final int kind;
  /**
   * Holds the changed flags of the original call, not a position in a list. Every branch ORs it
   * with 1.
   */
  public final int index;

  /**
   * Parameter order is index then kind, the reverse of the field declarations. Swapping the two
   * would pick the wrong screen and send a kind number as flags.
   */
  public ScreenRouteLambda(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    // The cast throws ClassCastException if the caller passes anything other than a Composer.
    Composer composer = (Composer) rawComposer;

    ((Integer) rawChanged).intValue();
    // Each kind renders a different screen or preview with the same changed flags.
    switch (kind) {
      // Kind 0 shows the loading indicator. Example: index 0 gives changed flags 1 before the
      // runtime update.
      case 0: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ComposeScreens.LoadingIndicator(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        StatusScreens.StatusRoute(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // TestDriveScreen is called without an import, so it resolves to TestDriveScreenKt in this
      // package.
      case 2: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TestDriveScreenKt.TestDriveScreen(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 3 hosts the coupons view model.
      case 3: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        CouponsNavigation.CouponsViewModelHost(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 4 and 5 both go to InquirySummarySections in this package: 4 draws the section
      // divider and 5 the whole summary screen.
      case 4: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        InquirySummarySections.sectionDivider(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 5: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        InquirySummarySections.summaryScreen(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 6 and 10 both call a QrScannerPreview, on QrScannerScreen and QrScannerScreens
      // respectively, so the two numbers are different targets.
      case 6: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        QrScannerScreen.QrScannerPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 7 and 8 likewise split one preview name between ClimateControlKt and ClimateScreens.
      case 7: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ClimateControlKt.ClimateControlPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ClimateScreens.ClimateControlPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 9 runs the preview from PreviewScreens, not any of the similarly named previews
      // around it.
      case 9: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        PreviewScreens.preview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 10: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        QrScannerScreens.QrScannerPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Only this branch repeats the Integer cast with getClass, which throws on null. The flags
      // still come from index.
      case 11: {
        ((Integer) rawChanged).getClass();
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ConnectorScreens.ContentColumn(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 12 runs the mode preview and kind 13 the update screen from ReferralScreens.
      case 12: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ModeScreens.modePreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 13: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ReferralScreens.ShowUpdateScreen(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 14 draws the map pin icon from MapComposables.
      case 14: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        MapComposables.MapPinIcon(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 15 and 16 both call TimerScreens, for the POI picker map and the maps section. Kind
      // 17 is the separate PoiPickerRoute.
      case 15: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TimerScreens.poiPickerMap(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 16: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TimerScreens.mapsSection(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 17: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        PoiPickerScreen.PoiPickerRoute(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 18, 19, 21 and 23 run the previews of theme settings, units, the toggle section and
      // the day-name formatter.
      case 18: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        SettingsUi.ThemeSettingsPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 19: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        UnitsScreens.unitsPreview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 20 calls StatusScreenKt.StatusScreen, which is separate from the StatusRoute of kind
      // 1 on StatusScreens.
      case 20: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        StatusScreenKt.StatusScreen(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 21: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ToggleSection.preview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kind 22 hosts the enrollment route and kind 24 the pairing route.
      case 22: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        SubscriptionsScreenKt.EnrollmentRoute(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 23: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        DayNameFormatter.preview(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 24: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ComposeScreensKt.PairingRoute(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      // Kinds 25 through 28 reach, in turn, the preview content, the payment flow host, the
      // billing address headline and the demo screen.
      case 25: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        QuadaRiaScreens.showPreviewContent(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 26: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        FeedbackScreens.PaymentFlowHost(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 27: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        BillingScreenKt.BillingAddressHeadline(composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 28: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        DemoRouteKt.DemoScreen(composer, updatedFlags);
        return Unit.INSTANCE;
      }

      // Every kind outside 0 to 28, negative ones included, lands here and shows TitleText, so an
      // unexpected kind still renders something instead of throwing.
      default: {
        int changedFlags = index | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        DemoRouteKt.TitleText(composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
