package app.ui.theme2;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local of the {@link RpaColorScheme}: the same local as
 * {@link ButtonStyleLocal#local}, whose default throws "No RpaColorScheme provided!".
 */
public abstract class ColorSchemeHolder {
    public static final ProvidableCompositionLocal localColorScheme = ButtonStyleLocal.local;
}
