/*
 * Maps a JSON object to an ErrorCallbackTask from its platform and url strings.
 */
package app.platform

import app.links.ErrorCallbackTask
import org.json.JSONObject

object PlatformUrlParser {

    /**
     * The org.json getString call throws JSONException when either key is missing.
     */
    val parser: (JSONObject) -> ErrorCallbackTask = { json ->
        ErrorCallbackTask(
            platform = json.getString("platform"),
            url = json.getString("url"),
        )
    }
}
