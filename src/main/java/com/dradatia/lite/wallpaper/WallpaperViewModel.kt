/*
 * Builds the fixed wallpaper catalogue and publishes it through LiveData. Ten verses are read from
 * string resources via the application context. Each of fifty-four drawable resources is wrapped
 * into a WallpaperItem that shares that one verse list. Both the verses and the items are built
 * lazily, so no string lookup happens until loadAllWallpapers first runs. Later calls publish the
 * same list instance again.
 */
package com.dradatia.lite.wallpaper

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import resources.ResourceDrawables
import resources.ResourceStrings

import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.viewmodel.BaseViewModel

class WallpaperViewModel : BaseViewModel() {

    /**
     * Mutable backing holder; callers only see the read-only wallpapers property.
     */
    private val _wallpapers = MutableLiveData<List<WallpaperItem>>()
    val wallpapers: LiveData<List<WallpaperItem>> = _wallpapers

    /**
     * A getter with no backing field, so BibleApp.appContext is read on every access and no
     * Context is stored here.
     */
    val context: Context get() = BibleApp.appContext

    /**
     * Lazy, so the ten getString lookups run once, on first access from allWallpapers, rather than
     * when the view model is constructed.
     */
    private val defaultVerses by lazy {
        listOf(
            VerseItem(
                text = context.getString(ResourceStrings.verse1Text),
                reference = context.getString(ResourceStrings.verse1Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse2Text),
                reference = context.getString(ResourceStrings.verse2Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse3Text),
                reference = context.getString(ResourceStrings.verse3Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse4Text),
                reference = context.getString(ResourceStrings.verse4Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse5Text),
                reference = context.getString(ResourceStrings.verse5Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse6Text),
                reference = context.getString(ResourceStrings.verse6Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse7Text),
                reference = context.getString(ResourceStrings.verse7Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse8Text),
                reference = context.getString(ResourceStrings.verse8Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse9Text),
                reference = context.getString(ResourceStrings.verse9Reference)
            ),
            VerseItem(
                text = context.getString(ResourceStrings.verse10Text),
                reference = context.getString(ResourceStrings.verse10Reference)
            )
        )
    }

    /**
     * Order fixes each item's id: the entry at list index i becomes id i + 1.
     */
    private val wallpaperResources = listOf(
        ResourceDrawables.wallpaper1,
        ResourceDrawables.wallpaper2,
        ResourceDrawables.wallpaper3,
        ResourceDrawables.wallpaper4,
        ResourceDrawables.wallpaper5,
        ResourceDrawables.wallpaper6,
        ResourceDrawables.wallpaper7,
        ResourceDrawables.wallpaper8,
        ResourceDrawables.wallpaper9,
        ResourceDrawables.wallpaper10,
        ResourceDrawables.wallpaper11,
        ResourceDrawables.wallpaper12,
        ResourceDrawables.wallpaper13,
        ResourceDrawables.wallpaper14,
        ResourceDrawables.wallpaper15,
        ResourceDrawables.wallpaper16,
        ResourceDrawables.wallpaper17,
        ResourceDrawables.wallpaper18,
        ResourceDrawables.wallpaper19,
        ResourceDrawables.wallpaper20,
        ResourceDrawables.wallpaper21,
        ResourceDrawables.wallpaper22,
        ResourceDrawables.wallpaper23,
        ResourceDrawables.wallpaper24,
        ResourceDrawables.wallpaper25,
        ResourceDrawables.wallpaper26,
        ResourceDrawables.wallpaper27,
        ResourceDrawables.wallpaper28,
        ResourceDrawables.wallpaper29,
        ResourceDrawables.wallpaper30,
        ResourceDrawables.wallpaper31,
        ResourceDrawables.wallpaper32,
        ResourceDrawables.wallpaper33,
        ResourceDrawables.wallpaper34,
        ResourceDrawables.wallpaper35,
        ResourceDrawables.wallpaper36,
        ResourceDrawables.wallpaper37,
        ResourceDrawables.wallpaper38,
        ResourceDrawables.wallpaper39,
        ResourceDrawables.wallpaper40,
        ResourceDrawables.wallpaper41,
        ResourceDrawables.wallpaper42,
        ResourceDrawables.wallpaper43,
        ResourceDrawables.wallpaper44,
        ResourceDrawables.wallpaper45,
        ResourceDrawables.wallpaper46,
        ResourceDrawables.wallpaper47,
        ResourceDrawables.wallpaper48,
        ResourceDrawables.wallpaper49,
        ResourceDrawables.wallpaper50,
        ResourceDrawables.wallpaper51,
        ResourceDrawables.wallpaper52,
        ResourceDrawables.wallpaper53,
        ResourceDrawables.wallpaper54
    )

    /**
     * Example: wallpaper1 at index 0 gets id 1 and wallpaper54 at index 53 gets id 54. Every item
     * holds a reference to the same defaultVerses list.
     */
    private val allWallpapers by lazy {
        wallpaperResources.mapIndexed { index, imageRes ->
            WallpaperItem(
                id = index + 1,
                imageRes = imageRes,
                verses = defaultVerses
            )
        }
    }

    /**
     * Setting value directly is allowed only on the main thread. The first call builds the list,
     * and repeat calls re-deliver the cached instance to observers.
     */
    fun loadAllWallpapers() {
        _wallpapers.value = allWallpapers
    }
}
