/*
 * Lists per-book reading progress and sends the user back to the reader at a chosen book's
 * chapter. initView attaches the adapter and asks the view model to load data, and the observer
 * registered in initLife passes each emitted list to showBookListSuccess, which hands it to the
 * adapter. Tapping an item opens MainActivity with that book's id and chapter, then finishes this
 * screen.
 */
package com.dradatia.lite.view.bible.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.databinding.BookReadProgressActivityBinding
import com.dradatia.lite.model.bean.book.BookProgressEntity
import com.dradatia.lite.view.bible.BookProgressViewModel
import com.dradatia.lite.view.home.adapter.ReadingProgressAdapter
import com.dradatia.lite.view.main.MainActivity

/**书籍阅读进度
 */
class BookReadProgressActivity: BaseViewModelActivity<BookReadProgressActivityBinding, BookProgressViewModel>() {

    private val adapter by lazy { ReadingProgressAdapter() }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Observing with this activity as owner ties delivery to its lifecycle, and every emitted
        // list is handed to the adapter.
        viewModel.bookLiveData.observe(this){
            showBookListSuccess(it)
        }
    }

    override fun initTitleView() {
        super.initTitleView(binding.title)
    }

    override fun initViewBinding(): BookReadProgressActivityBinding {
        return BookReadProgressActivityBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BookProgressViewModel {
        return ViewModelProvider(this)[BookProgressViewModel::class.java]
    }

    override fun initView() {
        binding.rvList.setHasFixedSize(true)
        binding.rvList.adapter = adapter
        viewModel.initBookData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // open the reader at the chapter last read in this book
            MainActivity.launch(this, param = BibleParam(item.bookEntity.bookId, item.readingChapter))
            // Finishing takes this screen off the back stack, so leaving the reader does not
            // return here.
            finish()
        }
    }

    fun showBookListSuccess(list:List<BookProgressEntity>){

        adapter.setList(list)
    }
}
