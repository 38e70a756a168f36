@file:JvmName("DailyChallengeProgressKt")

package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The settings screen's row under its "Profile" header where the loyalty programme's card is not
 * shown (the build's name for it): the composable of this package that the settings list calls with
 * (modifier, composer, changed) is [ProfileScreen], the row with the user's name and avatar whose tap
 * opens the user profile (nothing else calls it).
 */
fun DailyChallengeProgress(modifier: Modifier, composer: Composer, changed: Int) {
    app.compose.SettingsCalls.ProfileScreen(modifier, composer, changed)
}
