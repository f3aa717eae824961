/*
 * Builds the preview pages, the page label, the dots and the add action from the single kinds
 * list, so all of them share its order. selectedWallpaper is shared by the wallpaper row and the
 * preview adapter, and every change rebinds all pages. Pressing add reads the page now shown and
 * the wallpaper now chosen.
 */
package com.dradatia.lite.tools.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources.ResourceIdBankB
import com.bumptech.glide.Glide
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.databinding.ActivityAddWidgetBinding
import com.dradatia.lite.databinding.ItemWidgetPreviewMediumTruthBinding
import com.dradatia.lite.databinding.ItemWidgetPreviewMediumVerseBinding
import com.dradatia.lite.databinding.ItemWidgetPreviewSmallTruthBinding
import com.dradatia.lite.databinding.ItemWidgetPreviewSmallVerseBinding
import com.dradatia.lite.databinding.ItemWidgetWallpaperBinding
import com.dradatia.lite.wallpaper.WallpaperViewModel

/**
 * Add-widget screen: one preview page per home-screen widget and a row of wallpapers. The chosen
 * wallpaper is stored as pending in WallpaperPrefs, which the provider's onUpdate hands to the new
 * widget id; the widget itself is pinned through AppWidgetManager where the launcher allows it.
 */
class AddWidgetActivity : BaseViewBindingActivity<ActivityAddWidgetBinding>() {

    /**
     * Views of one inflated preview; ref is null for layouts with no reference line.
     */
    private class PreviewCard(val root: View, val bg: ImageView, val text: TextView, val ref: TextView?)

    /**
     * One widget type: its provider, its page label, its preview text and reference strings, and
     * how to inflate its preview layout.
     */
    private class WidgetKind(
        val provider: Class<*>,
        val label: Int,
        val text: Int,
        val ref: Int?,
        val inflate: (LayoutInflater, ViewGroup) -> PreviewCard
    )

    /**
     * The order here is the page order, the dot order and the index addWidget uses.
     */
    private val kinds = listOf(
        WidgetKind(SmallVerseWidgetProvider::class.java, R.string.add_widget_small_verse,
            R.string.widget_preview_small_verse_text, null) { inflater, parent ->
            ItemWidgetPreviewSmallVerseBinding.inflate(inflater, parent, false)
                .run { PreviewCard(root, ivCardBg, tvWidgetText, null) }
        },
        WidgetKind(MediumVerseWidgetProvider::class.java, R.string.add_widget_medium_verse,
            R.string.widget_preview_verse_text, R.string.widget_preview_verse_ref) { inflater, parent ->
            ItemWidgetPreviewMediumVerseBinding.inflate(inflater, parent, false)
                .run { PreviewCard(root, ivCardBg, tvWidgetText, tvWidgetRef) }
        },
        WidgetKind(SmallTruthWidgetProvider::class.java, R.string.add_widget_small_truth,
            R.string.add_widget_truth_small_text, R.string.add_widget_truth_small_ref) { inflater, parent ->
            ItemWidgetPreviewSmallTruthBinding.inflate(inflater, parent, false)
                .run { PreviewCard(root, ivCardBg, tvWidgetText, tvWidgetRef) }
        },
        WidgetKind(MediumTruthWidgetProvider::class.java, R.string.add_widget_medium_truth,
            R.string.add_widget_truth_medium_text, R.string.add_widget_truth_medium_ref) { inflater, parent ->
            ItemWidgetPreviewMediumTruthBinding.inflate(inflater, parent, false)
                .run { PreviewCard(root, ivCardBg, tvWidgetText, tvWidgetRef) }
        }
    )

    /**
     * Starts at the default so the default thumbnail shows as chosen before any tap.
     */
    private var selectedWallpaper = ResourceIdBankB.defaultWidgetWallpaper
    /**
     * Thumbnails in row order, each kept with its resource id so selection is compared by id.
     */
    private val wallpaperItems = mutableListOf<Pair<Int, ItemWidgetWallpaperBinding>>()

    override fun initViewBinding(): ActivityAddWidgetBinding =
        ActivityAddWidgetBinding.inflate(layoutInflater)

    override fun initView() {
        binding.navTitle.setText(R.string.add_widget_title)
        binding.btnBack.setOnClickListener { finish() }
        binding.viewPager.adapter = PreviewAdapter()
        // One dot per kind; onPageSelected dims every dot but the current one to 30% alpha.
        repeat(kinds.size) { binding.dotsContainer.addView(createDot()) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvWidgetLabel.setText(kinds[position].label)
                for (i in 0 until binding.dotsContainer.childCount) {
                    binding.dotsContainer.getChildAt(i).alpha = if (i == position) 1f else 0.3f
                }
            }
        })
        binding.btnAddWidget.setOnClickListener { addWidget() }
    }

    override fun initData() {
        super.initData()
        // The default widget background first, then the gallery's wallpapers.
        addWallpaperItem(ResourceIdBankB.defaultWidgetWallpaper)
        // The default thumbnail is added before the observer, so it always comes first in the row.
        val wallpaperViewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        wallpaperViewModel.wallpapers.observe(this) { list ->
            list.forEach { addWallpaperItem(it.imageRes) }
        }
        wallpaperViewModel.loadAllWallpapers()
        // Runs before the gallery list arrives, so at this point it marks only the default
        // thumbnail.
        updateWallpaperSelection()
    }

    private fun createDot(): View {
        // An 8 dp dot with a 4 dp gap; at density 2.0 this is 16 px with 8 px.
        val size = (8 * resources.displayMetrics.density).toInt()
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 }
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Opaque white; current and other pages differ only by alpha.
                setColor(0xFFFFFFFF.toInt())
            }
        }
    }

    private fun addWallpaperItem(res: Int) {
        // attachToParent is true, so thumbnails appear in the order this is called.
        val item = ItemWidgetWallpaperBinding.inflate(layoutInflater, binding.wallpaperRow, true)
        Glide.with(item.ivWallpaper).load(res).override(THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT).centerCrop()
            .into(item.ivWallpaper)
        // A tap only records the choice; nothing is saved until addWidget.
        item.root.setOnClickListener {
            selectedWallpaper = res
            updateWallpaperSelection()
        }
        // If a resource id is added twice, both of its thumbnails show the border.
        wallpaperItems.add(res to item)
    }

    private fun updateWallpaperSelection() {
        // INVISIBLE rather than GONE keeps each thumbnail's size unchanged.
        wallpaperItems.forEach { (res, item) ->
            item.selectedBorder.visibility = if (res == selectedWallpaper) View.VISIBLE else View.INVISIBLE
        }
        // Every page shows the chosen background.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun addWidget() {
        // currentItem indexes kinds directly because pages are built from kinds in the same order.
        val kind = kinds[binding.viewPager.currentItem]
        // Picked up by the provider's onUpdate for the widget that is placed next.
        WallpaperPrefs.setPendingWallpaper(this, selectedWallpaper)
        val manager = AppWidgetManager.getInstance(this)
        // requestPinAppWidget exists only from API 26; the check short-circuits before it is
        // called on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            // No extras and no success callback, so the screen is not told whether the user placed
            // the widget.
            manager.requestPinAppWidget(ComponentName(this, kind.provider), null, null)
        } else {
            Toast.makeText(this, R.string.add_widget_manual, Toast.LENGTH_LONG).show()
        }
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<PreviewAdapter.Holder>() {

        inner class Holder(val card: PreviewCard) : RecyclerView.ViewHolder(card.root)

        /**
         * The view type is the position, so each page gets its own layout, and onCreateViewHolder
         * looks up that kind by viewType.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun getItemCount(): Int = kinds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(kinds[viewType].inflate(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val kind = kinds[position]
            // Every page uses the one shared choice, which is why a wallpaper tap rebinds all
            // pages.
            holder.card.bg.setImageResource(selectedWallpaper)
            holder.card.text.setText(kind.text)
            // The small-verse kind has neither a ref string nor a ref view, so its card gets no
            // reference.
            kind.ref?.let { holder.card.ref?.setText(it) }
        }
    }

    companion object {
        /**
         * Glide decodes thumbnails to this pixel size, not the wallpaper's full size.
         */
        private const val THUMBNAIL_WIDTH = 200
        private const val THUMBNAIL_HEIGHT = 356

        fun start(context: Context) {
            context.startActivity(Intent(context, AddWidgetActivity::class.java))
        }
    }
}
