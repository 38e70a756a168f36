package app.about.model

import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License

/**
 * Groups the libraries with their licenses; licenses is a Set, so duplicates collapse.
 */
data class Libs(
    val libraries: List<Library>,
    val licenses: Set<License>,
)
