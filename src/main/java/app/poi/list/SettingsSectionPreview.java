/*
 * Draws sample settings sections in Compose with fixed data: APPEARANCE_PREVIEW draws a theme
 * section and UNITS_PREVIEW a units section. Each call receives a Composer and a changed-flags
 * number. When the low two bits of that number equal 2 and A() returns true, it calls P() and
 * draws nothing. Otherwise it builds a one-entry preference group, gets three callbacks through
 * the composer, and passes them to the section composable. AppearanceComposables and
 * UnitsComposables wrap the two constants as composable lambdas.
 */
package app.poi.list;

import kotlin.collections.CollectionsKt;

import app.charging2.LazyProvider;

import app.features.ModuleDefinitions;

import app.prefs.PreferenceState;
import app.scan.PreferencesState;
import app.scan.PreferencesStateAlt;

import app.ui10.SettingsUi;
import app.ui10.UnitsScreens;

import com.google.android.gms.internal.measurement.J0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import u0.Q_2;
import u0.n_2;

import kotlin.Unit;


public final class SettingsSectionPreview implements Function2 {
    public static final SettingsSectionPreview APPEARANCE_PREVIEW = new SettingsSectionPreview(0);
    public static final SettingsSectionPreview UNITS_PREVIEW = new SettingsSectionPreview(1);
    /**
     * A kind of 0 selects the appearance section, and any other value selects units.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ SettingsSectionPreview(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // The two-bit mask works as in the other composables: a flags value of 6 gives 2
                // and reaches the A() check, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).A()) {
                    ((ComposerImpl) composer).P();
                } else {
                    // The fixed sample is a group titled Appearance holding a single Dark mode
                    // entry.
                    PreferencesState preferencesState = new PreferencesState(4, "Appearance", CollectionsKt.listOf(new PreferenceState("Dark mode", "", true)));
                    ((ComposerImpl) composer).X(-52782062);
                    // Each of the three callback slots follows one pattern. If the value read back
                    // equals n_2.a, a new object is created and handed to g0; otherwise the value
                    // read back is used as is.
                    Object K2 = ((ComposerImpl) composer).K();
                    Q_2 composerEmpty = n_2.a;
                    if (K2 == composerEmpty) {
                        K2 = new LazyProvider(25);
                        ((ComposerImpl) composer).g0(K2);
                    }
                    Function0 function0 = (Function0) K2;
                    // J0_2.i receives a different key number for each slot and returns the value
                    // that is checked in the same way.
                    Object K3 = J0_2.i(-52781934, (ComposerImpl) composer, false);
                    if (K3 == composerEmpty) {
                        K3 = new ModuleDefinitions(19);
                        ((ComposerImpl) composer).g0(K3);
                    }
                    Function1 function1 = (Function1) K3;
                    Object K4 = J0_2.i(-52781806, (ComposerImpl) composer, false);
                    if (K4 == composerEmpty) {
                        // The first and third slots both create a LazyProvider(25), but each slot
                        // keeps its own instance.
                        K4 = new LazyProvider(25);
                        ((ComposerImpl) composer).g0(K4);
                    }
                    ((ComposerImpl) composer).r(false);
                    // The callbacks are passed in slot order: the first Function0, then the
                    // Function1, then the third slot's Function0.
                    SettingsUi.ThemeSettingsContent(preferencesState, function0, function1, (Function0) K4, null, (ComposerImpl) composer, 3504, 16);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).A()) {
                    ((ComposerImpl) composer).P();
                } else {
                    // The units branch repeats the appearance branch step for step. It differs
                    // only in the state class, the Units title, the Metric entry, the slot key
                    // numbers and the target composable.
                    PreferencesStateAlt preferencesStateAlt = new PreferencesStateAlt(4, "Units", CollectionsKt.listOf(new PreferenceState("Metric", "", true)));
                    ((ComposerImpl) composer).X(1956782040);
                    Object K5 = ((ComposerImpl) composer).K();
                    Q_2 composerEmpty2 = n_2.a;
                    if (K5 == composerEmpty2) {
                        K5 = new LazyProvider(25);
                        ((ComposerImpl) composer).g0(K5);
                    }
                    Function0 function02 = (Function0) K5;
                    Object K6 = J0_2.i(1956782168, (ComposerImpl) composer, false);
                    if (K6 == composerEmpty2) {
                        K6 = new ModuleDefinitions(19);
                        ((ComposerImpl) composer).g0(K6);
                    }
                    Function1 function12 = (Function1) K6;
                    Object K7 = J0_2.i(1956782296, (ComposerImpl) composer, false);
                    if (K7 == composerEmpty2) {
                        K7 = new LazyProvider(25);
                        ((ComposerImpl) composer).g0(K7);
                    }
                    ((ComposerImpl) composer).r(false);
                    UnitsScreens.unitsContent(preferencesStateAlt, function02, function12, (Function0) K7, null, (ComposerImpl) composer, 3504, 16);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
