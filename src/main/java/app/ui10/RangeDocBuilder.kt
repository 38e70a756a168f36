/*
 * Builds kotlinx-datetime parser structures that read a number whose digit count lies in a range,
 * optionally padded with leading spaces up to a limit width. buildRange nests the alternatives,
 * and buildItem supplies each leaf: an optional "-" then one digit-span operation, with the dash
 * counted inside every width.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui10

import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.datetime.internal.format.parser.UnsignedIntConsumer
import kotlinx.datetime.internal.format.parser.concat
import kotlin.math.min

internal fun <T> buildRange(start: Int?, end: Int?, limit: Int?, setter: AssignableField<T, Int>, name: String, withDash: Boolean): ParserStructure<T> {
  // Example: start 1, end null, limit 3 and no dash give first 1, second Int.MAX_VALUE, third 3
  // and max 3, so the loop runs twice.
  val first = (start ?: 1) + if (withDash) 1 else 0
  val second = end?.plus(if (withDash) 1 else 0) ?: Int.MAX_VALUE
  val third = limit ?: 0
  val max = min(second, third)

  if (first >= max) {
    return buildItem(withDash, setter, name, first, second)
  }

  var acc = buildItem(withDash, setter, name, first, first)
  var i = first
  // Each step accepts either one more digit or a leading space before the shorter form.
  while (i < max) {
    // ++i runs after i + 1 is read, so both bounds equal the new width and the alternative takes
    // exactly that many digits.
    val alternative = buildItem(withDash, setter, name, i + 1, ++i)
    val concatenation = listOf(ParserStructure<T>(listOf(PlainStringParserOperation(" ")), emptyList()), acc).concat()
    acc = ParserStructure<T>(emptyList(), listOf(alternative, concatenation))
  }

  // A limit beyond the end puts that many fixed spaces before every padded form.
  if (third > second) {
    val alternative = PlainStringParserOperation<T>(" ".repeat(third - second))
    val concatenation = listOf(ParserStructure<T>(listOf(alternative), emptyList()), acc).concat()
    return concatenation
  } else if (third != second) {
    // Otherwise widths from third + 1 to second stay unpadded; in the example above, that is four
    // or more digits.
    return ParserStructure<T>(emptyList(), listOf(buildItem(withDash, setter, name, third + 1, second), acc))
  }
  return acc
}

internal fun <T> buildItem(withDash: Boolean, setter: AssignableField<T, Int>, range: String, first: Int, second: Int): ParserStructure<T> {
  // Rejects a maximum width that leaves no room for a digit after the dash.
  check(second >= 1 + if (withDash) 1 else 0)
  return ParserStructure(
    buildList {
      if (withDash) add(PlainStringParserOperation("-"))
      add(NumberSpanParserOperation(listOf(UnsignedIntConsumer(first - if (withDash) 1 else 0, second - if (withDash) 1 else 0, setter, range, withDash))))
    },
    emptyList()
  )
}
