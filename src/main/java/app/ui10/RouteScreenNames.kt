package app.ui10

import androidx.compose.runtime.Composable
import app.navigation4.screenMissing

/*
 * The release build's names of app.ui10's route screens, as the navigation4 route classes call them
 * (Class.method(composer, 0)): each names the screen composable of its route (the route that FieldDescriptors gives
 * the destination). A route whose screen exists nowhere fails when opened.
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

/** dataServices: no screen for it exists. */
object HomeScreens { @JvmStatic @Composable fun HomeScreen(): Unit = screenMissing("DataServices") }

/** seatHeatingSettings: the seat heating (CarSeatsViewModel). */
object RouteContentKt { @JvmStatic @Composable fun RouteContent() = SeatScreen() }
