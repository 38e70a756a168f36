/*
 * Filament texture sampler whose min filter, mag filter and wrap mode go straight to the base
 * constructor.
 */
package app.render.texture;

import com.google.android.filament.TextureSampler;

public final class FilamentTextureSampler extends TextureSampler
{
	public FilamentTextureSampler(MinFilter minFilter, MagFilter magFilter, WrapMode wrapMode)
	{
		super(minFilter, magFilter, wrapMode);
	}
}
