/*
 * Builds a Filament equirectangular-to-cubemap converter from the IBL prefilter context kept by
 * the holder.
 */
package app.render.environment

import com.google.android.filament.utils.IBLPrefilterContext

class EquirectangularToCubemapProvider(
    private val holder: IblContextHolder,
) : () -> IBLPrefilterContext.EquirectangularToCubemap {
    /**
     * A new converter is created on every call.
     */
    override fun invoke() = IBLPrefilterContext.EquirectangularToCubemap(holder.context)
}
