/*
 * Supplies Koin dependency values chosen by a case index fixed at construction, resolving each one
 * from the held scope on every call. Case 0 reads the raw JSON resource, parses licenses before
 * libraries so the library mapper can look licenses up by hash, and returns a sorted Libs. Case 1
 * and the fallback return OkHttpClient instances, with and without a named qualifier. Case 2 opens
 * a preferences file through the Android context.
 */
package app.di7

import android.content.Context
import android.util.Log
import app.json.readLibraries
import app.json.readLicenses
import project.metadata.ProjectInfoMapper as JsonEntryMapper
import okhttp3.OkHttpClient
import app.parsing.EntriesInfo
import app.sorting.EntryComparator
import app.ui9.getPreferencesFile
import app.about.model.Libs
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * One class serves several definitions through the index, and any index other than 0, 1 or 2
 * yields the unqualified client.
 */
class DefinitionProvider(val scope: Scope, val caseIndex: Int) : Function0<Any?> {

    operator override fun invoke() =
        when (caseIndex) {
            0 -> {
                val context = scope.get<Context>()
                // getIdentifier returns 0 when no raw resource has that name, and openRawResource
                // then throws, which the catch below turns into null.
                val resourceIdentifier = context.resources.getIdentifier(
                    "aboutlibraries",
                    "raw",
                    context.packageName
                )
                val raw = try {
                    context.resources
                        .openRawResource(resourceIdentifier)
                        .bufferedReader()
                        .use { it.readText() }
                } catch (e: Throwable) {
                    // Missing or unreadable resource ends up in the null check below
                    Log.e(
                        "AboutLibraries",
                        "Unable to retrieve library information given the `raw` resource identifier. \n" +
                                "Please make sure either the gradle plugin is properly set up, or the file is manually provided. "
                    )
                    println("Could not retrieve libraries")
                    // Only this catch path can produce null, since readText always returns a
                    // string, so error() throws IllegalStateException exactly when reading failed.
                    null
                } ?: error(
                    "Please provide the required library data via the available APIs.\n" +
                            "Depending on the platform this can be done for example via `LibsBuilder().withJson()`.\n" +
                            "For Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                            "When using compose or other parent modules, please check their corresponding APIs."
                )
                // A parse failure is handled differently from a read failure: it is logged and
                // yields an empty result instead of throwing, so callers get a Libs with no
                // entries.
                val result = try {
                    val json = JSONObject(raw)
                    val licenses = readLicenses(json.getJSONObject("licenses"))
                    // Licenses keyed by hash for the library mapper
                    val licensesByHash = licenses.associateBy { it.hash }
                    // If two licenses share a hash, associateBy keeps the last one, so every
                    // library that refers to that hash resolves to it.
                    val libraries = readLibraries(
                        json.getJSONArray("libraries"),
                        JsonEntryMapper(licensesByHash, 2)
                    )
                    EntriesInfo(4, libraries, licenses, false)
                } catch (e: Throwable) {
                    Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $e")
                    EntriesInfo(4, emptyList(), emptyList(), false)
                }
                // Sorting runs on both the success and the fallback path, and toSet drops licenses
                // that compare equal.
                Libs(
                    result.libraries.sortedWith(EntryComparator(4)),
                    result.licenses.toSet()
                )
            }

            1 -> {
                scope.get<OkHttpClient>(named("bff-api-auth-no-ssl-pinning"))
            }

            2 -> {
                // androidContext throws if no Android context was registered with Koin.
                scope.androidContext().getPreferencesFile(
                    "prinenix"
                )
            }

            else -> scope.get<OkHttpClient>()
        }
}
