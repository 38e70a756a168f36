/*
 * Function0 whose invoke follows one of thirty branches chosen by the id given at construction.
 * Some ids build kotlinx enum serializers that map constants to serial names. Others return
 * existing singletons or fixed strings, or create new Compose state holders or event objects on
 * each call. One id opens the Android key store, and the remaining ids throw
 * IllegalStateException. Anything thrown inside, checked exceptions included, is passed on
 * unchanged through rethrow.
 */
package app.charging2;

import androidx.compose.animation.core.TweenSpec;

import kotlin.Unit;

import kotlinx.serialization.internal.EnumsKt;

import analytics2.ButtonClickEvent;

import charging.cards.ZendaVoStatus;
import charging.cpoi.models.QuabeNex;
import charging.cpoi.models.ObstacleArea;
import app.defaults.DefaultValues;
import app.defaults.EmptyValues;
import app.defaults.FallbackValues;
import app.defaults.InitialValues;
import app.di.modules4.FormDataBuilder;
import app.lanvezo.LanveZoState;
import app.state.ValueHolder;
import app.subscription.ActivationRequestType;
import app.tracking2.PageGroupTag;
import app.ui.theme.VehicleStatusCardKt;

import java.lang.annotation.Annotation;
import java.security.KeyStore;

import androidx.compose.runtime.SnapshotStateKt;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed per instance, so a given LazyProvider takes the same branch on every call.
     */
    public final int id;

    public LazyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            FormDataBuilder empty = FormDataBuilder.EMPTY;
            Unit unit = Unit.INSTANCE;
            switch (this.id) {
                case 0:
                    // The names pair by position with Battery.values(): the first constant
                    // serializes as NO_COUPONS_USED, the second as ACTIVE, and so on, and there
                    // must be one null annotation entry per constant.
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.coupons.models.CouponsResponse.Status", Battery.values(), new String[]{"NO_COUPONS_USED", "ACTIVE", "EXPIRED_SUBSCRIPTION", "EXPIRED_SUBSCRIPTION_NO_COUPONS_USED"}, new Annotation[][]{null, null, null, null});
                case 1:
                    // The first ActivationRequestType constant maps to UPGRADE and the second to
                    // FOLLOW_UP.
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.subscription.models.SubscriptionUpgradeOrFollowUpCompleteRequest.Action", ActivationRequestType.values(), new String[]{"UPGRADE", "FOLLOW_UP"}, new Annotation[][]{null, null});
                case 2:
                    // Cases 2 to 6 hand back existing instances instead of building new ones.
                    return DefaultValues.INSTANCE;
                case 3:
                    return EmptyValues.INSTANCE;
                case 4:
                    return InitialValues.INSTANCE;
                case 5:
                    return FallbackValues.INSTANCE;
                case 6:
                    return PageGroupTag.instance;
                case 7:
                    // Cases 7 and 8 build a new event object on each call.
                    return new ButtonClickEvent("vehicle_status_lock_locked");
                case 8:
                    return new ButtonClickEvent("vehicle_status_lock_unlocked");
                case 9:
                    // Opens the Android Keystore provider. load(null) must run before the store
                    // can be used, and its checked exceptions leave through the catch below
                    // unchanged.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                case 10:
                    // The tween is read but not returned; callers get Unit.
                    TweenSpec cardDefault = VehicleStatusCardKt.getCardTween();
                    return unit;
                case 11:
                    return "stop()";
                case 12:
                    return "start()";
                case 13:
                    // Cases 13 to 17 create a new state holder on each call, starting from
                    // FormDataBuilder.EMPTY or null; with structural equality, writing an equal
                    // value does not count as a change.
                    return SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
                case 14:
                    return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                case 15:
                    return SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
                case 16:
                    return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                case 17:
                    return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                case 18:
                    return new ValueHolder(null);
                case 19:
                    return "";
                case 20:
                    return "unregisterBluetoothStateBroadcastReceiver()";
                case 21:
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.common.api.zendavo.models.ZendaVo.Status", ZendaVoStatus.values(), new String[]{"ACTIVE", "INACTIVE"}, new Annotation[][]{null, null});
                case 22:
                    // Cases 22 and 23 use the same three names for two different enums, so each
                    // enum's constant order must match this order.
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.cpoi.models.ChargingPoint.AvailabilityStatus", QuabeNex.values(), new String[]{"AVAILABLE", "UNAVAILABLE", "UNKNOWN"}, new Annotation[][]{null, null, null});
                case 23:
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.cpoi.models.ChargingPointAvailability.AvailabilityStatus", ObstacleArea.values(), new String[]{"AVAILABLE", "UNAVAILABLE", "UNKNOWN"}, new Annotation[][]{null, null, null});
                case 24:
                    // Six names for six LanveZoState constants; adding a constant means
                    // adding a name and a null here.
                    return EnumsKt.createMarkedEnumSerializer("veltenor.charging.multicharge.sdk.headless.subscription.LanveZo.State", LanveZoState.values(), new String[]{"DISABLED", "ENABLED", "ERROR", "ERROR_INVALID_PCID", "PENDING_DISABLE", "PENDING_ENABLE"}, new Annotation[][]{null, null, null, null, null, null});
                case 25:
                    return unit;
                case 26:
                    // Ids 26 to 28, and any id not listed (negative ones included), throw with a
                    // fixed message instead of returning.
                    throw new IllegalStateException("LocalComponentOutsideScreen not added to the composition");
                case 27:
                    throw new IllegalStateException("CompositionLocal LocalLokator not present".toString());
                case 28:
                    throw new IllegalStateException("CompositionLocal LocalBrandUi not present".toString());
                default:
                    throw new IllegalStateException("CompositionLocal LocalI18nResources not present".toString());
            }
        } catch (Throwable thrown) {
            // Every throwable from the switch, including the IllegalStateExceptions above, leaves
            // through rethrow without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from the key store) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
