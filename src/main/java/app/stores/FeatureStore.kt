package app.stores

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state store of one feature instance (a map section: its [name]); [kind] tells the stores of one instance apart
 * (the map section keeps two, 0 and 4). It holds the latest value its feature put into it, null until then.
 */
class FeatureStore(val name: String, val kind: Int) {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}
