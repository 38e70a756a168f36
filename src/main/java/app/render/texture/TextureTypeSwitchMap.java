/*
 * Maps each TextureType ordinal to a 1-based index so switches over the enum can branch on fixed
 * int values.
 */
package app.render.texture;

import com.google.android.filament.utils.TextureType;

/**
 * Switch indices for [TextureType] constants.
 */
public abstract class TextureTypeSwitchMap
{
	public static final int[] $SwitchMap$com$google$android$filament$utils$TextureType;

	static
	{
		// Sized from the loaded enum; any constant not listed keeps 0, which matches no case.
		int[] indices = new int[TextureType.values().length];
		try
		{
			indices[TextureType.COLOR.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			indices[TextureType.NORMAL.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			indices[TextureType.DATA.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		$SwitchMap$com$google$android$filament$utils$TextureType = indices;
	}
}
