// Stand-in for Filament's View, IndirectLight and Skybox (com.google.android.filament), which the app
// only passes around and keeps in its environment; Filament is not served by the registry here.
package com.google.android.filament

/** What a camera sees of a scene; the app hands it from the scene setup to its composables. */
class View

/** The image-based light of an environment, with its intensity in lux. */
class IndirectLight(var intensity: Float = 30_000f)

/** The background of a scene drawn from an environment map. */
class Skybox
