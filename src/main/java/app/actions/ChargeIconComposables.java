/*
 * Exposes the charge-icon body of ChargingScreens as one shared, untracked composable lambda under
 * a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ChargeIconComposables {
   public static final ComposableLambda chargeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1026690140, false, ChargingScreens.chargeIcon);
}
