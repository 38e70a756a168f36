package project.metadata

import app.platform.PlatformUrlParser
import app.screens2.parseJsonArray
import org.json.JSONObject
import project.model.Developer
import project.model.License
import project.model.Organization
import project.model.ProjectInfo
import project.model.ScmInfo

// The arms of ProjectInfoMapper that callers build (the original, left out of the build, also holds
// arm 0, which resolves a markup token against the map and which no caller builds): 1 looks up a
// license by its key, anything else (2, AboutLibraries' metadata reader) parses a project entry.
class ProjectInfoMapper(
  private val map: Map<String, *>,
  private val mode: Int
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? = when (mode) {
    // Arm 0 (a markup token resolved against the map) is built by no caller.
    0 -> throw IllegalStateException("arm 0 left out")
    1 -> map[input as String] as License?
    else -> {
      val src = input as JSONObject
      val licenseKeys = src.optJSONArray("licenses")
      @Suppress("UNCHECKED_CAST")
      val licenseMapper = ProjectInfoMapper(map as LinkedHashMap<String, License>, 1)
      // We always want the result to be a list, also in case there are no licenses defined
      val licenseEntries: List<License?> = if (licenseKeys == null) {
        emptyList()
      } else {
        val entries = ArrayList<License?>()
        for (i in 0 until licenseKeys.length()) {
          entries.add(licenseMapper(licenseKeys.getString(i)) as License?)
        }
        entries
      }
      // Unknown keys map to null and are dropped here; duplicate licenses collapse into one entry
      // of the set.
      val licensesConfig = licenseEntries.filterNotNull().toHashSet()

      val developers = src.optJSONArray("developers")?.let { array ->
        val developers = mutableListOf<Developer>()
        for (i in 0 until array.length()) {
          val entry = array.getJSONObject(i)
          developers.add(
            Developer(entry.optString("name"), entry.optString("organisationUrl"))
          )
        }
        developers
      } ?: emptyList()
      val organization = src.optJSONObject("organization")?.let {
        // Unlike the other fields, name is read with getString, so an organization object without
        // a name throws.
        Organization(
          it.getString("name"),
          it.optString("url")
        )
      }
      val scmInfo = src.optJSONObject("scm")?.let {
        ScmInfo(it.optString("connection"), it.optString("developerConnection"), it.optString("url"))
      }

      // Funding is built as a set, so repeated platform entries keep only one copy.
      val funding = src.optJSONArray("funding").parseJsonArray(PlatformUrlParser.parser).toSet()

      // uniqueId is required and also serves as the fallback name when "name" is absent.
      val uniqueId = src.getString("uniqueId")
      ProjectInfo(
        uniqueId,
        src.optString("artifactVersion"),
        src.optString("name", uniqueId),
        src.optString("description"),
        src.optString("website"),
        developers,
        organization,
        scmInfo,
        licensesConfig,
        funding,
        src.optString("tag")
      )
    }
  }
}
