package app.sorting

import java.util.Locale
import project.model.ProjectInfo

/**
 * The order of the open-source notices' libraries: kind 4 (the one its builder uses) compares their names
 * case-insensitively, as app.background.ComparatorByKind's kind 4 compares named entries. Other kinds throw.
 */
class EntryComparator(private val kind: Int) : Comparator<ProjectInfo> {
    override fun compare(a: ProjectInfo, b: ProjectInfo): Int = when (kind) {
        4 -> compareValues(a.name.lowercase(Locale.ROOT), b.name.lowercase(Locale.ROOT))
        else -> throw IllegalArgumentException("EntryComparator has no order for kind $kind")
    }
}
