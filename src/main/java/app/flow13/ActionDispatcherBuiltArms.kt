package app.flow13

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * [ActionDispatcher] as the build holds it. ActionDispatcher.kt holds the whole R8-merged bound method reference
 * (kinds 0-28 and a default over the guest garage, LanveZo, ZenreDor, planner, navigation-options, map-settings,
 * Privorio pairing and feedback view models),
 * left out of the build: many of its arms act on classes that exist nowhere, and no caller builds any kind (the
 * screens pass their own method references, which Kotlin compiles itself; ZenreDorViewModel only names the type of its
 * open handler). So every kind throws [IllegalStateException] here; an arm joins this class once a caller builds it.
 */
internal class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    supertypeMethodName: String,
    methodSignature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, supertypeMethodName, methodSignature, flags), (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = throw IllegalStateException("arm $kind left out")
}
