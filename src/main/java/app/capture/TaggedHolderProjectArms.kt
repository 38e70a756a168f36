package app.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.di33.StringResolver
import app.koin2.HomeComposeLambda
import app.network.result.ResultCall
import app.ui.theme2.ColorRole
import app.ui.theme2.ColorSchemeHolder
import app.ui.theme2.RpaColorScheme
import client.translator
import retrofit2.Call
import retrofit2.CallAdapter
import screen.ScreenCreator
import java.lang.reflect.Type

/**
 * The project's arms of [TaggedHolder] (TaggedHolder.kt holds the whole R8-merged class, left out of the build):
 * kind 2, the call adapter that ResultCallAdapterFactory returns (first: the [ResponseTypeConfig], second: the
 * result's raw class), and kind 14, the park-assist session's screen creator that VehicleDataStore builds (first:
 * the commission, second: the [StringResolver] its screens read their texts through).
 */
class TaggedHolder : CallAdapter<Any, Any>, ScreenCreator {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * The ordered flag is never read; only the argument order matters.
     */
    constructor(kind: Int, firstValue: Any?, secondValue: Any?, ordered: Boolean) {
        this.kind = kind
        when (kind) {
            2, 14 -> {
                first = firstValue
                second = secondValue
            }
            else -> throw IllegalStateException("TaggedHolder kind $kind is built by no caller")
        }
    }

    /**
     * Kind 9 (TaggedHolder.kt's form, unchanged but for the argument check written as require): the log tag and
     * message prefix app.support.AppUtils logs under.
     */
    constructor(tag: String, prefix: String?) {
        kind = 9
        // Tags longer than 23 characters are rejected up front by the argument check.
        require(tag.length <= 23) { String.format("tag \"%s\" is longer than the %d character maximum", tag, 23) }
        first = tag
        // An empty prefix is stored as null, so prefixWith then returns its input unchanged
        // instead of prepending "".
        second = if (prefix == null || prefix.length <= 0) null else prefix
    }

    /** Kind 9: the message with the stored prefix in front. */
    fun prefixWith(message: String): String {
        val prefix = this.second as String?
        return if (prefix == null) message else prefix + message
    }

    override fun responseType(): Type {
        val cls = second as Class<*>
        return cls
    }

    override fun adapt(call: Call<Any>): Any {
        return ResultCall(call, this.first as ResponseTypeConfig)
    }

    // The render methods take the step as Any: the onboarding steps' renderer (renderStepState) hands its step
    // states, and each body casts the step to the card type it draws.
    @Composable
    fun renderTitled(modifier: Modifier, snapshot: Any) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            HomeComposeLambda(13, modifier, snapshot)
        )
    }

    @Composable
    fun renderCard(modifier: Modifier, info: Any) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            HomeComposeLambda(14, modifier, info)
        )
    }

    @Composable
    fun renderDriveCard(modifier: Modifier, details: Any) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Drive,
            HomeComposeLambda(15, modifier, details)
        )
    }

    @Composable
    fun renderFixedCard(modifier: Modifier, fxSnapshot: Any) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            HomeComposeLambda(16, modifier, fxSnapshot)
        )
    }

    @Composable
    fun renderSectionCard(modifier: Modifier, state: Any) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            HomeComposeLambda(17, modifier, state)
        )
    }

    /**
     * Every render method funnels through here; only the color role and the content differ. The content reads its
     * texts through the resolver (the translator local) and sits on the role's background.
     */
    @Composable
    fun renderInternal(resolver: StringResolver, role: ColorRole, content: Function2<Composer, Int, Unit>) {
        CompositionLocalProvider(translator provides resolver) {
            val colors = (ColorSchemeHolder.localColorScheme.current as RpaColorScheme).background
            val background = if (role == ColorRole.Drive) colors.drive else colors.primary
            Box(Modifier.background(Color(background.toULong()))) {
                content.invoke(currentComposer, 0)
            }
        }
    }

    @Composable
    fun renderDriveItem(
        modifier: Modifier,
        overlay: Any
    ) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Drive,
            HomeComposeLambda(19, modifier, overlay)
        )
    }

    @Composable
    fun renderItem(
        modifier: Modifier,
        sessionState: Any
    ) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            HomeComposeLambda(20, modifier, sessionState)
        )
    }
}
