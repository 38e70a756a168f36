/*
 * Packs the arguments of one of three composable calls so the runtime can replay that call on
 * recomposition: PaymentContent, PaymentScreen, or the loyalty TouchFeedbackBox. Each constructor
 * stores a fixed tag in $switch_field and spreads its arguments over the same generically typed
 * fields. invoke reads the tag, casts the fields back to the types that constructor stored, and
 * makes the matching call with the Composer it is given.
 */
package app.payment;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui10.LoyaltyScreensKt2;
import base.Function;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final boolean $constraintsOverridden;
    public final Function $isLoading;
    /**
     * The Object and Function fields hold different types for different tags. For example,
     * $isSandbox is a ComposableLambda for tags 0 and 1 but a Modifier for tag 2, so each cast in
     * invoke has to match the constructor that was used.
     */
    public final Object $isSandbox;
    public final Object $onFormUpdated;
    public final Function $onLegacyFormSubmit;
    public final Function $onModerate;
    /**
     * Change mask captured from the original call; invoke sets bit 0 on it before passing it back.
     */
    public final int $$changed;
    public final int $switch_field;

    /**
     * Tag 1 (PaymentScreen) takes the form state and callback before the three lambdas, but stores
     * them in the same fields as tag 0.
     */
    public ContentLambda(boolean z, PaymentForm2 paymentForm2, Function1 function1, ComposableLambda composable, ComposableLambda composable2, ComposableLambda composable3, int i) {
        this.$switch_field = 1;
        this.$constraintsOverridden = z;
        this.$onFormUpdated = paymentForm2;
        this.$onLegacyFormSubmit = function1;
        this.$isSandbox = composable;
        this.$onModerate = composable2;
        this.$isLoading = composable3;
        this.$$changed = i;
    }

    /**
     * Tag 0 (PaymentContent).
     */
    public ContentLambda(boolean z, ComposableLambda composable, ComposableLambda composable2, ComposableLambda composable3, PaymentForm2 paymentForm2, Function1 function1, int i) {
        this.$switch_field = 0;
        this.$constraintsOverridden = z;
        this.$isSandbox = composable;
        this.$onModerate = composable2;
        this.$isLoading = composable3;
        this.$onFormUpdated = paymentForm2;
        this.$onLegacyFormSubmit = function1;
        this.$$changed = i;
    }

    /**
     * Tag 2 (TouchFeedbackBox) puts the three Function0 callbacks into $onModerate, $isLoading and
     * $onFormUpdated in that order, and puts the content lambda into $onLegacyFormSubmit.
     */
    public ContentLambda(Modifier modifier, boolean z, Function0 function0, Function0 function02, Function0 function03, ComposableLambda composable, int i) {
        this.$switch_field = 2;
        this.$isSandbox = modifier;
        this.$constraintsOverridden = z;
        this.$onModerate = function0;
        this.$isLoading = function02;
        this.$onFormUpdated = function03;
        this.$onLegacyFormSubmit = composable;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switch_field;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit of the mask, which the Compose runtime reads as a
                // forced recomposition; updateChangedFlags then normalises the remaining bits. The
                // second argument is only checked for being an Integer.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentComposables.PaymentContent(changed, (ComposableLambda) this.$isSandbox, (ComposableLambda) this.$onModerate, (ComposableLambda) this.$isLoading, (PaymentForm2) this.$onFormUpdated, (Function1) this.$onLegacyFormSubmit, composer, this.$constraintsOverridden);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentComposables.PaymentScreen(changed, (ComposableLambda) this.$isSandbox, (ComposableLambda) this.$onModerate, (ComposableLambda) this.$isLoading, (PaymentForm2) this.$onFormUpdated, (Function1) this.$onLegacyFormSubmit, composer, this.$constraintsOverridden);
                return Unit.INSTANCE;
            }
            // Any tag other than 0 or 1 lands here; the only other constructor sets 2.
            default: {
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LoyaltyScreensKt2.TouchFeedbackBox((Modifier) this.$isSandbox, this.$constraintsOverridden, (Function0) this.$onModerate, (Function0) this.$isLoading, (Function0) this.$onFormUpdated, (ComposableLambda) this.$onLegacyFormSubmit, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
