package client

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import app.di33.StringResolver

/**
 * The translated strings as screens reach them: the resolver's composition local and localize,
 * both for composables and for hand-written composer code, which passes its Composer.
 */
object LocalizedStrings {
    val translator: ProvidableCompositionLocal<StringResolver> get() = client.translator

    @Composable
    fun localize(id: String): String = client.localize(id)

    fun localize(id: String, composer: Composer): String = ComposerStrings.localize(id, composer)

    fun text(id: String, composer: Composer): String = ComposerStrings.localize(id, composer)
}
