package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and the setters of its measure policy, locals and key hash. */
public final class NodeOperations {
    public static final Function0<Object> nodeFactory = NodeSetters.factory;
    public static final Function2<Object, Object, Unit> setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> setCompositionLocals = NodeSetters.setLocalMap;
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = NodeSetters.setKeyHash;

    private NodeOperations() {
    }
}
