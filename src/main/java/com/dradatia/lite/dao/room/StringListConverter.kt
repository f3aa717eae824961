/*
 * Despite its name, converts List<Int> columns to and from JSON text for Room.
 */
package com.dradatia.lite.dao.room

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import json.JsonUtils

class StringListConverter {

    @TypeConverter
    fun listToJson(list: List<Int>?): String = JsonUtils.toJson(list)

    @TypeConverter
    fun toStringList(value: String?): List<Int> {
        // Null or empty text gives an empty list and is not parsed.
        if (value.isNullOrEmpty()) return ArrayList()
        val listType = object : TypeToken<List<Int>>() {}.type
        // The !! throws if JsonUtils.fromJson returns null.
        return JsonUtils.fromJson<List<Int>>(value, listType)!!
    }
}
