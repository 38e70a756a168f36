package app.actions;

import app.compose.lambda.Composable;

public abstract class CloseIconComposables {
   /**
    * Wraps the close icon body; the key must stay stable.
    */
   public static final Composable closeIconLambda = new Composable(ChargingScreens.closeIcon, false, 1864237989);
}
