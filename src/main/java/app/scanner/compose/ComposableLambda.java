/*
 * Supplies four fixed composable bodies, chosen by index, that the Compose singleton holders wrap
 * once at class load: a tinted icon image, a delete label, a back icon button and a spinner. Each
 * invoke takes a Composer and change flags, then either draws its content or skips the group when
 * nothing changed. It always returns Unit.
 */
package app.scanner.compose;

import graphics.BlendModeCompat;

import graphics.ColorFilter;

import graphics.ColorPresets;

import graphics.Color2;

import app.compose3.AppLocalization;

import app.compose3.ComposeUtils;

import kotlin.Unit;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.functions.Function2;

import app.ui9.ButtonRenderer;

import app.screens2.AuthScreenKt;

import app.screens2.SpinnerScreenKt;

import app.ui10.IconImage;

import painter.Painter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import filters.ModifierCompanion;

public final class ComposableLambda implements Function2 {

    public static final ComposableLambda ScreenContentSlot = new ComposableLambda(0);
    public static final ComposableLambda ScreenContentNoPadding = new ComposableLambda(1);
    public static final ComposableLambda ScreenContentAlt = new ComposableLambda(2);
    public static final ComposableLambda ScreenContentAltNoPadding = new ComposableLambda(3);
    /**
     * Picks the body in invoke: 0 is the icon, 1 the delete label, 2 the back button, and any
     * other value the spinner; the four shared instances use 0 to 3.
     */
    public final int index;

    public ComposableLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer $this$composed = (Composer) obj;
                // Composes unless the low two bits of the flags equal 2 and the composer may skip;
                // in that case skipToGroupEnd keeps the previous output. Every case uses the same
                // test.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) $this$composed).getSkipping()) {
                    Painter loadPainter = AuthScreenKt.loadPainter($this$composed, R.drawable.notification_bg_low_normal);
                    long value = Color2.TINT;
                    // Builds the tint filter for the running platform level: from API 29 through
                    // BlendModeCompat, earlier as a PorterDuffColorFilter from the ARGB value and
                    // the converted mode; the same mode code 5 is passed to both and to
                    // ColorFilter.
                    IconImage.PainterImage(loadPainter, null, null, null, null, 0.0f, new ColorFilter(value, 5, Build.VERSION.SDK_INT >= 29 ? BlendModeCompat.Api29.createBlendModeColorFilter(value, 5) : new PorterDuffColorFilter(ColorPresets.toArgb(value), ColorPresets.toPorterDuffMode(5))), $this$composed, 1572912, 60);
                    break;
                } else {
                    ((ComposerImpl) $this$composed).skipToGroupEnd();
                    break;
                }
            case 1:
                Composer $this$composed2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) $this$composed2).getSkipping()) {
                    // The label text is the localized delete string, looked up through this
                    // composer.
                    ButtonRenderer.renderLabel(6, ModifierCompanion.DEFAULT, AppLocalization.stringResource($this$composed2, R.string.delete), $this$composed2);
                    break;
                } else {
                    ((ComposerImpl) $this$composed2).skipToGroupEnd();
                    break;
                }
            case 2:
                Composer $this$composed3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) $this$composed3).getSkipping()) {
                    // The click callback is the one rememberBackCallback returns for this
                    // composer.
                    ButtonRenderer.renderIconButton(6, 2, ModifierCompanion.DEFAULT, null, ComposeUtils.rememberBackCallback($this$composed3), $this$composed3);
                    break;
                } else {
                    ((ComposerImpl) $this$composed3).skipToGroupEnd();
                    break;
                }
            default:
                Composer $this$composed4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) $this$composed4).getSkipping()) {
                    SpinnerScreenKt.showSpinnerBranch(6, 0, $this$composed4, true);
                    break;
                } else {
                    ((ComposerImpl) $this$composed4).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
