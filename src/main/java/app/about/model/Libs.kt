package app.about.model

import project.model.License
import project.model.ProjectInfo

/**
 * Groups the libraries with their licenses; licenses is a Set, so duplicates collapse.
 */
data class Libs(
    val libraries: List<ProjectInfo>,
    val licenses: Set<License>,
)
