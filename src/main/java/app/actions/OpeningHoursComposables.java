package app.actions;

import app.compose.lambda.Composable;

public abstract class OpeningHoursComposables {
   /**
    * Wraps the opening hours preview body; the key must stay stable.
    */
   public static final Composable openingHoursLambda = new Composable(ChargingScreens.openingHours, false, -278382018);
}
