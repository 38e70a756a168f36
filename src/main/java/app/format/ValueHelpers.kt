/*
 * Pure helpers on a single object that Java and Kotlin call sites share. They fall into four
 * kinds: arithmetic on packed values, one step of a hashCode fold, string building, and the group
 * and node bookkeeping of a Compose composer. Every helper is stateless except where it reads or
 * writes the Composer or StringBuilder it is handed. Many public functions are thin aliases that
 * forward unchanged to one implementation, so a change in behavior belongs in the target function.
 * The composer helpers start groups that the caller must end later, in matching order.
 */
package app.format

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.typeinfo.StringValue
import app.ui10.toLongKey
import kotlin.jvm.internal.ReflectionFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.ext.getFullName

/**
 * Small helpers that the app's Java and Kotlin code share: hash steps of generated hashCode
 * methods, string building, and the group calls of inlined Compose layouts.
 */
object ValueHelpers {

/**
 * Maps units 1 to 5 to descending powers of 1024: 1 gives 1024^4, 4 gives 1024, and 5 gives 1. For
 * example, unit 3 returns 1024 * 1024 = 1,048,576.
 */
@JvmStatic
public fun binaryUnitMultiplier(unit: Int): Long =
    when (unit) {
        5 -> 1L
        4 -> 1_024L
        3 -> 1_048_576L
        2 -> 1_073_741_824L
        1 -> 1_099_511_627_776L
        else -> null!!
    }

/**
 * Subtracts the linear value multiplier * factor + offset from target. For example, 2, 3, 1 and 10
 * give 10 - (6 + 1) = 3.
 */
@JvmStatic
public fun residualAfterProduct(
    multiplier: Float,
    factor: Float,
    offset: Float,
    target: Float,
): Float = target - (multiplier * factor + offset)

/**
 * Unlike the other combine helpers, the Double comes first here, so call sites must pass (base,
 * mod, seed) in that order.
 */
@JvmStatic
public fun combineDoubleHash(
    base: Double,
    mod: Int,
    seed: Int,
): Int = (base.hashCode() + mod) * seed

/**
 * Each combine helper computes (hash + mod) * seed in Int arithmetic, so large products wrap
 * silently. A Float hashes by its bit pattern.
 */
@JvmStatic
public fun combineFloatHash(
    mod: Int,
    seed: Int,
    value: Float,
): Int = (value.hashCode() + mod) * seed

/**
 * A Long hashes to (value xor (value ushr 32)).toInt(). For example, 5L with mod 0 and seed 31
 * gives 155.
 */
@JvmStatic
public fun combineLongHash(
    mod: Int,
    seed: Int,
    value: Long,
): Int = (value.hashCode() + mod) * seed

/**
 * The list's hash is built from its elements, so equal lists give equal steps whatever their
 * implementation class.
 */
@JvmStatic
public fun combineListHash(
    mod: Int,
    seed: Int,
    list: List<*>,
): Int = (list.hashCode() + mod) * seed

/**
 * On the JVM, true hashes to 1231 and false to 1237. For example, true with mod 0 and seed 31
 * gives 38161.
 */
@JvmStatic
public fun combineBooleanHash(
    mod: Int,
    seed: Int,
    flag: Boolean,
): Int = (flag.hashCode() + mod) * seed

/**
 * Measures measurable under the packed constraints value and appends the resulting placeable to
 * items. The returned sum of first and second is independent of the measuring.
 */
@JvmStatic
public fun addMeasuredAndSum(
    measurable: Measurable,
    constraints: Long,
    items: ArrayList<Any?>,
    first: Int,
    second: Int,
): Int {
    items.add(measurable.measure(Constraints(constraints)))
    return first + second
}

/**
 * Opens two nested replaceable groups, first outside second, and then reads the slot inside them.
 * It returns Composer.Empty while nothing has been remembered there yet. The caller must end both
 * groups, second first.
 */
@JvmStatic
public fun composerKeyPair(
    composer: Composer,
    first: Int,
    second: Int,
): Any? {
    composer.startReplaceableGroup(first)
    composer.startReplaceableGroup(second)
    return composer.rememberedValue()
}

/**
 * Joins the strings as prefix + value + delimiter. For example, "a", "b" and ',' give "ab,".
 */
@JvmStatic
public fun concatWithChar(
    delimiter: Char,
    prefix: String,
    value: String,
): String = StringBuilder(prefix).append(value).append(delimiter).toString()

/**
 * Drops start characters from the front and end characters from the back. For example, "abcdef"
 * with start 1 and end 2 gives "bcd". A substring throws if start exceeds length - end.
 */
@JvmStatic
public fun substringBetweenOffsets(
    end: Int,
    start: Int,
    value: String,
): String = value.substring(start, value.length - end)

@JvmStatic
public fun concat3(
    first: String,
    second: String,
    third: String,
): String = StringBuilder(first).append(second).append(third).toString()

/**
 * Appends to the caller's builder, so it keeps the additions. It returns the whole builder
 * content, not just the appended part. The two helpers below follow the same pattern.
 */
@JvmStatic
public fun appendFloatAndChar(
    builder: StringBuilder,
    value: Float,
    delimiter: Char,
): String {
    builder.append(value)
    builder.append(delimiter)
    return builder.toString()
}

@JvmStatic
public fun appendListAndString(
    builder: StringBuilder,
    list: List<*>,
    delimiter: String,
): String {
    builder.append(list)
    builder.append(delimiter)
    return builder.toString()
}

@JvmStatic
public fun appendBooleanAndChar(
    builder: StringBuilder,
    flag: Boolean,
    delimiter: Char,
): String {
    builder.append(flag)
    builder.append(delimiter)
    return builder.toString()
}

/**
 * Returns the builder itself rather than a String, so the caller can keep appending.
 */
@JvmStatic
public fun builderWithIntAndString(
    prefix: String,
    value: Int,
    suffix: String,
): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

@JvmStatic
public fun builderOfTwoStrings(
    first: String,
    second: String,
): StringBuilder = StringBuilder().append(first).append(second)

@JvmStatic
public fun classIdOfPair(
    left: String,
    right: String,
): StringValue = StringValue(left + right)

/**
 * First indexes a factory instance for the bean definition under its primary type in the Koin
 * module. Only then does it build the key from the class's fully qualified Kotlin name followed by
 * suffix.
 */
@OptIn(KoinInternalApi::class)
@JvmStatic
public fun classNameKey(
    resources: BeanDefinition<*>,
    module: Module,
    reflection: ReflectionFactory,
    clazz: Class<*>,
    suffix: String,
): StringValue {
    module.indexPrimaryType(FactoryInstanceFactory(resources))
    return StringValue(reflection.getOrCreateKotlinClass(clazz).getFullName() + suffix)
}

/**
 * Passes the five ints through toLongKey in argument order.
 */
@JvmStatic
public fun validateFiveValues(
    first: Int,
    second: Int,
    third: Int,
    fourth: Int,
    fifth: Int,
) {
    toLongKey(first)
    toLongKey(second)
    toLongKey(third)
    toLongKey(fourth)
    toLongKey(fifth)
}

/**
 * Runs the block with first as its changed flags, then opens the replaceable group key. The caller
 * must end that group.
 */
@JvmStatic
public fun invokeKeyedBlock(
    first: Int,
    block: ComposableLambda,
    scope: Any?,
    composer: Composer,
    key: Int,
) {
    block.invoke(scope, composer, first)
    composer.startReplaceableGroup(key)
}

/**
 * Stores first in the current slot. It then has the applier call holder on the current node with
 * second.
 */
@JvmStatic
public fun emitGroupWithModifier(
    first: Int,
    composer: Composer,
    second: Int,
    holder: Function2<Any?, Int, Unit>,
) {
    composer.updateRememberedValue(first)
    composer.apply(second, holder)
}

/**
 * The groups are ended innermost first, so first must describe the innermost open group.
 */
@JvmStatic
public fun appendFourBooleans(
    composer: Composer,
    first: Boolean,
    second: Boolean,
    third: Boolean,
    fourth: Boolean,
) {
    // Each flag ends a node when true and a replaceable group when false.
    endGroupOrNode(composer, first)
    endGroupOrNode(composer, second)
    endGroupOrNode(composer, third)
    endGroupOrNode(composer, fourth)
}

/**
 * Computes (delta - base) * scale + offset. For example, 3, 1, 2 and 5 give (3 - 1) * 2 + 5 = 9.
 */
@JvmStatic
public fun lerpScaled(
    delta: Float,
    base: Float,
    scale: Float,
    offset: Float,
): Float = (delta - base) * scale + offset

private fun endGroupOrNode(composer: Composer, node: Boolean) {
    // The flag must match how the innermost group was opened, because the composer pairs each end
    // call with the innermost open group.
    if (node) composer.endNode() else composer.endReplaceableGroup()
}

/**
 * One step of a generated hashCode: (hash of [value] + [mod]) * [seed], as the other combine
 * helpers above.
 */
@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Boolean): Int = combineBooleanHash(mod, seed, value)

/**
 * An Int hashes to itself. For example, value 5 with mod 1 and seed 31 gives (5 + 1) * 31 = 186.
 */
@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Int): Int = (value.hashCode() + mod) * seed

@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Long): Int = combineLongHash(mod, seed, value)

@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Float): Int = combineFloatHash(mod, seed, value)

@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Double): Int = combineDoubleHash(value, mod, seed)

/**
 * Kotlin's Any?.hashCode() returns 0 for null, so a null value contributes mod * seed.
 */
@JvmStatic
public fun combineHash(mod: Int, seed: Int, value: Any?): Int = (value.hashCode() + mod) * seed

/**
 * This helper and the two below are the same steps as the matching combineHash overloads.
 */
@JvmStatic
public fun hashFloat(mod: Int, seed: Int, value: Float): Int = combineFloatHash(mod, seed, value)

@JvmStatic
public fun hashBoolean(mod: Int, seed: Int, value: Boolean): Int = combineBooleanHash(mod, seed, value)

@JvmStatic
public fun hashLong(mod: Int, seed: Int, value: Long): Int = combineLongHash(mod, seed, value)

/**
 * Same result as concat3.
 */
@JvmStatic
public fun concat(
    first: String,
    second: String,
    third: String,
): String = concat3(first, second, third)

/**
 * [value] with [decimals] digits after the decimal separator of the default locale.
 */
@JvmStatic
public fun formatDecimal(value: Double, decimals: Int): String = String.format("%.${decimals}f", value)

/**
 * The composer's marker for an empty slot (Composer.Empty).
 */
@JvmField
public val Empty: Any = Composer.Empty

/**
 * The compositeKeyHash step of an inlined Layout: the key hash is remembered and handed to
 * [setter] on the node when it is inserted or has changed.
 */
@JvmStatic
public fun updateKeyHash(
    keyHash: Int,
    composer: Composer,
    value: Int,
    setter: Function2<*, Int, Unit>,
) {
    // The setter runs only on insertion, when the slot still holds Composer.Empty, or when the
    // remembered hash differs. An unchanged hash therefore costs no applier call.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        composer.updateRememberedValue(keyHash)
        // The node type is erased in the parameter, so the cast only widens it to what apply
        // accepts and checks nothing.
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}

/**
 * Forwards unchanged to updateKeyHash, as do the four functions below.
 */
@JvmStatic
public fun changedPrimitive(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    updateKeyHash(keyHash, composer, value, setter)

@JvmStatic
public fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    updateKeyHash(keyHash, composer, value, setter)

@JvmStatic
public fun applyCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    updateKeyHash(keyHash, composer, value, setter)

@JvmStatic
public fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    updateKeyHash(keyHash, composer, value, setter)

@JvmStatic
public fun storeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    updateKeyHash(keyHash, composer, value, setter)

/**
 * The content step of an inlined Layout: the materialized modifier content runs, then the
 * replaceable group [key] of the children starts.
 */
@JvmStatic
public fun startContent(changed: Int, content: ComposableLambda, scope: Any?, composer: Composer, key: Int) =
    invokeKeyedBlock(changed, content, scope, composer, key)

/**
 * Same as startContent. The three functions below also forward unchanged to invokeKeyedBlock.
 */
@JvmStatic
public fun materialize(changed: Int, content: ComposableLambda, scope: Any?, composer: Composer, key: Int) =
    invokeKeyedBlock(changed, content, scope, composer, key)

@JvmStatic
public fun invokeMaterializer(changed: Int, content: ComposableLambda, scope: Any?, composer: Composer, key: Int) =
    invokeKeyedBlock(changed, content, scope, composer, key)

@JvmStatic
public fun applyContent(changed: Int, content: ComposableLambda, scope: Any?, composer: Composer, key: Int) =
    invokeKeyedBlock(changed, content, scope, composer, key)

@JvmStatic
public fun startMaterializedContent(changed: Int, content: ComposableLambda, scope: Any?, composer: Composer, key: Int) =
    invokeKeyedBlock(changed, content, scope, composer, key)

/**
 * The end of an inlined Column or Row: each flag ends a node when true and a replaceable group
 * when false.
 */
@JvmStatic
public fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
    appendFourBooleans(composer, first, second, third, fourth)

/**
 * Same as endGroups.
 */
@JvmStatic
public fun endColumn(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
    appendFourBooleans(composer, first, second, third, fourth)

/**
 * Starts the replaceable groups [first] and [second] and reads the value remembered in them.
 */
@JvmStatic
public fun startGroupsAndRead(composer: Composer, first: Int, second: Int): Any? = composerKeyPair(composer, first, second)

/**
 * Same as startGroupsAndRead, so the caller must end both groups.
 */
@JvmStatic
public fun rememberedValueInGroups(composer: Composer, first: Int, second: Int): Any? = composerKeyPair(composer, first, second)
}
