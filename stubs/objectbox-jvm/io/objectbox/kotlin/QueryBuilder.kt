// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.kotlin

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

/** equal for an Int value, which the Java builder takes as a long. */
fun <T> QueryBuilder<T>.equal(property: Property<T>, value: Int): QueryBuilder<T> = equal(property, value.toLong())
