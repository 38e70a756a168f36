package app.ui9;

import androidx.compose.runtime.Composer;
import app.booking2.PickupDetailsState;
import kotlin.jvm.functions.Function1;

/**
 * ServiceBookScreen's sections (ServiceBookScreen.kt) for code that holds the composer itself: each
 * draws its section of the pickup form from the state and reports through its callback. The five
 * sections are those that ActionInvoker restarts; the contact section is the additional (alternative
 * pickup date) section of ServiceBookScreen.kt.
 */
public final class ServiceBookSections {
    private ServiceBookSections() {
    }

    public static void ServiceBookInfoSection(PickupDetailsState state, Function1 onAdditionalInfoChange, Composer composer, int changed) {
        ServiceBookScreenKt.ServiceBookInfoSection(state, onAdditionalInfoChange, composer, changed);
    }

    public static void ServiceBookContactSection(PickupDetailsState state, Function1 onAltPickupDateTimeSet, Composer composer, int changed) {
        ServiceBookScreenKt.ServiceBookAdditionalSection(state, onAltPickupDateTimeSet, composer, changed);
    }

    public static void ServiceBookErrorDialog(PickupDetailsState state, Function1 onPickupDateChanged, Composer composer, int changed) {
        ServiceBookScreenKt.ServiceBookErrorDialog(state, onPickupDateChanged, composer, changed);
    }

    public static void ServiceBookToggles(PickupDetailsState state, Function1 onCourtesyCar, Composer composer, int changed) {
        ServiceBookScreenKt.ServiceBookToggles(state, onCourtesyCar, composer, changed);
    }

    public static void ServiceBookOperationsSection(PickupDetailsState state, Function1 onServiceOperationToggle, Composer composer, int changed) {
        ServiceBookScreenKt.ServiceBookOperationsSection(state, onServiceOperationToggle, composer, changed);
    }
}
