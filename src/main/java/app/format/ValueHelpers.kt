@file:JvmName("ValueHelpers")

package app.format

import Z0.Measurable
import app.compose.lambda.Composable
import app.typeinfo.StringValue
import app.ui10.EventTrackers
import app.ui10.toLongKey
import b1.KeyHolder
import jw.BeanDefinition
import kotlin.jvm.internal.ReflectionFactory
import lw.ModuleEntry
import nw.Config
import tw.ClassNameResolver
import u0.ComposeDelegate
import u0.ComposerImpl

/**
 * Maps a unit code to its power-of-1024 multiplier, from 5 for 1 up to 1 for 1024^4
 * (1_099_511_627_776). Any other code throws a NullPointerException through null!!.
 */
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
 * Returns how far target lies from the linear value multiplier * factor + offset; for example, 10
 * - (2 * 3 + 1) = 3.
 */
public fun residualAfterProduct(
    multiplier: Float,
    factor: Float,
    offset: Float,
    target: Float,
): Float = target - (multiplier * factor + offset)

/**
 * Mixes a value's hash into an accumulator as (hash + mod) * seed. Int overflow wraps silently,
 * which is acceptable for hashing.
 */
public fun combineDoubleHash(
    base: Double,
    mod: Int,
    seed: Int,
): Int = (base.hashCode() + mod) * seed

public fun combineFloatHash(
    mod: Int,
    seed: Int,
    value: Float,
): Int = (value.hashCode() + mod) * seed

public fun combineLongHash(
    mod: Int,
    seed: Int,
    value: Long,
): Int = (value.hashCode() + mod) * seed

public fun combineListHash(
    mod: Int,
    seed: Int,
    list: List<*>,
): Int = (list.hashCode() + mod) * seed

public fun combineBooleanHash(
    mod: Int,
    seed: Int,
    flag: Boolean,
): Int = (flag.hashCode() + mod) * seed

public fun addMeasuredAndSum(
    measurable: Measurable,
    constraints: Long,
    items: ArrayList<Any?>,
    first: Int,
    second: Int,
): Int {
    // The measured result is added to items before the sum is returned, so the caller sees the
    // list grow even though only the sum is returned.
    items.add(measurable.o(constraints))
    return first + second
}

public fun composerKeyPair(
    composer: ComposerImpl,
    first: Int,
    second: Int,
): Any? {
    // Both keys are recorded in order before K() is read; swapping them yields a different
    // composer state.
    composer.X(first)
    composer.X(second)
    return composer.K()
}

public fun concatWithChar(
    delimiter: Char,
    prefix: String,
    value: String,
): String = StringBuilder(prefix).append(value).append(delimiter).toString()

/**
 * end counts characters cut from the tail, not an index. For example, "abcdef" with start 1 and
 * end 2 gives "bcd". It throws if start exceeds value.length - end.
 */
public fun substringBetweenOffsets(
    end: Int,
    start: Int,
    value: String,
): String = value.substring(start, value.length - end)

public fun concat3(
    first: String,
    second: String,
    third: String,
): String = StringBuilder(first).append(second).append(third).toString()

public fun appendFloatAndChar(
    builder: StringBuilder,
    value: Float,
    delimiter: Char,
): String {
    // The builder is mutated in place as well as returned as a string, so the caller's builder
    // keeps the appended text.
    builder.append(value)
    builder.append(delimiter)
    return builder.toString()
}

public fun appendListAndString(
    builder: StringBuilder,
    list: List<*>,
    delimiter: String,
): String {
    builder.append(list)
    builder.append(delimiter)
    return builder.toString()
}

public fun appendBooleanAndChar(
    builder: StringBuilder,
    flag: Boolean,
    delimiter: Char,
): String {
    builder.append(flag)
    builder.append(delimiter)
    return builder.toString()
}

public fun builderWithIntAndString(
    prefix: String,
    value: Int,
    suffix: String,
): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

public fun builderOfTwoStrings(
    first: String,
    second: String,
): StringBuilder = StringBuilder().append(first).append(second)

public fun classIdOfPair(
    left: String,
    right: String,
): StringValue = EventTrackers.tagFor(left + right)

public fun classNameKey(
    resources: BeanDefinition,
    module: Config,
    reflection: ReflectionFactory,
    clazz: Class<*>,
    suffix: String,
): StringValue {
    // The module entry is registered before the key is built, so the registration happens even if
    // class-name resolution throws.
    module.b(ModuleEntry(resources, 0))
    return EventTrackers.tagFor(ClassNameResolver.a(reflection.getOrCreateKotlinClass(clazz)) + suffix)
}

public fun validateFiveValues(
    first: Int,
    second: Int,
    third: Int,
    fourth: Int,
    fifth: Int,
) {
    first.toLongKey()
    second.toLongKey()
    third.toLongKey()
    fourth.toLongKey()
    fifth.toLongKey()
}

public fun invokeKeyedBlock(
    first: Int,
    block: Composable,
    scope: ComposeDelegate,
    composer: ComposerImpl,
    key: Int,
) {
    // The key is pushed only after the block has run.
    block.invoke(scope, composer, first)
    composer.X(key)
}

public fun emitGroupWithModifier(
    first: Int,
    composer: ComposerImpl,
    second: Int,
    holder: KeyHolder,
) {
    composer.g0(first)
    composer.c(second, holder)
}

public fun appendFourBooleans(
    composer: ComposerImpl,
    first: Boolean,
    second: Boolean,
    third: Boolean,
    fourth: Boolean,
) {
    composer.r(first)
    composer.r(second)
    composer.r(third)
    composer.r(fourth)
}

public fun lerpScaled(
    delta: Float,
    base: Float,
    scale: Float,
    offset: Float,
): Float = (delta - base) * scale + offset
