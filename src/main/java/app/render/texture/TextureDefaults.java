/*
 * Constant holder made abstract so it cannot be instantiated directly.
 */
package app.render.texture;

import com.google.android.filament.utils.TextureType;

/**
 * Default [TextureType] for textures.
 */
public abstract class TextureDefaults
{
	public static final TextureType
		defaultType = TextureType.COLOR;
}
