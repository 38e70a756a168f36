/*
 * Static helpers grouped in the companion of an abstract class that has no instance members. Some
 * lay out a padded column through a composer and then read a local, set an index or load a string
 * resource. Others submit a loading state, bind a module entry, combine a hash, build a URL or
 * remap an index. Many are Float3 and Float4 overloads that scale one vector component or measure
 * its absolute distance from a target. No helper keeps state between calls.
 */
package utils

import collect.StateStore

import filters.ModifierCompanion

import app.net.request.UrlRequestInvoker

import androidx.compose.foundation.layout.d_2

import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.squareup.moshi.Moshi

import ui.loadingcontent.ErrorState
import ui.loadingcontent.LoadingContentState

import java.net.URL
import java.time.OffsetDateTime

import definitions.ModuleDefinition

import kotlin.jvm.internal.Intrinsics

import app.ui9.Divider

import app.screens2.GuestUserScreens

import retrofit2.Response

import composition.ComposeLocalKey
import composition.GroupComposer

import entries.ModuleEntry

import app.session9.Config

abstract class UrlBuilder {
  public companion object {
    @JvmStatic
    public fun composeWithPadding(modifier: ModifierCompanion, paddingAll: Float, composer: GroupComposer, index: ComposeLocalKey): Any? {
      // The column is emitted before the local is read, so the read happens after that layout step
      // in the same composer.
      Divider.ColumnContainer(d_2.e(modifier, paddingAll), composer)
      val it = composer.readLocal(index)
      return it
    }

    @JvmStatic
    public fun composeAndSetIndex(modifier: ModifierCompanion, paddingAll: Float, composer: GroupComposer, index: Int) {
      Divider.ColumnContainer(d_2.e(modifier, paddingAll), composer)
      val it = index
      composer.setIndex(it)
    }

    @JvmStatic
    public fun composeFormatted(modifier: ModifierCompanion, paddingAll: Float, composer: GroupComposer, resId: Int, composer1: GroupComposer): String {
      // Layout goes through composer, while the string resource is resolved through composer1, so
      // the two may differ.
      Divider.ColumnContainer(d_2.q(modifier, paddingAll), composer)
      val it = resId
      return GuestUserScreens.stringResource(composer1, it)
    }

    @JvmStatic
    public fun bindAdapter(errorState: ErrorState, stateFlow: StateStore, content: Any?) {
      // The error state is wrapped before submission, and the caller's content is passed alongside
      // it.
      val it = LoadingContentState(errorState)
      stateFlow.submit(content, it)
    }

    @JvmStatic
    public fun registerCallback(module: ModuleDefinition, config: Config) {
      // Every entry bound here carries 0 as its second argument.
      config.bindEntry(ModuleEntry(module, 0))
    }

    @JvmStatic
    public fun hashTimeCombined(seconds: java.time.OffsetDateTime, hashCode: Int, prime: Int): Int {
      // Int arithmetic wraps on overflow; a time hash of 10, hashCode 3 and prime 31 give 403.
      return (seconds.hashCode() + hashCode) * prime
    }

    // checks both arguments by name, builds a Moshi instance and then always throws
    @JvmStatic
    public fun buildMoshi(adapter: Response<*>?, message: String, moshi: com.squareup.moshi.Moshi.Builder?, message1: String, builder: com.squareup.moshi.Moshi.Builder) {
      Intrinsics.f(adapter, message)
      Intrinsics.f(moshi, message1)
      // The built instance is discarded, so any exception from build() escapes before the final
      // throw.
      builder.build()
      Intrinsics.j()
      throw NullPointerException()
    }

    @JvmStatic
    public fun zScaledOffset(value: Float3, factor: Float, base: Float): Float {
      // Scaled helpers compute component times factor plus base; z = 2, factor 3 and base 1 give
      // 7.
      return value.z * factor + base
    }

    @JvmStatic
    public fun absZOffset(value: Float4, target: Float): Float {
      return Math.abs(value.z - target)
    }

    @JvmStatic
    public fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
      // Appends to the caller's builder in place and returns its whole contents; a builder holding
      // "a" with 12 and 'x' yields "a12x".
      builder.append(value)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    public fun createUrl(mUrlRequestHandler: UrlRequestInvoker, rawUrl: String): URL {
      // A malformed string makes the URL constructor throw MalformedURLException.
      return URL(rawUrl)
    }

    @JvmStatic
    public fun yScaledOffset(value: Float4, factor: Float, base: Float): Float {
      return value.y * factor + base
    }

    @JvmStatic
    public fun absXOffset(value: Float4, target: Float): Float {
      return Math.abs(value.x - target)
    }

    @JvmStatic
    public fun wScaledOffset(value: Float4, factor: Float, base: Float): Float {
      return value.w * factor + base
    }

    @JvmStatic
    public fun absWOffset(value: Float4, target: Float): Float {
      return Math.abs(value.w - target)
    }

    @JvmStatic
    public fun yScaledOffset(value: Float3, factor: Float, base: Float): Float {
      return value.y * factor + base
    }

    @JvmStatic
    public fun absYOffset(value: Float3, target: Float): Float {
      return Math.abs(value.y - target)
    }

    @JvmStatic
    public fun absZOffset(value: Float3, target: Float): Float {
      return Math.abs(value.z - target)
    }

    @JvmStatic
    public fun absYOffset(value: Float4, target: Float): Float {
      return Math.abs(value.y - target)
    }

    @JvmStatic
    public fun zScaledOffset(value: Float4, factor: Float, base: Float): Float {
      return value.z * factor + base
    }

    @JvmStatic
    public fun absXOffsetReversed(value: Float3, target: Float): Float {
      // Reversed variants give the same result as their forward counterparts, because |t - v|
      // equals |v - t|; only the subtraction order differs.
      return Math.abs(target - value.x)
    }

    @JvmStatic
    public fun absZOffsetReversed(value: Float4, target: Float): Float {
      return Math.abs(target - value.z)
    }

    @JvmStatic
    public fun absYOffsetReversed(value: Float4, target: Float): Float {
      return Math.abs(target - value.y)
    }

    @JvmStatic
    public fun absXOffsetReversed(value: Float4, target: Float): Float {
      return Math.abs(target - value.x)
    }

    @JvmStatic
    public fun remapIndex(index: Int): Int {
      // Indices 0 to 4 shift up by one, while every other value, including 5 and negatives, maps
      // to 0; for example 4 gives 5 and -1 gives 0.
      return when(index) {
        0    -> 1
        1    -> 2
        2    -> 3
        3    -> 4
        4    -> 5
        else -> 0
      }
    }

    @JvmStatic
    public fun absYOffsetReversed(value: Float3, target: Float): Float {
      return Math.abs(target - value.y)
    }

    @JvmStatic
    public fun absZOffsetReversed(value: Float3, target: Float): Float {
      return Math.abs(target - value.z)
    }

    @JvmStatic
    public fun absWOffsetReversed(value: Float4, target: Float): Float {
      // Only Float4 has w variants, since these helpers read w from Float4 alone.
      return Math.abs(target - value.w)
    }

    @JvmStatic
    public fun absXOffset(value: Float3, target: Float): Float {
      return Math.abs(value.x - target)
    }
  }
}
