package app.actions;

import kotlin.Unit;
import app.ui9.WeightRange;

import java.util.List;

/**
 * Restartable composable lambda that forwards its captured arguments to {@link WeightRange#render}.
 */
public final class ButtonParamsLambda implements mu.p_2 {
    public final String label;
    public final Integer badge;
    public final String caption;
    public final List items;
    public final String hint;
    public final String tag;
    /**
     * Passed through unchanged, so the target sees the same holder each time this lambda is
     * re-invoked.
     */
    public final u0.W_2 style;
    public final boolean enabled;
    public final String description;
    public final G0.m_2 modifier;
    public final Integer width;
    public final mu.a_2 onClick;
    public final String summary;
    public final mu.a_2 leadingIcon;
    public final mu.a_2 trailingIcon;
    /**
     * The three flag words feed three separate trailing arguments. Only the first gets its low bit
     * forced on, and defaultFlags is passed raw.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ButtonParamsLambda(
            String label,
            Integer badge,
            String caption,
            List items,
            String hint,
            String tag,
            u0.W_2 style,
            boolean enabled,
            String description,
            G0.m_2 modifier,
            Integer width,
            mu.a_2 onClick,
            String summary,
            mu.a_2 leadingIcon,
            mu.a_2 trailingIcon,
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
                (u0.o_2) composer,
                u0.e_2.e0(changedFlags | 1),
                u0.e_2.e0(changedFlags2),
                defaultFlags);
        return Unit.INSTANCE;
    }
}
