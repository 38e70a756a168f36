package solbevo.data

import app.loader.Loader

/**
 * Remote side of the active ventilation: the loader hands out the air conditioning API that the
 * get/start/stop/set-timers calls go to.
 */
class AppSettings(val loader: Loader)
