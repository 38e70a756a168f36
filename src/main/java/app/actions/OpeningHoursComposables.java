/*
 * Exposes the opening-hours body of ChargingScreens as one shared, untracked composable lambda
 * under a fixed group key.
 */
package app.actions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class OpeningHoursComposables {
   public static final ComposableLambda openingHoursLambda = ComposableLambdaKt.composableLambdaInstance(-278382018, false, ChargingScreens.openingHours);
}
