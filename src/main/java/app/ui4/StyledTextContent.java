/*
 * Re-invokes IconKt.StyledText with a modifier, an int value, two text styles and two colors
 * captured at construction. It serves as a Compose block that takes a Composer and an Integer.
 */
package app.ui4;

import app.ui10.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class StyledTextContent implements Function2 {

    public final Modifier modifier;

    public final int value;

    public final TextStyle firstStyle;

    public final TextStyle secondStyle;

    /**
     * Both colors are kept as long values and forwarded unchanged as the fifth and sixth
     * arguments.
     */
    public final long firstColor;

    public final long secondColor;

    public final int changed;

    public final int defaults;

    public StyledTextContent(Modifier modifier, int value, TextStyle firstStyle, TextStyle secondStyle, long firstColor, long secondColor, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The captured changed value, not the Integer passed in, decides the flags: bit 0 is set
        // first, so a stored 4 becomes 5 before updateChangedFlags processes it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        IconKt.StyledText(modifier, this.value, this.firstStyle, this.secondStyle, this.firstColor, this.secondColor, (Composer) obj, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
