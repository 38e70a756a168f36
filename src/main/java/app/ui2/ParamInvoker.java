/*
 * Defers a call to one of nine composables chosen by $r8$classId. It keeps the two main arguments
 * as untyped Objects in f$0 and f$1, plus two ints, and casts them back to the types the chosen
 * composable expects when invoked with a Composer. Four constructors fix different layouts: the
 * Color one fixes id 0, the Invoice one fixes id 7, the two-String one fixes id 2, and the general
 * one takes the id as its last parameter.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.batterycharging.SettingsSectionsKt;
import app.biometric.BiometricState;
import app.invoices.Invoice;
import app.payment.viewmodel.ServiceSectionsState;
import app.loyalty.ui.ProductListState;
import app.screens2.ComposeScreens;
import app.tariff2.TariffState;
import app.ui.wizard.WizardStep;
import app.ui10.CallPhoneScreens;
import app.ui10.IconLabelScreens;
import app.ui10.InvoiceScreenKt;
import app.ui9.ZensaniaScreensKt;
import app.ui9.SubscriptionLicensesKt;
import app.ui9.ViewportHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Color;

public final class ParamInvoker implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    /**
     * For ids 0, 2 and 7, f$2 is a plain value passed through and f$3 carries the change flags.
     * For every other id, f$2 carries the flags and f$3 is passed through unchanged.
     */
    public final int f$2;
    public final int f$3;

    public ParamInvoker(int i, Color color, String str, int i2) {
        this.$r8$classId = 0;
        this.f$2 = i;
        this.f$0 = color;
        this.f$1 = str;
        this.f$3 = i2;
    }

    public ParamInvoker(Invoice invoice, int i, Function1 function1, int i2) {
        this.$r8$classId = 7;
        this.f$0 = invoice;
        this.f$2 = i;
        this.f$1 = function1;
        this.f$3 = i2;
    }

    /**
     * The general constructor relies on the caller to pair the id with matching types. Id 4, for
     * example, needs a TariffState and a Function0, and a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public ParamInvoker(Object obj, Function function, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = obj;
        this.f$1 = function;
        this.f$2 = i;
        this.f$3 = i2;
    }

    /**
     * The first String goes to f$1 and the second to f$0, and case 2 swaps them back. IconLabel
     * therefore receives the strings in constructor order, with the int between them.
     */
    public ParamInvoker(String str, String str2, int i, int i2) {
        this.$r8$classId = 2;
        this.f$1 = str;
        this.f$2 = i;
        this.f$0 = str2;
        this.f$3 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument is cast to Number once, before the switch, and its value is
        // discarded.
        switch (this.$r8$classId) {
            case 0:
                ServiceDetailsKt.TintedIconLabel(this.f$2, (Color) this.f$0, (String) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeScreens.SubscriptionsContent((ProductListState) this.f$0, (Function1) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 2:
                IconLabelScreens.IconLabel((String) this.f$1, this.f$2, (String) this.f$0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
            case 3:
                CallPhoneScreens.CallPhoneContent((WizardStep) this.f$0, (Function0) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 4:
                ZensaniaScreensKt.StateContent((TariffState) this.f$0, (Function0) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 5:
                // f$1 is cast to Function3 and then to ComposableLambda, so the stored function
                // must be a ComposableLambda or this case throws.
                SettingsSectionsKt.GradientBox((Modifier) this.f$0, (ComposableLambda) (Function3) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 6:
                SubscriptionLicensesKt.SubscriptionsContent((ServiceSectionsState) this.f$0, (Function1) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 7:
                InvoiceScreenKt.InvoiceCard((Invoice) this.f$0, this.f$2, (Function1) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
            // Id 8 and any unlisted id render the biometric state.
            default:
                ViewportHelpers.renderState((BiometricState) this.f$0, (Function0) this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
        }
    }
}
