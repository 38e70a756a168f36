package outline;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps shared by the inlined layouts (Box, Column, Row) of the hand-written composer code:
 * storing the node's key hash, running the modifier materializer before the content group, and
 * closing the layout's groups and node.
 */
public final class LayoutOutlines {

    private LayoutOutlines() {
    }

    // Remembers the key hash and sets value on the node through setter; the caller checks first
    // that the node is new or the hash changed.
    public static void updateKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        updateKeyHash(keyHash, composer, value, setter);
    }

    // Runs the materializer with the updater, then opens the replaceable group [key] of the
    // layout's content.
    public static void materializeContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    public static void materialize(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializeContent(changed, materializer, updater, composer, key);
    }

    public static void applyMaterializer(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializeContent(changed, materializer, updater, composer, key);
    }

    // Closes four levels in order: each flag ends a node when true and a replaceable group when
    // false.
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
        end(composer, fourth);
    }

    public static void endLayout(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroups(composer, first, second, third, fourth);
    }

    public static void endLayoutGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroups(composer, first, second, third, fourth);
    }

    public static void endNodeGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroups(composer, first, second, third, fourth);
    }

    // Opens the two replaceable groups [first] and [second] and reads the value remembered in
    // them.
    public static Object rememberedInGroups(Composer composer, int first, int second) {
        composer.startReplaceableGroup(first);
        composer.startReplaceableGroup(second);
        return composer.rememberedValue();
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
