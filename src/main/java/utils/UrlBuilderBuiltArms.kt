package utils

/**
 * The arm of the R8-merged helper class UrlBuilder (left out of the build, see README) that built files call:
 * RotaryScrollEvent's and FontWeightInterceptor's toString end their text through appendIntAndChar.
 */
abstract class UrlBuilder {
  public companion object {
    @JvmStatic
    public fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
      // This appends to the caller's builder and returns all of its contents. For example, "a"
      // with 12 and 'x' returns "a12x".
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }
  }
}
