/*
 * Re-runs ImageKt.PlaceholderImage from the arguments captured at construction when invoked with a
 * Composer and an int; the int is unboxed and ignored. The id selects a switch branch, but both
 * branches make the identical call, so the result is the same for every id value.
 */
package app.battery;

import android.net.Uri;
import app.ui9.ImageKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import theme.ThemeData;

public final class IconLambda implements Function2 {
    public final Uri uri;
    public final String description;
    public final Modifier modifier;
    public final ColorFilter filter;
    public final ThemeData theme;
    public final MutableState state;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;
    /**
     * Set from the constructor's last parameter; it only selects which switch branch runs.
     */
    public final int id;

    public IconLambda(Uri uri, String description, Modifier modifier, ColorFilter filter, ThemeData theme, MutableState state, Function0 onClick, int changed, int defaultFlags, int i) {
        this.id = i;
        this.uri = uri;
        this.description = description;
        this.modifier = modifier;
        this.filter = filter;
        this.theme = theme;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 1 is forced on before updateChangedFlags whatever the stored mask is, so a
                // stored 0 goes out as updateChangedFlags(1) and 6 as updateChangedFlags(7);
                // defaultFlags is passed as stored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageKt.PlaceholderImage(this.uri, this.description, this.modifier, this.filter, this.theme, this.state, this.onClick, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Every id other than 0 lands here and repeats the case 0 call.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageKt.PlaceholderImage(this.uri, this.description, this.modifier, this.filter, this.theme, this.state, this.onClick, composer, changed2, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
