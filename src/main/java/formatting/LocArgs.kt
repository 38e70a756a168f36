package formatting

/** The arguments that fill a localization key's placeholders, in order. */
typealias LocArgs = List<String>
