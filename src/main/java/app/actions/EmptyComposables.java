/*
 * Wraps three ChargingScreens bodies as shared, untracked composable lambdas with fixed group
 * keys. The first two emit nothing and fill the empty content slots of the directions-button body;
 * the third renders that button.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class EmptyComposables {
   public static final ComposableLambda emptyPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-84126021, false, ChargingScreens.emptyPreview);
   public static final ComposableLambda emptyScreenLambda = ComposableLambdaKt.composableLambdaInstance(2062440444, false, ChargingScreens.EmptyScreen);
   public static final ComposableLambda directionsButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1508755024, false, ChargingScreens.directionsButton);
}
