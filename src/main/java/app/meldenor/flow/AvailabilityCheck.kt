package app.meldenor.flow

import app.action3.Producer

/**
 * The check that app.fuelstation.NoticeViewModel reads once when it is built (`(Boolean) invoke()`): true shows the
 * generic error, false the fueling notice. Bound to the fueling flow's one-shot flag (FlagReader, which returns the
 * flag and clears it; FlagSetter sets it) in StartModuleScreensPayToFuel.
 */
interface AvailabilityCheck : Producer<Any?>
