/*
 * A book and chapter, with the section defaulting to 0, and Serializable for Java serialization.
 */
package com.dradatia.lite.data

import java.io.Serializable

data class BibleParam(val bookId: Int, val chapterId: Int, val sectionId: Int = 0) : Serializable
