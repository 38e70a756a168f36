package app.vehicle12

import openapp.AppInfo
import openapp.OpenAppInput

/** The app to open ([info]) with the location's link ([uri]), under the names OpenLocationLambda passes them by. */
fun OpenAppInput(info: AppInfo, uri: String?): OpenAppInput = OpenAppInput(app = info, data = uri)
