package app.actions;

import app.compose.lambda.Composable;

public abstract class ChargeIconComposables {
   /**
    * Wraps the charge icon body; the key must stay stable.
    */
   public static final Composable chargeIconLambda = new Composable(ChargingScreens.chargeIcon, false, -1026690140);
}
