/*
 * Parses an async message's JSON in two passes: the version alone first, then, only for version 1,
 * the full operation request.
 */
package app.operation

import app.config.AsyncMessage
import com.squareup.moshi.internal.Util as MoshiAdapters
import cz.beldavik.prinenix.library.operationrequest.data.OperationRequestDto
import cz.beldavik.prinenix.library.operationrequest.data.VersionDto

private val SUPPORTED_VERSION = VersionDto(1)

fun AsyncMessage.parseOperationRequest(): OperationRequestDto? {
    val adapterFactories = MoshiAdapters.NO_ANNOTATIONS

    // A null message returns null without any parsing.
    return message?.let { json ->
        val version =
            ModuleHolder.registry.value.adapter<VersionDto>(VersionDto::class.java, adapterFactories, null)
                .fromJson(json)

        // A null parse result also differs here, so it throws too.
        if (version != SUPPORTED_VERSION) {
            throw IllegalArgumentException("Unsupported message version.")
        }

        ModuleHolder.registry.value.adapter<OperationRequestDto>(OperationRequestDto::class.java, adapterFactories, null)
            .fromJson(json)
    }
}
