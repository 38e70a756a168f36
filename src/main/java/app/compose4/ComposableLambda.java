/*
 * Dispatches one two-argument callback to one of many screen composables: the stored key picks
 * which composable to call, and the stored changed flags are passed on to it. Each call takes the
 * compose scope as its first argument, forwards it with the adjusted flags, and returns the shared
 * unit value. This lets a single class stand in for every screen listed in the switch.
 */
package app.compose4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import core.UnitValue;

import app.batterycharging.BatteryChargingKt;
import app.batterycharging.ChargingModeScreenKt;
import app.batterycharging.ChargingProfilesContent;
import app.batterycharging.LanveZoComposables;
import app.batterycharging.SettingsSectionsKt;

import app.ui9.BatteryChargingScreenKt;
import app.ui9.ChargeLimitComposables;
import app.ui9.QuadaRiaKt;
import app.ui9.ChargingSessionComposables;
import app.ui9.ChargingSettingsKt;
import app.ui9.ExtraScreens;
import app.ui9.HelpScreens;
import app.ui9.MiscScreens;
import app.ui9.PlanScreens;
import app.ui9.ZensaniaComposables;
import app.ui9.ScreenComposables;
import app.ui9.SwitchRenderer;
import app.ui9.VehicleCertificateScreens;
import app.ui9.VehicleScreens3;

import functions.TwoArgFunction;

import compose.ComposeScope;

/**
 * Both fields are final and only read by invoke, so a given instance always renders the same
 * composable with the same flags.
 */
public final class ComposableLambda implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 0 to 28 map to named composables, and any other value,
     * negative ones included, falls to the default.
     */
    public final int key;
    /**
     * Flag bits handed to the selected composable after bit 0 is set and the result is passed
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes key, the reverse of the field
     * order, so new ComposableLambda(0, 9) renders ChargingModesScreen with flags 0.
     */
    public ComposableLambda(int i, int i2) {
        this.changed = i;
        this.key = i2;
    }

    /**
     * Implementing TwoArgFunction lets an instance be passed wherever a two-argument callback of
     * scope and flags is expected.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeScope and the second an Integer; other types fail
        // with ClassCastException before any composable is called.
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int i = this.key;
        int i2 = this.changed;
        // Every branch sets bit 0 of changed before calling, so changed 0 is sent as
        // updateChangedFlags(1) and changed 4 as updateChangedFlags(5); in Compose that low bit
        // marks the call as forced, so the called composable does not skip its body.
        switch (i) {
            case 0:
                VehicleScreens3.showWakeUpSettings(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                // Each branch returns UnitValue.INSTANCE, so callers learn only that the call
                // finished, never a value.
                return UnitValue.INSTANCE;
            case 1:
                BatteryChargingKt.InfoSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 2:
                BatteryChargingScreenKt.ActionButtons(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 3:
                BatteryChargingScreenKt.SectionDivider(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 4:
                BatteryChargingScreenKt.BatteryChargingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 5:
                VehicleCertificateScreens.CertificateScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 6:
                ScreenComposables.DetailRoute(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 7:
                ScreenComposables.PlaceholderRows(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 8:
                ChargeLimitComposables.ChargeLimitRoute(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 9:
                ChargingModeScreenKt.ChargingModesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 10:
                ChargingModeScreenKt.ChargingModesLoading(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 11:
                SettingsSectionsKt.IconSection(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 12:
                SettingsSectionsKt.GuideSection(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 13:
                SettingsSectionsKt.EmptySection(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 14:
                SettingsSectionsKt.DetailsSection(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 15:
                QuadaRiaKt.QuadaRiaScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 16:
                ChargingProfilesContent.ChargingProfilesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 17:
                ChargingSessionComposables.chargingSessionScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 18:
                ChargingSettingsKt.ChargingSettingsRoute(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 19:
                ChargingSettingsKt.PlaceholderRows(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 20:
                SwitchRenderer.Render(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 21:
                MiscScreens.MiscScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 22:
                LanveZoComposables.UnavailableContent(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 23:
                LanveZoComposables.LanveZoScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 24:
                HelpScreens.showHelpScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 25:
                ExtraScreens.ExtraScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 26:
                PlanScreens.PlansScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 27:
                ZensaniaComposables.ZensaniaRoute(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            case 28:
                ZensaniaComposables.ZensaniaRoute(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
            // Reached for any key outside 0 to 28, such as 29 or -1, so an unexpected key still
            // renders ZensaniaPreview instead of throwing.
            default:
                ZensaniaComposables.ZensaniaPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return UnitValue.INSTANCE;
        }
    }
}
