package app.ui10

import androidx.compose.runtime.Composable

/*
 * The release build's names of app.ui10's route screens, as the navigation4 route classes call them
 * (Class.method(composer, 0)): each names the screen composable of its route (the route that FieldDescriptors gives
 * the destination).
 */

/** forceUpdate: the update screen (UpdateViewModel). */
object Q5_2 { @JvmStatic @Composable fun a() = ShowUpdateScreen() }

/**
 * A place's detail over the map (c: mapPoiDetail*, the map section's map) and over the place picker's map (d:
 * mapPoiPickerPoiDetail*): TimerScreens' third and fourth functions.
 */
object p6_2 {
    @JvmStatic @Composable fun c() = mapsSection()
    @JvmStatic @Composable fun d() = poiPickerMap()
}

/** dataServices: the data services screen (app.ui.viewmodel.VehicleViewModel). */
object HomeScreens { @JvmStatic @Composable fun HomeScreen() = DataServicesScreen() }

/** seatHeatingSettings: the seat heating (CarSeatsViewModel). */
object RouteContentKt { @JvmStatic @Composable fun RouteContent() = SeatScreen() }
