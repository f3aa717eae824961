package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON through one shared Gson. fromJson gives null for null or empty text. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson<T>(json, type) as T

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
