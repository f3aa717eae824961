package database

import android.content.Context
import com.dradatia.lite.dao.DaoHolder
import com.dradatia.lite.data.MyObjectBox
import io.objectbox.BoxStore

/**
 * Holds the app's one ObjectBox store (files/objectbox/objectbox), opened by [init] when the app
 * starts. The forms below are the ones callers read it by.
 */
object BoxStoreHolder {
    private lateinit var boxStoreRef: BoxStore

    @JvmStatic
    fun init(context: Context) {
        boxStoreRef = MyObjectBox.builder().androidContext(context.applicationContext).build()
        DaoHolder.boxStore = boxStoreRef
    }

    val instance: BoxStoreHolder get() = this

    @get:JvmName("storeProperty")
    val store: BoxStore get() = boxStoreRef

    @get:JvmName("boxStoreProperty")
    val boxStore: BoxStore get() = boxStoreRef

    fun store(): BoxStore = boxStoreRef

    fun get(): BoxStore = boxStoreRef

    fun getStore(): BoxStore = boxStoreRef

    fun boxStore(): BoxStore = boxStoreRef

    fun getBoxStore(): BoxStore = boxStoreRef
}
