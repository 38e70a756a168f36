@file:JvmName("ResultBox")

package app.kotlin

/**
 * Boxes a suspend call's answer as [kotlin.Result], as compiled Kotlin does when a suspend
 * function returns a Result: Java code can't reach Result's constructor, so it calls
 * `ResultBox.box(obj)` where it wrote `new Result(obj)`.
 */
fun box(value: Any?): Any? = Result.success(value)
