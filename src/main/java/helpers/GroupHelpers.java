package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Group steps of a hand-built layout: key hash, content start and the closing of its groups. */
public final class GroupHelpers {

    /** Remembers the compound key hash and sets it on the current node. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void updateKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    /** Runs the modifier materializer on the new node, then opens the group of the node's children. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void startContent(int changed, Function3 content, SkippableUpdater<Object> updater,
                                    Composer composer, int key) {
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Closes groups in order: true closes a node, false a replaceable group. */
    public static void endGroups(Composer composer, boolean... nodes) {
        for (boolean node : nodes) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }

    private GroupHelpers() {
    }
}
