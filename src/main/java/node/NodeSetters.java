package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's factory and property setters that a hand-built layout hands to the composer
 * (ComposeUiNode's Constructor and Set* members), under the names the layout code uses. They are typed
 * on Object, as ComposeUiNode is internal to Compose UI for Kotlin code.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetters {
    public static final Function0<Object> factory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function0<Object> nodeFactory = factory;
    public static final Function0<Object> constructor = factory;
    public static final Function0<Object> create = factory;

    public static final Function2<Object, Object, Unit> setMeasurePolicy =
            (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setMeasureRule = setMeasurePolicy;

    public static final Function2<Object, Object, Unit> setLocalMap =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setLocals = setLocalMap;
    public static final Function2<Object, Object, Unit> setCompositionLocals = setLocalMap;
    public static final Function2<Object, Object, Unit> setCompositionLocalMap = setLocalMap;

    public static final Function2<Object, Object, Unit> setKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = setKeyHash;
    public static final Function2<Object, Object, Unit> setCompositeHash = setKeyHash;

    private NodeSetters() {
    }
}
