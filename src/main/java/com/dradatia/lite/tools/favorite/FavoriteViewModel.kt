/*
 * Builds the favorites list on a background thread from stored VerseData records whose collect
 * flag is true, and publishes it through favoritesLiveData. Each record becomes a FavoriteItem
 * holding either a devotion or a verse, plus a title. removeFavorite clears the flag, saves the
 * record and runs the whole load again, so observers always receive a complete fresh list rather
 * than a change.
 */
package com.dradatia.lite.tools.favorite

import androidx.lifecycle.MutableLiveData
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.utils.AppExecutors
import com.garmevik.maser.lib.VerseProvider
import store.BoxStoreHolder

class FavoriteViewModel : BaseViewModel() {

    /**
     * Written with postValue because both loads run off the main thread.
     */
    val favoritesLiveData = MutableLiveData<List<FavoriteItem>>()

    fun loadFavorites() {
        AppExecutors.getInstance().runInBackground {
            val allCollected = BoxStoreHolder.instance.boxStore()
                .boxFor(VerseData::class.java)
                .query()
                .equal(VerseData_.collect, true)
                .build()
                .find()

            val items = mutableListOf<FavoriteItem>()
            for (data in allCollected) {
                // amenType 8 records are looked up as devotions by verseDate and take the
                // devotion's title; every other record is looked up as a verse by thoughtId.
                if (data.amenType == 8) {
                    val devotion = DevotionRepository.getDevotion(data.verseDate)
                    val title = devotion.title
                    items.add(FavoriteItem(id = data.id, title = title, verseData = data, devotion = devotion))
                } else {
                    val verse = VerseProvider.Companion.getInstance().getVerse(data.thoughtId)
                    // A record whose verse cannot be found is left out, so the list can be shorter
                    // than the number of saved records.
                    if (verse != null) {
                        // Type 3 is titled "Morning Verse", type 4 "Evening Verse", and any other
                        // type "Verse".
                        val title = when (data.amenType) {
                            3 -> "Morning Verse"
                            4 -> "Evening Verse"
                            else -> "Verse"
                        }
                        items.add(FavoriteItem(id = data.id, title = title, verseData = data, verse = verse))
                    }
                }
            }

            favoritesLiveData.postValue(items)
        }
    }

    fun removeFavorite(item: FavoriteItem) {
        AppExecutors.getInstance().runInBackground {
            val box = BoxStoreHolder.instance.boxStore().boxFor(VerseData::class.java)
            // An item without verseData changes nothing in storage, but the list is still
            // reloaded.
            item.verseData?.let {
                it.collect = false
                box.put(it)
            }
            loadFavorites()
        }
    }
}
