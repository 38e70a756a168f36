/*
 * Bridges the Composer-taking forms of ButtonRenderer back to its own composables and to the
 * shared PrimaryButton and SecondaryButton, filling in what those forms leave out. A null modifier
 * becomes Modifier.Companion, an optional test tag is added through tagged, and an integer kind
 * chooses the tile look.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.screens2.ButtonsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ButtonRenderer's composables, for the forms of ButtonRenderer that code holding the composer itself calls. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ButtonRendererCalls {
    private ButtonRendererCalls() {
    }

    // No tag leaves the modifier as it is; a tag appends testTag, so tagged(m, "cta") is
    // m.testTag("cta").
    public static Modifier tagged(Modifier modifier, String tag) {
        return tag == null ? modifier : TestTagKt.testTag(modifier, tag);
    }

    public static void buttonArea(Modifier modifier, Function2<? super Composer, ? super Integer, ?> content, Function2<? super Composer, ? super Integer, ?> buttons, Composer composer, int changed, int defaults) {
        // A null modifier, possible through renderLayout, falls back to the empty
        // Modifier.Companion; changed and defaults are forwarded as received.
        ButtonRenderer.INSTANCE.ButtonArea(modifier == null ? Modifier.Companion : modifier, (Function2) content, (Function2) buttons, composer, changed, defaults);
    }

    public static void headline(Modifier modifier, String text, Composer composer) {
        // Both masks are 0 here, whatever the calling form received.
        ButtonRenderer.INSTANCE.Headline(modifier, text, composer, 0, 0);
    }

    public static void bodyText(Modifier modifier, String text, Composer composer) {
        ButtonRenderer.INSTANCE.BodyText(modifier, text, composer, 0, 0);
    }

    public static void secondaryButton(Modifier modifier, String text, Function0<Unit> onClick, Composer composer) {
        ButtonsKt.SecondaryButton(text, onClick, modifier, true, composer, 0, 0);
    }

    public static void primaryButton(Modifier modifier, String text, String tag, Function0<Unit> onClick, boolean enabled, boolean isLoading, Composer composer) {
        ButtonsKt.PrimaryButton(text, onClick, tagged(modifier, tag), enabled, null, isLoading, composer, 0, 0);
    }

    /** Kind 0 is the plain tile, 1 the link, 2 the alert and 3 the notice; a tile without a click is plain. */
    public static void tile(int kind, Modifier modifier, String title, Function0<Unit> onClick, boolean isCompact, Composer composer) {
        // A missing click overrides the kind: statusCardWithAction with a null onClick passes kind
        // 2 but lands in case 0, drawing a plain onSurface title with no click. Any kind other
        // than 0, 1 or 2, such as 3, reaches the notice tile.
        switch (onClick == null ? 0 : kind) {
            case 0:
                ButtonRenderer.INSTANCE.PlainTile(title, modifier, isCompact, composer, 0, 0);
                break;
            case 1:
                ButtonRenderer.INSTANCE.LinkTile(title, modifier, isCompact, onClick, composer, 0, 0);
                break;
            case 2:
                ButtonRenderer.INSTANCE.AlertTile(title, modifier, isCompact, onClick, composer, 0, 0);
                break;
            default:
                ButtonRenderer.INSTANCE.NoticeTile(title, modifier, isCompact, onClick, composer, 0, 0);
                break;
        }
    }

    public static void backButton(Modifier modifier, String contentDescription, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        ButtonRenderer.INSTANCE.BackButton(modifier == null ? Modifier.Companion : modifier, contentDescription, onClick, composer, changed, defaults);
    }
}
