/*
 * Persists search text; content-only construction gives id 0, so put assigns an id.
 */
package com.dradatia.lite.data.bible

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class BibleSearchHistory(
    @Id
    var id:Long,
    val content:String
){
    constructor(content:String):this(0,content)

}
