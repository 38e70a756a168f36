package layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;

/** The modifier materializer of a hand-built layout node. */
public final class LayoutMaterializers {

    /** Compose's modifierMaterializerOf(modifier). */
    @SuppressWarnings("rawtypes")
    public static Function3 modifierMaterializer(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    private LayoutMaterializers() {
    }
}
