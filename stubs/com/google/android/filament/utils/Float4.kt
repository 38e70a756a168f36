// Stand-in for Filament's utils.Float4 (com.google.android.filament.utils, its Kotlin math library),
// which Maven Central does not serve here: a vector of four floats.
package com.google.android.filament.utils

data class Float4(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 0.0f)
