package app.actions;

import kotlin.Unit;
import app.textfield.SwitchState;

/**
 * Restartable composable lambda forwarding to {@link ServicePartnerScreenKt}.
 *
 * <p>The {@code kind} field selects the target: 0 = showHeaderText, otherwise showPartnerName.
 */
public final class StringModifierLambda implements mu.p_2 {
    /**
     * Selects the target: 0 calls showHeaderText, any other value calls showPartnerName.
     */
    public final int kind;
    public final String text;
    public final SwitchState scope;
    public final G0.m_2 modifier;
    public final int flags;

    public StringModifierLambda(String text, SwitchState scope, G0.m_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.scope = scope;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                ServicePartnerScreenKt.showHeaderText(
                        text,
                        scope,
                        modifier,
                        (u0.o_2) composer,
                        u0.e_2.e0(flags | 1));
                return Unit.INSTANCE;
            default:
                ServicePartnerScreenKt.showPartnerName(
                        text,
                        scope,
                        modifier,
                        (u0.o_2) composer,
                        u0.e_2.e0(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
