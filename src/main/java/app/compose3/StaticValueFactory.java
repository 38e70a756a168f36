package app.compose3;

import java.lang.annotation.Annotation;

import analytics2.ButtonClickEvent;
import media.BffRetrofitQualifier;
import app.subscription.model.CarStatus;
import app.ui4.BadgeCarouselKt;
import app.batterycharging.BatteryChargingKt;
import consent.ConsentDecision;
import consent.ConsentSecondaryAction;
import factory.ValueFactory;
import kola.KolaDay;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Produces a different default value, event or serializer for each id.
public final class StaticValueFactory implements Function0 {
    public final int id;

    public StaticValueFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Ids 0, 2 and 25 are defaults for composition locals that must always be
                // provided; reading them unprovided throws.
                throw new IllegalStateException("CompositionLocal LocalIsDarkMode not present".toString());
            case 1:
                return new BffRetrofitQualifier();
            case 2:
                throw new IllegalStateException("CompositionLocal LocalFullScreenComponentManager not present".toString());
            case 3:
                // Id 3 only touches the holder, which forces its static setup, then yields null as
                // the default.
                ProvidableCompositionLocal local = LocalsHolder.defaultLocal;
                return null;
            case 4:
                return new ButtonClickEvent("auxiliary_heating_set_duration_button_plus");
            case 5:
                return new ButtonClickEvent("auxiliary_heating_gauge_temperature_button_minus");
            case 6:
                return new ButtonClickEvent("auxiliary_heating_set_duration_button_minus");
            case 7:
                return new ButtonClickEvent("auxiliary_heating_gauge_temperature_button_plus");
            case 8:
                float f = BadgeCarouselKt.itemSpacing;
                // Ids 8 and 27 read a static to trigger class setup and return Unit.
                return unit;
            case 9:
                // Serializer ids map enum constants to wire names in declaration order; the names
                // array and annotation array must stay the same length as values().
                return Xu.e0_2.e("veltenor.charging.multicharge.sdk.headless.subscription.internal.models.HeadlessSubscription.Status", CarStatus.values(), new String[]{"ACTIVE", "EXPIRED"}, new Annotation[][]{null, null});
            case 10:
                return new ValueFactory(0);
            case 11:
                return Xu.e0_2.e("veltenor.charging.multicharge.common.presentation.consent.models.Consent.Decision", ConsentDecision.values(), new String[]{"agree", "remindMeLater"}, new Annotation[][]{null, null});
            case 12:
                return Xu.e0_2.e("veltenor.charging.multicharge.common.presentation.consent.models.ConsentDocument.SecondaryAction", ConsentSecondaryAction.values(), new String[]{"none", "remindMeLater"}, new Annotation[][]{null, null});
            case 13:
                return Yu.D_2.b;
            case 14:
                return Yu.w_2.b;
            case 15:
                return Yu.t_2.b;
            case 16:
                return Yu.A_2.b;
            case 17:
                return Yu.g_2.b;
            case 18:
                // Ids 18 to 23 return lazily built log messages.
                return "onStart()";
            case 19:
                return "onStop()";
            case 20:
                return "setUpWindowCallbacks(): Failed. window is null!";
            case 21:
                return "createRPAScreenViewModelFlow(): no RPAViewModel provided for RPAFragment! => use fake ParkingFailedViewModel instead.";
            case 22:
                return "RPAFragmentContent(): Could not show RPAScreen. Missing RPAScreenCreator!";
            case 23:
                return "onDestroyView()";
            case 24:
                // Id 24 creates fresh mutable state starting at null on every call.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                throw new IllegalStateException("CompositionLocal LocalIsCatNav not present".toString());
            case 26:
                return new ButtonClickEvent("discover_news_cars_tab_configurator_button");
            case 27:
                float f2 = BatteryChargingKt.padding;
                return unit;
            case 28:
                return new ButtonClickEvent("DN: Video PLAY/PAUSE");
            default:
                // Any id above 28 falls through to the day serializer, so unknown ids do not fail.
                return Xu.e0_2.e("veltenor.charging.multicharge.kitten.kola.models.KolaDay.Day", KolaDay.values(), new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}, new Annotation[][]{null, null, null, null, null, null, null});
        }
    }
}
