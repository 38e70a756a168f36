package app.scheduling

import logging2.Logger2
import logging2.ModuleName

/** Logs a warning of [module] with the calling class as its source. */
internal fun Logger2.warn(module: ModuleName, message: () -> Any?) = logWarning(module, null, message)
