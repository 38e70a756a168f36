@file:JvmName("DailyChallengeProgressKt")

package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The settings screen's daily challenge row, shown where the loyalty programme is hidden. The
 * challenge is not offered, so the row shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun DailyChallengeProgress(modifier: Modifier, composer: Composer, changed: Int) {
}
