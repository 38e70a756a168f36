/*
 * Holds one composable lambda, created once when the class loads, that wraps the payment screen
 * flow for shared use.
 */
package app.payment;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ConstantsHolder {
    public static final ComposableLambda DEFAULT_THEME = ComposableLambdaKt.composableLambdaInstance(39057590, false, PaymentFormPreview2Kt.getPaymentScreenFlow());

}
