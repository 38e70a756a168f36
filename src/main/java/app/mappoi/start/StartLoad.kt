package app.mappoi.start

import app.deeplink.ValueUpdateHandler
import openapp.AppInfo

/** The map start's load (AppLoadSuspend): opens [app]'s store page through the start view model's handler. */
internal suspend fun ValueUpdateHandler.load(app: AppInfo) {
    handleValueUpdate(app)
}
