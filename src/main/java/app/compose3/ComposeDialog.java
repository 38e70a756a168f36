package app.compose3;

import android.content.Context;
import android.view.Window;

import java.util.UUID;

import androidx.compose.ui.window.DialogWindowProvider;
import app.vehicle.ui.BraveLinViewModel;
import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Hosts a dialog's composable content in its own window; content stays a no-op until
 * attachComposition supplies the real lambda.
 */
public final class ComposeDialog extends AbstractComposeView {
    public final Window window;
    public final MutableState contentState;
    public boolean shouldCreateComposition;

    public ComposeDialog(Context context, UUID uuid, Window window) {
        super(context);
        this.window = window;
        // Content is held in observable state so replacing it in attachComposition recomposes the
        // view.
        this.contentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PreviewComposables.content, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Tags the view with the dialog's uuid so each dialog instance is distinguishable.
        setTag(2131362021, "Dialog:" + uuid);
        setClipChildren(false);
    }

    private final Function2 getContent() {
        return (Function2) this.contentState.getValue();
    }

    private final void setContent(Function2 function2) {
        this.contentState.setValue(function2);
    }

    @Override
    public final void Content(Composer composer, int i) {
        ComposerImpl component = (ComposerImpl) composer;
        component.startRestartGroup(-1819069739);
        // When the caller has not already reported whether this changed (bits 6 clear), compute it
        // from this instance: 4 means changed, 2 means unchanged.
        int flags = (i & 6) == 0 ? (component.changedInstance(this) ? 4 : 2) | i : i;
        // Skip only when the value is known unchanged and the composer allows skipping; otherwise
        // run the content.
        if ((flags & 3) != 2 || !component.getSkipping()) {
            component.startReplaceableGroup(1859267096);
            getContent().invoke(component, 0);
            component.endReplaceGroup();
        } else {
            component.skipToGroupEnd();
        }
        // Registers the restart block so the content recomposes with this dialog.
        ScopeUpdateScope t = component.endRestartGroup();
        if (t != null) {
            t.updateScope(new BraveLinViewModel(i, 20, this));
        }
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    // The View of this SDK has a getWindow of its own (an IWindow), so the dialog's window is read by this name.
    public Window getDialogWindow() {
        return this.window;
    }

    /**
     * Order matters: the parent context and content must be set before composition is created,
     * since c() may create it immediately.
     */
    public final void attachComposition(CompositionContext compositionContext, Function2 function2) {
        setParentCompositionContext(compositionContext);
        setContent(function2);
        this.shouldCreateComposition = true;
        createComposition();
    }
}
