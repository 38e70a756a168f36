package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import app.screens2.StyledText;
import app.ui.layout.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Library composables for the app's Kotlin code that holds the composer itself (Kotlin lets only
 * composable functions call them): each takes the compiled call's arguments, Composer and change
 * flags included.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** The app's text (StyledText) in the argument order that the compiled screens call it with. */
    public static void show(int overflow, int maxLines, int changed1, int changed, int defaults, long color, long fontSize, long letterSpacing, long lineHeight, Modifier modifier, TextStyle style, String text, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, TextDecoration textDecoration, Composer composer, TextAlign textAlign, Function1<? super TextLayoutResult, Unit> onTextLayout, boolean softWrap) {
        // The compiled calls count their default mask in the app text's own parameter order: text,
        // style, then material3 Text's order from modifier on (a call giving text, style and
        // modifier passes 65528). StyledText takes material3's order with the style last, so the
        // bits are moved to it; the change flags, counted in that other order too, are passed as
        // unknown (only the force bit kept), so StyledText compares every argument itself.
        int textDefaults = (defaults & 1) | ((defaults >>> 1) & 0x3FFE) | (defaults & 0x8000) | ((defaults & 2) << 15);
        StyledText.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, 1, onTextLayout, style, composer, changed & 1, 0, textDefaults);
    }

    /** A composable lambda remembered in this composition under [key] (rememberComposableLambda). */
    // collectAsState of a StateFlow in the caller's composition (the flow's current value first).
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    // LaunchedEffect(key) { block() } in the caller's composition.
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // rememberInfiniteTransition(label) in the caller's composition (defaults bit 1: the default label).
    public static androidx.compose.animation.core.InfiniteTransition infiniteTransition(String label, Composer composer, int defaults) {
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, 0, defaults);
    }

    // InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label) in the caller's composition.
    public static androidx.compose.runtime.State<Float> animateFloat(androidx.compose.animation.core.InfiniteTransition transition, float initialValue, float targetValue, androidx.compose.animation.core.InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    // rememberCompositionContext() of the caller's composition.
    public static androidx.compose.runtime.CompositionContext compositionContext(Composer composer) {
        return androidx.compose.runtime.ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** The change flags a restart scope passes on when it composes its function again (Kotlin code can't reach updateChangedFlags). */
    public static int changedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** CompositionLocalProvider with one provided value. */
    @SuppressWarnings("unchecked")
    public static void provide(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** material3's default button elevation. */
    public static ButtonElevation buttonElevation(Composer composer) {
        return ComposeJava.buttonElevation(composer, 0);
    }

    /** material3's Button. */
    @SuppressWarnings("unchecked")
    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }

    /** The app's text (StyledText) in the compiled order of material3's Text. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        StyledText.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /** An empty Box (foundation's Box without content) that draws its modifier. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** A drawable resource's painter. */
    public static Painter painter(Composer composer, int resId) {
        return PainterResources_androidKt.painterResource(resId, composer, 0);
    }

    /** material3's Icon with a painter and a packed tint. */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeJava.icon(painter, contentDescription, modifier == null ? Modifier.Companion : modifier, tint, composer, changed);
    }

    // DisposableEffect(key1, key2) { effect } in the caller's composition.
    public static void disposableEffect(Object key1, Object key2, Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> effect, Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    // AndroidView(factory, modifier, update) in the caller's composition (defaults bit 4: the default update).
    public static <T extends android.view.View> void androidView(Function1<? super android.content.Context, ? extends T> factory, Modifier modifier, Function1<? super T, Unit> update, Composer composer, int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
