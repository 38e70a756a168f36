package app.koin

import app.loader.Loader

/** What fetchNotifications reads from its view model: the loader that supplies the notification API. */
class BraveLinViewModel(val loader: Loader)
