/*
 * Shows a verse in two swipeable tabs, a picture page and a full-text page. start() puts the verse
 * and an image id into the intent, and initArgument reads them back into fields. initView then
 * builds a pager whose two fragments each get that verse and image id as arguments, so
 * initArgument must run before the pages are created. Otherwise the fragments receive null and 0.
 */
package com.dradatia.lite.view.pray.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.databinding.BaseTablayoutActivityBinding
import com.dradatia.lite.view.pray.VerseShareViewModel
import com.dradatia.lite.widget.BaseFragmentAdapter2

class VerseShareActivity1 : BaseViewModelActivity<BaseTablayoutActivityBinding, VerseShareViewModel>() {
    companion object {
        const val ARGUMENT_CLASS_VERSE_DATA = "verse_data"
        const val ARGUMENT_INT_VERSE_IMG = "verse_img"

        /**
         * The verse travels as a Parcelable extra, and the image id travels as an int extra under
         * the keys declared above.
         */
        fun start(context: Context, verseData: VerseData, img: Int) {
            Intent(context, VerseShareActivity1::class.java).run {
                putExtra(ARGUMENT_CLASS_VERSE_DATA, verseData)
                putExtra(ARGUMENT_INT_VERSE_IMG, img)
                context.startActivity(this)
            }
        }
    }

    private var verseData: VerseData? = null
    /**
     * Stays 0 when the intent carries no image extra, because getIntExtra falls back to 0.
     */
    private var imgId: Int = 0

    override fun initArgument(intent: Intent) {
        super.initArgument(intent)
        verseData = intent.getParcelableExtra(ARGUMENT_CLASS_VERSE_DATA)
        imgId = intent.getIntExtra(ARGUMENT_INT_VERSE_IMG, 0)
    }

    override fun ignoreCountPage(): Boolean = true

    override fun initView() {
        binding.ivExit.setOnClickListener { finish() }

        binding.viewPager.adapter = BaseFragmentAdapter2<Int>(
            supportFragmentManager,
            lifecycle
        ) { position, item ->
            if (position == 0) {
                VerseShareFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGUMENT_CLASS_VERSE_DATA, verseData)
                        putInt(ARGUMENT_INT_VERSE_IMG, imgId)
                    }
                }
            } else {
                VerseShareHtmlFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGUMENT_CLASS_VERSE_DATA, verseData)
                        putInt(ARGUMENT_INT_VERSE_IMG, imgId)
                    }
                }
            }
        }.apply {
            // The two items set the page count to two, and the factory never reads their values.
            setDatas(listOf(1, 2))
        }

        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes.
        binding.viewPager.offscreenPageLimit = 2

        // The tab titles follow the page order, so "Verse Pic" must stay first to match position
        // 0.
        binding.tabLayout.setViewPager(binding.viewPager, arrayOf("Verse Pic", "Full Text"))
    }

    override fun initViewBinding(): BaseTablayoutActivityBinding = BaseTablayoutActivityBinding.inflate(layoutInflater)

    override fun initViewModel(): VerseShareViewModel = ViewModelProvider(this).get(VerseShareViewModel::class.java)
}
