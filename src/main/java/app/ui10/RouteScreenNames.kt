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

/** A place's detail on the map (c: mapPoiDetail*) and in the place picker (d: mapPoiPickerPoiDetail*): no screen for them exists. */
object p6_2 {
    @JvmStatic @Composable fun c(): Unit = screenMissing("MapPoiDetail")
    @JvmStatic @Composable fun d(): Unit = screenMissing("MapPoiPickerPoiDetail")
}

/** dataServices: no screen for it exists. */
object HomeScreens { @JvmStatic @Composable fun HomeScreen(): Unit = screenMissing("DataServices") }

/** seatHeatingSettings: the seat heating (CarSeatsViewModel). */
object RouteContentKt { @JvmStatic @Composable fun RouteContent() = SeatScreen() }
