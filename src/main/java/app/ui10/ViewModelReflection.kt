package app.ui10

import androidx.lifecycle.ViewModel

/**
 * Builds a view model through its no-argument constructor, as the default view model factory does.
 */
object ViewModelReflection {
    fun <T : ViewModel> newInstance(javaClass: Class<T>): T =
        try {
            javaClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $javaClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $javaClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $javaClass", e)
        }
}
