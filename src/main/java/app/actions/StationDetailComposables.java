package app.actions;

import app.compose.lambda.Composable;

public abstract class StationDetailComposables {
   /**
    * Wraps the service partner sheet preview; the key must stay stable.
    */
   public static final Composable stationDetailLambda = new Composable(ChargingScreens.stationDetail, false, -696955842);
}
