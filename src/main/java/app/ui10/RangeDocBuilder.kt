package app.ui10

import Ru.a_2
import Ru.i_2
import Ru.q_2
import Ru.s_2
import Ru.y_2
import kotlin.math.min

/**
 * With limit null, third is 0, so max is 0 and the early return is taken for every start of at
 * least 1.
 */
fun buildRange(start: Int?, end: Int?, limit: Int?, setter: a_2, name: String, withDash: Boolean): q_2 {
  // withDash shifts both bounds up by one so the check in buildItem also counts the dash;
  // buildItem subtracts it again.
  val first = (start ?: 1) + if (withDash) 1 else 0
  val second = end?.plus(if (withDash) 1 else 0) ?: Int.MAX_VALUE
  val third = limit ?: 0
  // The loop runs only while i stays below both the end and the limit.
  val max = min(second, third)

  if (first >= max) {
    return buildItem(withDash, setter, name, first, second)
  }

  var acc = buildItem(withDash, setter, name, first, first)
  var i = first
  // Each step accepts either one more digit or a leading space before the shorter form.
  while (i < max) {
    // ++i advances the counter, so both bounds equal the new i, a single value one above the last.
    val alternative = buildItem(withDash, setter, name, i + 1, ++i)
    val concatenation = r0_2.a(listOf(q_2(listOf(s_2(" ")), emptyList()), acc))
    acc = q_2(emptyList(), listOf(alternative, concatenation))
  }

  // When the limit exceeds the end, the result is padded with third - second leading spaces, e.g.
  // limit 5 and end 3 give two spaces.
  if (third > second) {
    val alternative = s_2(" ".repeat(third - second))
    val concatenation = r0_2.a(listOf(q_2(listOf(alternative), emptyList()), acc))
    return concatenation
  } else if (third != second) {
    // Any other mismatch adds an alternative covering third + 1 up to second.
    return q_2(emptyList(), listOf(buildItem(withDash, setter, name, third + 1, second), acc))
  }
  return acc
}

fun buildItem(withDash: Boolean, setter: a_2, range: String, first: Int, second: Int): q_2 {
  // Throws IllegalStateException when the upper bound is below 1, or below 2 with a dash.
  check(second >= 1 + if (withDash) 1 else 0)
  return q_2(
    buildList {
      if (withDash) add(s_2("-"))
      add(i_2(listOf(y_2(first - if (withDash) 1 else 0, second - if (withDash) 1 else 0, setter, range, withDash))))
    },
    emptyList()
  )
}
