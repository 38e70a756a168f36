/*
 * Creates a new Filament specular filter on each call, using the holder's IBL prefilter context.
 */
package app.render.environment

import com.google.android.filament.utils.IBLPrefilterContext

class SpecularFilterProvider(
    private val holder: IblContextHolder,
) : () -> IBLPrefilterContext.SpecularFilter {
    override fun invoke() = IBLPrefilterContext.SpecularFilter(holder.context)
}
