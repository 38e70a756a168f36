package app.payment

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

// How a payment option's logo is placed in its box: an image's defaults (centred, fitted in).

/** A logo's alignment in its box: centred. */
val Alignment.Companion.imageAlignment: Alignment get() = Center

/** A logo's scaling in its box: fitted in whole. */
val ContentScale.Companion.imageScale: ContentScale get() = Fit
