/*
 * Writes a received URL into a shared mutable map, under a screen-density and flag key chosen by
 * the index fixed at construction. Because it is a plain (URL) -> Unit function, any caller can
 * pass it wherever such a callback is expected.
 */
package app.status.data

import device.config.ScreenDensity
import java.net.URL

internal class DensityUrlPutter(
    private val urls: MutableMap<Pair<ScreenDensity, Boolean>, URL>,
    private val index: Int
) : ((URL) -> Unit) {
    override fun invoke(url: URL) {
        // Indices 0 to 7 cover Mdpi, Hdpi, Xhdpi and Xxhdpi with false, then the same four with
        // true. Indices 8 to 15 repeat that cycle, so index 9 writes the same key as index 1 and
        // replaces its URL.
        when (index) {
            0 -> urls[Pair(ScreenDensity.Mdpi, false)] = url
            1 -> urls[Pair(ScreenDensity.Hdpi, false)] = url
            2 -> urls[Pair(ScreenDensity.Xhdpi, false)] = url
            3 -> urls[Pair(ScreenDensity.Xxhdpi, false)] = url
            4 -> urls[Pair(ScreenDensity.Mdpi, true)] = url
            5 -> urls[Pair(ScreenDensity.Hdpi, true)] = url
            6 -> urls[Pair(ScreenDensity.Xhdpi, true)] = url
            7 -> urls[Pair(ScreenDensity.Xxhdpi, true)] = url
            8 -> urls[Pair(ScreenDensity.Mdpi, false)] = url
            9 -> urls[Pair(ScreenDensity.Hdpi, false)] = url
            10 -> urls[Pair(ScreenDensity.Xhdpi, false)] = url
            11 -> urls[Pair(ScreenDensity.Xxhdpi, false)] = url
            12 -> urls[Pair(ScreenDensity.Mdpi, true)] = url
            13 -> urls[Pair(ScreenDensity.Hdpi, true)] = url
            // Every index not listed, including negative ones and anything from 15 up, falls into
            // the Xxhdpi/true slot.
            14 -> urls[Pair(ScreenDensity.Xhdpi, true)] = url
            else -> urls[Pair(ScreenDensity.Xxhdpi, true)] = url
        }
    }
}
