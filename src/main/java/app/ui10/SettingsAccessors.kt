/*
 * Extension functions that read typed settings sections from a ConfigHolder's payload when that
 * payload is a SettingsBundle, and derive two yes/no flags from those sections.
 */
package app.ui10

import app.bundle.SettingsBundle
import app.holder.ConfigHolder
import app.settings.BehaviorSettings
import app.settings.DirectionMode
import app.settings.FeatureSettings
import app.settings.GeneralSettings
import app.settings.LayoutSettings
import app.settings.StyleSettings

/**
 * Goes through generalSettings, so a payload without a bundle yields the style of a default
 * GeneralSettings.
 */
fun ConfigHolder.styleSettings(): StyleSettings = generalSettings().style

// Each accessor falls back to default settings when the payload carries none
fun ConfigHolder.generalSettings(): GeneralSettings =
	(payload as? SettingsBundle)?.general ?: GeneralSettings()

fun ConfigHolder.behaviorSettings(): BehaviorSettings =
	(payload as? SettingsBundle)?.behavior ?: BehaviorSettings()

fun ConfigHolder.featureSettings(): FeatureSettings =
	(payload as? SettingsBundle)?.features ?: FeatureSettings()

fun ConfigHolder.layoutSettings(): LayoutSettings =
	(payload as? SettingsBundle)?.layout ?: LayoutSettings()

fun ConfigHolder.isReversible(): Boolean =
	behaviorSettings().mode == DirectionMode.REVERSIBLE

fun ConfigHolder.isFeatureActive(): Boolean {
	val settings = featureSettings()
	// Active only when the feature settings are both available and enabled; infix and evaluates
	// both operands, and each featureSettings call casts the payload again.
	return featureSettings().isAvailable and settings.isEnabled
}
