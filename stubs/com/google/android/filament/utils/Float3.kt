// Stand-in for Filament's utils.Float3 (com.google.android.filament.utils, its Kotlin math library),
// which Maven Central does not serve here: a vector of three floats.
package com.google.android.filament.utils

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f)
