/*
 * Shows the puzzle card after a failed attempt, styled from the theme and border indices like the
 * success card, with the verse when the lookup finds one. It has three buttons. Close and retry
 * notify the listener and then dismiss, while study only notifies, so the dialog stays until
 * closed some other way. Back presses and outside touches are ignored.
 */
package quiz.dialog

import android.content.Context
import android.view.View
import app.dialog.BaseDialog
import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.databinding.QuizPuzzleFailAnimDialogBinding
import com.dradatia.lite.repository.QuizRepository
import com.dradatia.lite.repository.VerseRepository
import com.garmevik.maser.lib.SectionManager

class QuizPuzzleFailDialog(
    context: Context,
    private val puzzle: QuizPuzzle,
    private var listener: QuizPuzzleFailListener,
) : BaseDialog<QuizPuzzleFailAnimDialogBinding>(context) {

    override fun createBinding(): QuizPuzzleFailAnimDialogBinding =
        QuizPuzzleFailAnimDialogBinding.inflate(layoutInflater)

    override fun isCancelableByBack(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getDimAmount(): Float = 0.7f

    override fun getEnterScale(): Float = 1f

    override fun bindContent() {
        super.bindContent()

        val colors = QuizRepository.getPuzzleColor(puzzle.themeIndex)
        val borderResId = QuizRepository.getStyleId(puzzle.borderIndex)
        // May be null; then only the colours and border are set, and the text views keep the
        // layout's text.
        val verse = SectionManager.getInstance().getSection(puzzle.verseId)

        binding.ivQuizBg.setImageResource(colors.background)
        binding.ivQuizBorder.setImageResource(borderResId)
        binding.tvVerse.setTextColor(colors.textColor)
        binding.tvFrom.setTextColor(colors.textColor)

        verse?.let {
            binding.tvVerse.text = VerseRepository.stripTags(it.section)
            binding.tvFrom.text =
                VerseRepository.formatSectionReference(
                    it.bookName,
                    it.chapterId.toString(),
                    it.sectionId.toString(),
                )
        }
    }

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { handleCloseClick(it) }
        binding.tvRetry.setOnClickListener { handleRetryClick(it) }
        binding.tvStudy.setOnClickListener { handleStudyClick(it) }
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing.
     */
    private fun handleCloseClick(view: View) {
        listener.onClose()
        dismiss()
    }

    private fun handleRetryClick(view: View) {
        listener.onRetry()
        dismiss()
    }

    /**
     * No dismiss here, unlike close and retry.
     */
    private fun handleStudyClick(view: View) {
        listener.onStudy()
    }

    interface QuizPuzzleFailListener {
        fun onStudy()

        fun onRetry()

        fun onClose()
    }
}
