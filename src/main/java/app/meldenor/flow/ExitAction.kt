package app.meldenor.flow

import app.action3.Producer

/**
 * The way out of the pay-to-fuel notice (app.fuelstation.NoticeViewModel keeps it for its screen's button): bound to
 * OpenMaps (back to the maps, which its deep link puts under the notice) in StartModuleScreensPayToFuel.
 */
interface ExitAction : Producer<Any?>
