package app.actions;

import app.compose.lambda.Composable;

public abstract class BackArrowComposables {
   /**
    * Wraps the back arrow body; the key must stay stable.
    */
   public static final Composable backArrowLambda = new Composable(ChargingScreens.backArrow, false, 985305448);
}
