package guru.core.analytics.utils

import com.elrolix.guard.EventEntity
import com.google.gson.JsonParser

object ApiParamUtils {
    /**
     * The upload body: {"events": [payload, ...]}, in the entities' order.
     */
    fun generateUploadParam(entities: List<EventEntity>): String =
        GsonUtil.gson.toJson(mapOf("events" to entities.map { JsonParser.parseString(it.payload) }))
}
