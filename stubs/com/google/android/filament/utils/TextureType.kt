// Stand-in for Filament's utils.TextureType (com.google.android.filament.utils), which Maven Central
// does not serve: what a texture's pixels hold.
package com.google.android.filament.utils

enum class TextureType { COLOR, NORMAL, DATA }
