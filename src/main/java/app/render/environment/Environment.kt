/*
 * Holds a Filament scene's indirect light, skybox and spherical harmonics; any of them may be
 * null.
 */
package app.render.environment

import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox

data class Environment(
    val indirectLight: IndirectLight?,
    val skybox: Skybox?,
    val sphericalHarmonics: List<*>?,
)
