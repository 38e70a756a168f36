package app.actions;

import app.compose.lambda.Composable;

public abstract class StationPageComposables {
   /**
    * Wraps the station drawer preview body; the int is the composable's fixed key and must stay
    * stable.
    */
   public static final Composable stationPageLambda = new Composable(ChargingScreens.stationPage, false, 1443368190);
}
