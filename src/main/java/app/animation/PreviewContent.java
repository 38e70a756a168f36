/*
 * Renders fixed sample data through sixteen screen components, one per caseId, as a Function2 of a
 * Composer and an int; the stored Modifier is passed into each call. Each branch first checks
 * whether the call can be skipped, then builds a literal state object. Where the component needs
 * callbacks, the branch fetches them from the composer's remembered slots, so the same instances
 * are reused on later passes. Apart from the modifier and one string resource, what is drawn comes
 * from literals in this class.
 */
package app.animation;

import kotlin.Unit;

import app.account.ProfileState;
import app.batterycharging.BatteryChargingKt;
import app.charging.ui2.ViewModeState;
import app.charging2.LazyProvider;
import app.charging4.BatteryLevel;
import app.charging4.BatteryLevelRange;
import app.charging4.QuabeNex2;
import app.charging4.ChargingStatusState;
import app.charging4.ChargingUiState;
import app.dashboard.FuelState;
import app.di38.KoinModuleLambda;
import app.di6.ModuleDispatcher;
import app.fab.FabState;
import app.flow.map.ControlState;
import app.map.search.CardSpec;
import app.places2.ChargeMode;
import app.places2.PlaceCategory;
import app.places3.ChipsState;
import app.places3.FavouriteChip;
import app.places3.MoreChip;
import app.places3.PoiCategoryChip;
import app.screens2.ChipsRow;
import app.screens2.DealerScreensKt;
import app.screens2.GuestUserScreens;
import app.screens2.TestDriveDealersScreen;
import app.settings8.ViewMode;
import app.ui.ScreenFactory;
import app.ui.theme.VehicleStatusCardKt;
import app.ui9.ChargeLimitComposables;
import app.ui9.CheckboxRenderer;
import app.ui9.MapLocationComposables;
import app.ui9.SwitchRenderer;
import app.ui9.VehicleScreens;
import app.ui10.HeatingScreenKt;
import app.ui10.PlannerScreens;
import app.ui10.ToolbarRenderer;
import app.vehicle.LockStatus;
import app.vehicle.Severity;
import app.vehicle.ViewState;
import app.vehicle.VehicleProperty;
import app.vehicle.VehicleSecondaryState;
import app.vehicle.health.ScreenState;

import dealer.state.DealerErrorState;

import errors.ErrorBanner;

import androidx.compose.ui.Modifier;

import app.heating.ScreenState2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timers.TimerSection;

import material.ComposeErrors;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import androidx.compose.runtime.ComposerImpl;

import actions.FabAction;

import parking.AddressTimerState;

import collections.CollectionUtils2;

public final class PreviewContent implements Function2 {
    /**
     * Selects the sample. Values 0 to 14 each have a case, and any other value, negative ones
     * included, goes to the chips-row default.
     */
    public final int caseId;
    /**
     * Passed to every component unchanged, except in case 3, where it first goes through d_2.t.
     */
    public final Modifier composable;

    public PreviewContent(Modifier composable, int caseId) {
        this.caseId = caseId;
        this.composable = composable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Composer composer = (Composer) obj;
        // Unlike the other call classes here, this int is used: its two low bits drive the skip
        // test at the top of each branch.
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two bits are exactly 2 and the composer reports skipping,
                // skipToGroupEnd skips the content and nothing is drawn on this pass. For example,
                // 6 (binary 110) gives 2 and may skip, while 3 and 7 both give 3 and always
                // render.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // A new ScreenState is built on every pass that is not skipped. In this class only
                // callbacks are remembered, never the state objects.
                CheckboxRenderer.renderCheckboxState(new ScreenState(false, ViewMode.Active, true, "1 defect found"), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ControlState state = new ControlState(null, "10 min", "Off", false, false, 497);
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                // The replace group brackets the remembered slots. Its start and end must pair up
                // so that the slot positions line up on every recomposition.
                composerImpl3.startReplaceGroup(254156490);
                Object rememberedValue = composerImpl3.rememberedValue();
                ComposerEmpty empty = ComposerEmpty2.empty;
                // On first composition rememberedValue returns the ComposerEmpty2.empty sentinel.
                // So the LazyProvider is created once, stored with updateRememberedValue and
                // reused afterwards; the check compares by identity with ==.
                if (rememberedValue == empty) {
                    rememberedValue = new LazyProvider(25);
                    composerImpl3.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                // ComposeErrors.rememberedLambda is called with its own key and the composer. Its
                // result is tested against the same sentinel, and a ModuleDispatcher is stored
                // only when it matches.
                Object rememberedLambda = ComposeErrors.rememberedLambda(254157450, composerImpl3, false);
                if (rememberedLambda == empty) {
                    rememberedLambda = new ModuleDispatcher(26);
                    composerImpl3.updateRememberedValue(rememberedLambda);
                }
                // The group ends before DealerItem runs, so the component's own slots are not
                // nested inside this keyed group.
                composerImpl3.endReplaceGroup(false);
                TestDriveDealersScreen.DealerItem(state, this.composable, function0, (Function1) rememberedLambda, composer, 3456);
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DealerErrorState dealerState = new DealerErrorState(null, false, "Central Motors");
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                composerImpl5.startReplaceGroup(-193224266);
                Object rememberedValue2 = composerImpl5.rememberedValue();
                if (rememberedValue2 == ComposerEmpty2.empty) {
                    rememberedValue2 = new LazyProvider(25);
                    composerImpl5.updateRememberedValue(rememberedValue2);
                }
                composerImpl5.endReplaceGroup(false);
                // The remembered Function0 becomes the button's callback. Because it survives
                // recomposition, the button receives the same instance on each pass.
                DealerScreensKt.DealerButton(dealerState, (Function0) rememberedValue2, this.composable, composer, 48);
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The ViewState lists four secondary states in a fixed order with mixed
                // severities, so the card has warning, unknown and ok entries to show at once.
                ViewState status = new ViewState(LockStatus.Locked, CollectionUtils2.asList(new VehicleSecondaryState[]{new VehicleSecondaryState(VehicleProperty.Windows, Severity.Warning), new VehicleSecondaryState(VehicleProperty.Bonnet, Severity.Warning), new VehicleSecondaryState(VehicleProperty.ParkingLights, Severity.Unknown), new VehicleSecondaryState(VehicleProperty.Sunroof, Severity.Ok)}), 485);
                // This is the only case that wraps the modifier before passing it on.
                Modifier modifier = androidx.compose.foundation.layout.d_2.t(this.composable);
                ComposerImpl composerImpl7 = (ComposerImpl) composer;
                composerImpl7.startReplaceGroup(-40057974);
                Object rememberedValue3 = composerImpl7.rememberedValue();
                if (rememberedValue3 == ComposerEmpty2.empty) {
                    rememberedValue3 = new LazyProvider(25);
                    composerImpl7.updateRememberedValue(rememberedValue3);
                }
                composerImpl7.endReplaceGroup(false);
                VehicleStatusCardKt.StatusCard(status, modifier, (Function0) rememberedValue3, null, null, null, null, composer, 384, 120);
                return Unit.INSTANCE;
            case 4:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ToolbarRenderer.renderToolbar(new ProfileState("John Doe", 2), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 5:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The first text is read through GuestUserScreens.stringResource with the
                // composer, so it follows the current resources. The other strings in the state
                // are literals.
                HeatingScreenKt.HeatingContent(new ScreenState2(8176, GuestUserScreens.stringResource(composer, 2131886240), "30 min", "Off", false, false), this.composable, null, null, composer, 0, 12);
                return Unit.INSTANCE;
            case 6:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                PlannerScreens.PlannerStateContent(new ViewModeState(ViewMode.Active, "Car ready at", "08:00, Mon, Tue", "22 °C", "80%", 192), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 7:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ErrorBanner.renderErrorBanner(this.composable, null, composer, 0, 2);
                return Unit.INSTANCE;
            case 8:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This sample nests a BatteryLevel and a QuabeNex2 inside the ChargingUiState, so
                // changing the shape of either type means editing this literal.
                BatteryChargingKt.ChargingContent(new ChargingUiState(new BatteryLevel("75% / 100 km", BatteryLevelRange.Twenty), "", true, ViewMode.Active, new QuabeNex2(50, "5 min", Integer.valueOf(80), "Charge Limit: 80%", "DC charging", "X kW"), false, false, 192), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 9:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                VehicleScreens.renderStateContent(new ChargingStatusState(ViewMode.Active, "1 charging location", 12), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 10:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The timer state starts from a default-constructed AddressTimerState passed
                // through the static copy, with null for two values and true and false for two
                // flags.
                TimerSection.showTimer(AddressTimerState.copy(new AddressTimerState(), null, null, true, false, 11), null, this.composable, composer, 0, 2);
                return Unit.INSTANCE;
            case 11:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl15 = (ComposerImpl) composer;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ScreenFactory.showStateContent(new FuelState(ViewMode.Active, "Range", "1050 km", "Refill AdBlue", 208), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 12:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Case 12 has no state object. Besides the modifier, its only input is the
                // remembered callback.
                ComposerImpl composerImpl17 = (ComposerImpl) composer;
                composerImpl17.startReplaceGroup(-2083559459);
                Object rememberedValue4 = composerImpl17.rememberedValue();
                if (rememberedValue4 == ComposerEmpty2.empty) {
                    rememberedValue4 = new LazyProvider(25);
                    composerImpl17.updateRememberedValue(rememberedValue4);
                }
                composerImpl17.endReplaceGroup(false);
                // DetailsButton takes its int first and the composer last, unlike the other calls
                // in this class.
                ChargeLimitComposables.DetailsButton(6, this.composable, (Function0) rememberedValue4, composer);
                return Unit.INSTANCE;
            case 13:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl18 = (ComposerImpl) composer;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SwitchRenderer.renderSwitchState(new CardSpec(false, false), this.composable, null, composer, 0, 4);
                return Unit.INSTANCE;
            case 14:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl19 = (ComposerImpl) composer;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The FabState lists three actions. The four callbacks that follow are each
                // remembered separately.
                FabState state2 = new FabState(2, CollectionUtils2.asList(new FabAction[]{FabAction.Vehicle, FabAction.DeviceOff, FabAction.Combined}));
                ComposerImpl composerImpl20 = (ComposerImpl) composer;
                // This branch opens with startReplaceGroup and closes with endReplaceGroup, so
                // the two must stay matched as a pair.
                composerImpl20.startReplaceGroup(-977472329);
                Object rememberedValue5 = composerImpl20.rememberedValue();
                ComposerEmpty empty2 = ComposerEmpty2.empty;
                if (rememberedValue5 == empty2) {
                    rememberedValue5 = new LazyProvider(25);
                    composerImpl20.updateRememberedValue(rememberedValue5);
                }
                Function0 function02 = (Function0) rememberedValue5;
                // Each callback gets its own keyed replace group, and the previous group closes
                // before the next one opens. This keeps the four remembered slots independent, so
                // none is read in place of another.
                composerImpl20.endReplaceGroup(); composerImpl20.startReplaceGroup(-977472201); Object rememberedLambda2 = composerImpl20.rememberedValue();
                if (rememberedLambda2 == empty2) {
                    // Only this second slot holds a KoinModuleLambda and is cast to Function1. The
                    // other three hold LazyProvider instances used as Function0.
                    rememberedLambda2 = new KoinModuleLambda(4);
                    composerImpl20.updateRememberedValue(rememberedLambda2);
                }
                Function1 function1 = (Function1) rememberedLambda2;
                composerImpl20.endReplaceGroup(); composerImpl20.startReplaceGroup(-977472073); Object rememberedLambda3 = composerImpl20.rememberedValue();
                if (rememberedLambda3 == empty2) {
                    rememberedLambda3 = new LazyProvider(25);
                    composerImpl20.updateRememberedValue(rememberedLambda3);
                }
                Function0 function03 = (Function0) rememberedLambda3;
                composerImpl20.endReplaceGroup(); composerImpl20.startReplaceGroup(-977471945); Object rememberedLambda4 = composerImpl20.rememberedValue();
                if (rememberedLambda4 == empty2) {
                    rememberedLambda4 = new LazyProvider(25);
                    composerImpl20.updateRememberedValue(rememberedLambda4);
                }
                composerImpl20.endReplaceGroup(false);
                // The four callbacks are passed in the order they were remembered, followed by the
                // modifier and the composer.
                MapLocationComposables.MapLayers(state2, function02, function1, function03, (Function0) rememberedLambda4, this.composable, composer, 28080);
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl21 = (ComposerImpl) composer;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The sample row is made of two favourite chips, one POI category chip and a More
                // chip.
                ChipsState model = new ChipsState(CollectionUtils2.asList(new FavouriteChip[]{new FavouriteChip("Home", null, ChargeMode.Home), new FavouriteChip("Work", null, ChargeMode.Work)}), CollectionUtils2.singletonList(new PoiCategoryChip(PlaceCategory.Restaurants, "Restaurants")), new MoreChip("More"), 8);
                ComposerImpl composerImpl22 = (ComposerImpl) composer;
                composerImpl22.startReplaceGroup(320116945);
                Object rememberedValue6 = composerImpl22.rememberedValue();
                if (rememberedValue6 == ComposerEmpty2.empty) {
                    // The chip handler is remembered, so a new KoinModuleLambda is created only on
                    // first composition.
                    rememberedValue6 = new KoinModuleLambda(29);
                    composerImpl22.updateRememberedValue(rememberedValue6);
                }
                composerImpl22.endReplaceGroup(false);
                ChipsRow.renderChips(model, (Function1) rememberedValue6, this.composable, composer, 48);
                return Unit.INSTANCE;
        }
    }
}
