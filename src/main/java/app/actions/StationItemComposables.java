package app.actions;

import app.compose.lambda.Composable;

public abstract class StationItemComposables {
   /**
    * Wraps the station item bottom sheet preview; the key must stay stable.
    */
   public static final Composable stationItemLambda = new Composable(ChargingScreens.stationItem, false, 2069874492);
}
