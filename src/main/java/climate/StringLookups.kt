package climate

import app.resources.StringResource

// The string lookups the screens' collector makes: a plain text, and the entry name of a string
// resource, which the settings options use as their key.
internal fun StringResource.format(id: Int): String = getString(id)
internal fun StringResource.getResourceKey(id: Int): String = getResourceEntryName(id)
