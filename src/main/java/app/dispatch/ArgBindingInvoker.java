/*
 * Wraps one of thirty branches, each a composable taking a Function0, in a Function2 that is
 * called with a Composer and an Integer. The variant fixed at construction picks the branch. The
 * call passes, in this order, the stored changed bits with the lowest bit set and run through
 * updateChangedFlags, then the stored content callback, then the composer. Content is handed over
 * without being invoked, the Integer is only null-checked, and every branch returns Unit.INSTANCE.
 * Some branches repeat the same composable, so different variants can render the same thing.
 */
package app.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.common.CommonScreens;
import compose2.GarageScreenKt;
import app.di33.ComposeScreensKt;
import app.koin2.PaymentMethodsScreenKt;
import app.map7.RouteDetailScreensKt;
import app.map7.RouteEditScreens;
import app.screens2.ConsentScreens2;
import app.screens2.PlaceDetailScreen;
import app.screens2.VehicleActionsKt;
import app.screens2.VinCheckScreenKt;
import app.screens2.VinScreenKt;
import app.ui9.ChargingScreensKt;
import app.ui9.ChargingSessionComposables;
import app.ui9.ConfiguratorCardUi;
import app.ui9.DiscoverNewsComponents;
import app.ui9.HelpScreens;
import app.ui9.ServiceComposables;
import app.ui9.SwitchRenderer;
import app.ui9.ViewportHelpers;
import app.ui9.PrivorioUi;
import app.ui10.ComposeScreens;
import app.ui10.CursorQueries;
import app.ui10.DividerScreens;
import app.ui10.MeldeNorScreensKt;
import app.ui10.ReferralScreens;
import app.ui10.VehicleStatusScreens;
import app.ui10.ViewModelBinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * All three fields are final and set once, so repeated invokes make the same call.
 */
public final class ArgBindingInvoker implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Callback passed unchanged to the selected composable as its middle argument; this class
     * never calls it.
     */
    public final Function0 content;
    /**
     * Change bits fixed at construction; invoke sets bit 0 on a copy and leaves this field as
     * given.
     */
    public final int changed;

    /**
     * Makes no checks: a null content reaches the composable as is, and variant is only examined
     * when invoke switches on it.
     */
    public ArgBindingInvoker(Function0 content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Unlike ActionInvoker, the composables here take flags first and composer last, with content
     * in between.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Set only by variants 12 and 16, which compute the same expression the other branches
        // write inline.
        int flags;
        // variant is final, so this copy always holds the constructor's value.
        int variant = this.variant;
        // A p1 that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) p1;
        // A p2 that is not an Integer fails here with ClassCastException; a null one passes the
        // cast and fails at the intValue or getClass call below.
        Integer number = (Integer) p2;
        // Example: variant 16 with changed 4 computes updateChangedFlags(5) and calls
        // ActionDialog(flags, content, composer). A variant of 29 or more, or below 0, takes the
        // default branch.
        switch (variant) {
            case 0:
                // Only the null check matters; the unboxed value is dropped.
                number.intValue();
                CommonScreens.showTitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                ConfiguratorCardUi.ChargingStationDetailsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                ServiceComposables.showErrorWithAction(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 3:
                number.intValue();
                PrivorioUi.wrapInContainer(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 4:
                number.intValue();
                PlaceDetailScreen.ErrorDialog(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 5:
                number.intValue();
                ConsentScreens2.ConsentDetails(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 6:
                number.intValue();
                VehicleActionsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 7:
                // getClass serves as the null check in this branch, as intValue does elsewhere.
                number.getClass();
                VehicleStatusScreens.InfoCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            // Variants 8 and 9 make the identical CursorQueries.load call, so either index renders
            // the same thing.
            case 8:
                number.getClass();
                CursorQueries.load(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 9:
                number.getClass();
                CursorQueries.load(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 10:
                number.intValue();
                PaymentMethodsScreenKt.BackHandlerEffect(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 11:
                number.intValue();
                // Referred to by its full name; there is no import for BatteryChargingScreenKt.
                app.ui9.BatteryChargingScreenKt.BottomBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 12:
                number.getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Receives the local flags value, identical to what the inline form would pass.
                ChargingSessionComposables.chargingDialog(flags, this.content, composer);
                return Unit.INSTANCE;
            case 13:
                number.intValue();
                SwitchRenderer.renderSwitch(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 14:
                number.getClass();
                HelpScreens.showFaqSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 15:
                number.intValue();
                DiscoverNewsComponents.ExpandableText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 16:
                number.intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GarageScreenKt.ActionDialog(flags, this.content, composer);
                return Unit.INSTANCE;
            case 17:
                number.getClass();
                VinCheckScreenKt.VehicleDetails(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 18:
                number.getClass();
                VinScreenKt.VinContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 19:
                number.intValue();
                MeldeNorScreensKt.CollectEffect(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 20:
                number.intValue();
                ComposeScreens.PlaceholderWithAction(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 21:
                number.intValue();
                DividerScreens.showDivider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 22:
                number.intValue();
                ReferralScreens.ErrorDialog(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 23:
                number.intValue();
                ViewModelBinder.bindState(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 24:
                // Another getClass null check; ComposeScreensKt here is the one imported from
                // app.di33.
                number.getClass();
                ComposeScreensKt.ErrorContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 25:
                number.intValue();
                RouteDetailScreensKt.ToolbarAction(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 26:
                number.intValue();
                RouteEditScreens.addStopButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            case 27:
                number.intValue();
                ChargingScreensKt.ZensaniaSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            // Variant 28 and the default branch make the same bindViewModel call, so every variant
            // from 28 up, and any negative one, renders it.
            case 28:
                number.intValue();
                ViewportHelpers.bindViewModel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
            default:
                number.intValue();
                ViewportHelpers.bindViewModel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer);
                return Unit.INSTANCE;
        }
    }
}
