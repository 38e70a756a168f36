package app.charging8.rows

import app.charging8.QuadaRiaSettingsEntity

/**
 * A profile's stored settings under the names [app.charging8.QuadaRiaRepository] writes them by (the row's
 * minimum and target charge in percent, reduced current, cable lock). It stands in a package of its own because
 * app.charging8's QuadaRiaSettings is the row type itself, whose constructor has the same parameter types.
 */
fun QuadaRiaSettings(minBattery: Int?, targetBattery: Int?, isReducedCurrent: Boolean?, isCableLockActive: Boolean?): QuadaRiaSettingsEntity =
    QuadaRiaSettingsEntity(minBattery, targetBattery, isReducedCurrent, isCableLockActive)
