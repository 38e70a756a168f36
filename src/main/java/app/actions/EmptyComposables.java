package app.actions;

import app.compose.lambda.Composable;

public abstract class EmptyComposables {
   /**
    * Both empty lambdas are passed to the directions button as its two slot contents, so neither
    * draws anything.
    */
   public static final Composable emptyPreviewLambda = new Composable(ChargingScreens.emptyPreview, false, -84126021);
   public static final Composable emptyScreenLambda = new Composable(ChargingScreens.EmptyScreen, false, 2062440444);
   public static final Composable directionsButtonLambda = new Composable(ChargingScreens.directionsButton, false, -1508755024);
}
