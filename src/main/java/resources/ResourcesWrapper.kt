package resources

import android.content.res.Resources

/**
 * The resources that the Phrase injection (PhraseInjector of the locator package) puts in place of a context's own:
 * the same assets, display metrics and configuration as the wrapped
 * resources. The over-the-air translations SDK reaches no distribution here (stubs/com/phrase), so
 * every string resolves to the one bundled with the app, as the wrapped resources resolve it.
 */
class ResourcesWrapper(val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration)
