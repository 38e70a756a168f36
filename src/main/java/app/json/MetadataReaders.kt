package app.json

import org.json.JSONArray
import org.json.JSONObject
import project.model.License
import project.model.ProjectInfo

/**
 * The licences of the open-source notices' metadata (aboutlibraries.json): its "licenses" object, keyed by each
 * licence's hash. The list follows the order of the keys.
 */
fun readLicenses(json: JSONObject): List<License> {
    val licenses = ArrayList<License>()
    val keys = json.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = json.getJSONObject(key)
        licenses.add(
            License(
                name = value.getString("name"),
                url = value.optString("url"),
                year = value.optString("year"),
                spdxId = value.optString("spdxId"),
                licenseContent = value.optString("content"),
                hash = key,
            )
        )
    }
    return licenses
}

/**
 * The libraries of the metadata: its "libraries" array, each object read by [mapper] (a ProjectInfoMapper over the
 * licences by hash); entries it maps to null are dropped, the order is kept.
 */
fun readLibraries(json: JSONArray, mapper: (Any?) -> Any?): List<ProjectInfo> {
    val libraries = ArrayList<ProjectInfo>()
    for (i in 0 until json.length()) {
        (mapper(json.getJSONObject(i)) as ProjectInfo?)?.let { libraries.add(it) }
    }
    return libraries
}
