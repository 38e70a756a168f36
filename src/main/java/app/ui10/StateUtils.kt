package app.ui10

import domain.FeatureState
import domain.FeatureStatus
import presentation.FeatureUiState
import styles.Style

// Chains the styles of the given ids onto the base style, or into a new one when there is no base
fun mergeAll(
		style: Style?,
		styleIds: Array<String>?,
		map: Map<String, Style>
): Style? {
	// Without a base, one id returns the mapped style itself, so callers must not mutate it; an
	// empty id array falls through to null.
	if (style == null) {
		if (styleIds == null) {
			return null
		}
		if (styleIds.size == 1) {
			return map[styleIds[0]]
		}
		if (styleIds.size > 1) {
			val chained = Style()
			for (id in styleIds) {
				chained.chain(map[id])
			}
			return chained
		}
	} else {
		// With a base, chaining mutates and returns that same instance rather than a copy.
		if (styleIds != null && styleIds.size == 1) {
			style.chain(map[styleIds[0]])
			return style
		}
		if (styleIds != null && styleIds.size > 1) {
			for (id in styleIds) {
				style.chain(map[id])
			}
		}
	}
	return style
}

/**
 * Blocked features stay visible and toggleable-looking but lose interaction; an updating feature
 * counts as shown even when disabled.
 */
fun FeatureState.toUiState(): FeatureUiState {
	val inUpdate = status == FeatureStatus.UPDATING
	return FeatureUiState(
			info.title,
			details?.description ?: "",
			isEnabled,
			inUpdate,
			isEnabled && !inUpdate,
			isEnabled || inUpdate,
			isEnabled && !inUpdate && !isBlocked,
			isBlocked,
			null
	)
}
