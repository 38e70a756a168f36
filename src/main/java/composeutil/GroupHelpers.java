package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Group steps of a hand-built layout: key hash, materializer and the closing of its groups. */
public final class GroupHelpers {

    /** Remembers the compound key hash and sets it on the current node. */
    @SuppressWarnings("rawtypes")
    public static void applyCompositeKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        helpers.GroupHelpers.updateKeyHash(keyHash, composer, value, setter);
    }

    /** Runs the modifier materializer on the new node, then opens the group of the node's children. */
    @SuppressWarnings("rawtypes")
    public static void applyMaterializer(int changed, Function3 materializer, SkippableUpdater<Object> updater,
                                         Composer composer, int key) {
        helpers.GroupHelpers.startContent(changed, materializer, updater, composer, key);
    }

    /** Closes groups in order: true closes a node, false a replaceable group. */
    public static void endGroups(Composer composer, boolean... nodes) {
        helpers.GroupHelpers.endGroups(composer, nodes);
    }

    private GroupHelpers() {
    }
}
