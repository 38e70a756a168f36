package app.module

import kotlinx.serialization.json.Json

/** The JSON format of the network module: fields that a model does not declare are skipped. */
val appJsonFormat: Json = Json { ignoreUnknownKeys = true }
