/*
 * Captures every argument of one WeightRange.render call plus three flag masks, so the composer
 * can replay that call through invoke with a fresh Composer. The constructor fills the fields once
 * and only invoke reads them. The changed value handed to invoke is unboxed and then dropped,
 * because the captured masks take its place.
 */
package app.actions;

import kotlin.Unit;
import app.ui9.WeightRange;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable lambda that forwards its captured arguments to {@link WeightRange#render}.
 */
public final class ButtonParamsLambda implements Function2 {
    public final String label;
    public final Integer badge;
    public final String caption;
    public final List items;
    public final String hint;
    public final String tag;
    public final MutableState style;
    public final boolean enabled;
    public final String description;
    public final Modifier modifier;
    public final Integer width;
    public final Function0 onClick;
    public final String summary;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    /**
     * First changed mask for render. Invoke sets its lowest bit with | 1 before
     * updateChangedFlags, so a captured 6 goes in as 7.
     */
    public final int changedFlags;
    /**
     * Second changed mask. Unlike changedFlags, it reaches updateChangedFlags without the | 1.
     */
    public final int changedFlags2;
    /**
     * Default mask, passed to render as captured and never run through updateChangedFlags.
     */
    public final int defaultFlags;

    /**
     * Each argument goes straight into the field of the same name, with no checks. A null Integer,
     * list or lambda therefore reaches render exactly as given, and the list is held by reference.
     */
    public ButtonParamsLambda(
            String label,
            Integer badge,
            String caption,
            List items,
            String hint,
            String tag,
            MutableState style,
            boolean enabled,
            String description,
            Modifier modifier,
            Integer width,
            Function0 onClick,
            String summary,
            Function0 leadingIcon,
            Function0 trailingIcon,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.label = label;
        this.badge = badge;
        this.caption = caption;
        this.items = items;
        this.hint = hint;
        this.tag = tag;
        this.style = style;
        this.enabled = enabled;
        this.description = description;
        this.modifier = modifier;
        this.width = width;
        this.onClick = onClick;
        this.summary = summary;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The argument order must match render's parameters: the fifteen captured values, then the
        // Composer from the call, then the two rewritten changed masks and the unchanged default
        // mask.
        WeightRange.render(
                label,
                badge,
                caption,
                items,
                hint,
                tag,
                style,
                enabled,
                description,
                modifier,
                width,
                onClick,
                summary,
                leadingIcon,
                trailingIcon,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2),
                defaultFlags);
        return Unit.INSTANCE;
    }
}
