/*
 * Lets Gson read flags sent as numbers, strings or booleans into a nullable Boolean.
 */
package com.syvivex.b2b.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanGsonAdapter : JsonDeserializer<Boolean> {

    // Accepts 0/1, "false"/"true" and plain booleans; anything else maps to null
    override fun deserialize(
            jsonElement: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Boolean? {
        // Tries asInt, then asString, then asBoolean, each catch moving on to the next; a JSON
        // true fails asInt, comes back from asString as "true" and so returns true.
        return when (val res = try {
            jsonElement.asInt
        } catch (e: Exception) {
            try {
                jsonElement.asString
            } catch (e: Exception) {
                jsonElement.asBoolean
            }
        }) {
            is Int -> when (res) {
                // Numeric strings such as "1" also parse through asInt and land here; any number
                // other than 0 or 1, like 2, gives null.
                0 -> false
                1 -> true
                else -> null
            }
            is String -> when (res) {
                "false" -> false
                "true" -> true
                else -> null
            }
            is Boolean -> return res
            else -> null
        }
    }

}
