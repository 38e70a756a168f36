/*
 * Composable content for a widget state, with two modes chosen by constructor argument order:
 * (state, widget) gives kind 0 and (widget, state) gives kind 1. Kind 0 draws infoRow from the
 * state's title, text, footer, timestamp, charging and door-lock values. Kind 1 draws the icon and
 * then passes a new kind-0 lambda, built from the same state and widget and wrapped by C0.g_2.b,
 * to app.screens2.B_2.a.
 */
package app.widget;

import app.linking.WidgetState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class WidgetContentLambda implements Function2 {
    public final int kind;
    public final WidgetState state;
    public final StatusWidgetContent widget;

    public WidgetContentLambda(WidgetState widgetState, StatusWidgetContent statusWidgetContent) {
        this.kind = 0;
        this.state = widgetState;
        this.widget = statusWidgetContent;
    }

    public WidgetContentLambda(StatusWidgetContent statusWidgetContent, WidgetState widgetState) {
        this.kind = 1;
        this.widget = statusWidgetContent;
        this.state = widgetState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        WidgetState state = this.state;
        C2.o_2 companion = C2.o_2.b;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two changed bits equal 2, no argument changed; only then, and
                    // only if the composer is skipping, is the group skipped. Changed 6 (6 & 3 =
                    // 2) may skip, while changed 1 always draws.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        C2.q_2 modifier = app.screens2.F_2.e(companion);
                        String title = state.getTitle();
                        float spacing = StatusWidgetContent.spacing;
                        this.widget.infoRow(modifier, title, state.getText(), state.getFooter(), state.getTimestamp(), state.isCharging(), state.isDoorLocked(), composer, 16777216);
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        C2.q_2 modifier = app.screens2.F_2.i(app.screens2.F_2.h(companion));
                        StatusWidgetContent statusWidgetContent = this.widget;
                        statusWidgetContent.icon(modifier, composer, 64);
                        // The nested lambda uses the (state, widget) order, so it is kind 0 and
                        // draws infoRow.
                        app.screens2.B_2.a(app.screens2.F_2.e(companion), J2.c_2.f, C0.g_2.b(374999540, new WidgetContentLambda(state, statusWidgetContent), composer), composer, 384);
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
