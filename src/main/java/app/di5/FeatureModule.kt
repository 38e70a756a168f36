package app.di5

import org.koin.core.module.Module

/**
 * One instance of a feature that exists several times in the app (a map section, the test-drive
 * player, ...): its own definitions are registered and looked up under a qualifier made from
 * [name], and [variant] tells the instances of one name apart.
 */
open class FeatureModule(open val name: String, val variant: Int = 0) {

    // Java callers name only the feature (variant 0)
    constructor(name: String) : this(name, 0)

    // Java callers pass a trailing marker byte
    constructor(name: String, variant: Int, marker: Byte) : this(name, variant)

    /**
     * Declares this instance's definitions in [Module]; the base instance declares none.
     */
    open fun Module.declare() {}
}
