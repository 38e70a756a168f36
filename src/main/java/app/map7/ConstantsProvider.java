/*
 * Serves many unrelated values from one Function0 class, chosen by the kind fixed at construction.
 * Depending on kind, invoke may build a new object on each call (a Moshi instance, analytics
 * events, enum serializers or Compose state). It may instead return a fixed string or number, or
 * read a static member and return Unit. Kinds 0 to 28 have their own branch, and every other kind
 * falls to the default message. Callers and this switch must agree on the numbering, so
 * renumbering a case changes what every existing caller receives.
 */
package app.map7;

import kotlin.Unit;
import analytics.TrackingEvent;
import analytics2.ButtonClickEvent;
import app.battery.BannerCardsKt;
import app.battery.BatteryGaugeKt;
import app.battery.BatteryGaugeKt2;
import app.certificate3.GenerateCertificateAction;
import app.lanvezo.model.ContractStatus;
import app.lanvezo.model.LinkOutCta;
import app.lanvezo.model.PopUpToShow;
import app.lanvezo.model.ScreenToShow;
import app.vehicle4.ClassifierUtils;
import welvivia.FilterType;
import com.squareup.moshi.Moshi;
import cz.beldavik.prinenix.library.serialization.infrastructure.JsonToStringAdapter;
import cz.beldavik.prinenix.library.serialization.infrastructure.OffsetDateTimeAdapter;
import java.lang.annotation.Annotation;
import runtime.ComposeRuntime;
import runtime.ComposerEmpty;

public final class ConstantsProvider implements functions.Function0 {
    public final int kind;

    public ConstantsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0, 9, 10 and 12 read a static value from another class, discard it and
                // return Unit, so the read itself is their only effect.
                float chargerIconSize = RouteDetailScreensKt.chargerIconSize;
                return unit;
            case 1:
                // A new Moshi is built on every call. One adapter goes in through a and two
                // through b, in that order, before the builder is passed to the Moshi constructor.
                Moshi.Builder builder = new Moshi.Builder();
                builder.a(new util.CustomJsonAdapter());
                builder.b(new JsonToStringAdapter());
                builder.b(new OffsetDateTimeAdapter());
                return new Moshi(builder);
            case 2:
                return new ButtonClickEvent("clear_search");
            case 3:
                // Each enum serializer call gets a serial name, the enum values, a name array and
                // an annotation array of nulls, and the two arrays are kept the same length (four
                // here). Kinds 4, 5, 6 and 19 repeat this pattern with three or four entries.
                return ClassifierUtils.createEnumSerializer("veltenor.charging.multicharge.kitten.lanvezo.models.Contract.ContractStatus",
                        ContractStatus.values(), new String[]{"ACTIVE", "NOT_ACTIVE", "ERROR", "UPDATE_REQUIRED"},
                        new Annotation[][]{null, null, null, null});
            case 4:
                return ClassifierUtils.createEnumSerializer("veltenor.charging.multicharge.kitten.lanvezo.models.Contract.PopUpToShow",
                        PopUpToShow.values(), new String[]{"DONT_SHOW_POPUP", "SHOW_DEFAULT_POPUP", "SHOW_VEHICLE_POPUP"},
                        new Annotation[][]{null, null, null});
            case 5:
                return ClassifierUtils.createEnumSerializer("veltenor.charging.multicharge.kitten.lanvezo.models.LanveZoOverviewGetResponse.LinkOutCta",
                        LinkOutCta.values(), new String[]{"NONE", "SHOW_SUBSCRIBE_CTA", "SHOW_UPGRADE_CTA"},
                        new Annotation[][]{null, null, null});
            case 6:
                return ClassifierUtils.createEnumSerializer("veltenor.charging.multicharge.kitten.lanvezo.models.LanveZoOverviewGetResponse.ScreenToShow",
                        ScreenToShow.values(),
                        new String[]{"SHOW_OVERVIEW_SCREEN", "SHOW_INSTALLATION_SCREEN", "SHOW_UNINSTALLATION_SCREEN"},
                        new Annotation[][]{null, null, null});
            case 7:
                return GenerateCertificateAction.INSTANCE;
            case 8:
                // Returns 100 boxed as an Integer, since invoke returns Object.
                return 100;
            case 9:
                app.ranges.IntRangeStep percentRange = BatteryGaugeKt.percentRange;
                return unit;
            case 10:
                kotlin.ranges.IntRange percentRange2 = BatteryGaugeKt2.getPercentRange();
                return unit;
            case 11:
                // Kinds 11, 13 and 14 only return fixed messages about an Activity setting; no
                // Activity lookup happens here.
                return "Unable to set Activity.requestedOrientation because no Activity found.";
            case 12:
                float cardHeight = BannerCardsKt.cardHeight;
                return unit;
            case 13:
                return "Unable to set Activity.setRecentsScreenshotEnabled because no Activity found.";
            case 14:
                return "Unable to set WindowManager.LayoutParams.FLAG_SECURE because no Activity found.";
            case 15:
                return new ButtonClickEvent("map_type");
            case 16:
                // Kinds 16, 17 and 18 each build a new TrackingEvent from a fixed name.
                return new TrackingEvent("SPIN - Activate biometrics - Success");
            case 17:
                return new TrackingEvent("SPIN - Activate biometrics - Error");
            case 18:
                return new TrackingEvent("SPIN - Enter SPIN - SPIN blocked");
            case 19:
                return ClassifierUtils.createEnumSerializer("veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexFilter.Type",
                        FilterType.values(), new String[]{"RFIDCARD", "PRIVORIO", "APP", "DATE"},
                        new Annotation[][]{null, null, null, null});
            case 20:
                // Kinds 20 and 21 each create a new state starting at null with
                // ComposerEmpty.DEFAULT, so two calls never share one state object.
                return ComposeRuntime.mutableStateOf(null, ComposerEmpty.DEFAULT);
            case 21:
                return ComposeRuntime.mutableStateOf(null, ComposerEmpty.DEFAULT);
            case 22:
                // Kinds 22 to 27 return fixed strings and do nothing else.
                return "close()";
            case 23:
                return "stopScanning()";
            case 24:
                return "startScanning()";
            case 25:
                return "addRegionForRangingBeacons(): App not active. -> Send 'BEACON_FOUND' broadcast.";
            case 26:
                return "removeRegionForRangingBeacons(): App not active. -> Send 'BEACON_LOST' broadcast.";
            case 27:
                return "postDelayed(): Interrupted while delaying the runnable. -> Run it now.";
            case 28:
                // Kind 28 and the default branch read WorkerLogger.INSTANCE without using it, then
                // return their message. Any kind below 0 or above 28 gets the default message.
                worker.WorkerLogger workerLogger = worker.WorkerLogger.INSTANCE;
                return "post(): Failed to post runnable on set worker. -> Post runnable main thread handler.";
            default:
                worker.WorkerLogger worker2 = worker.WorkerLogger.INSTANCE;
                return "postDelayed(): Failed to post runnable on set worker. -> Post runnable main thread handler.";
        }
    }
}
