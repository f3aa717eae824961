/*
 * Shows a solved puzzle card with a reveal animation. bindContent colours the background, border
 * and text from the puzzle's theme and border indices. It fills in the verse and its reference
 * when the section lookup finds one, then animates the cover. The cover grows to 1.2× while fading
 * out, and only after that does the shrink view start its own animation. Close dismisses the
 * dialog and then tells the listener, while the action button only tells the listener.
 */
package quiz.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.dialog.BaseDialog
import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.databinding.QuizPuzzleAnimDialogBinding
import com.dradatia.lite.repository.QuizRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.widget.anim.QuizPuzzleShrinkView
import com.garmevik.maser.lib.SectionManager

class QuizPuzzleAnimDialog(
    context: Context,
    private var puzzle: QuizPuzzle,
    private var listener: QuizPuzzleAnimListener,
) : BaseDialog<QuizPuzzleAnimDialogBinding>(context) {

    /**
     * Callbacks for the two buttons. onClose arrives after the dialog has already been dismissed,
     * and onAction arrives with the dialog still showing.
     */
    interface QuizPuzzleAnimListener {
        fun onAction()

        fun onClose()
    }

    override fun createBinding(): QuizPuzzleAnimDialogBinding =
        QuizPuzzleAnimDialogBinding.inflate(layoutInflater)

    override fun isCancelableByBack(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getDimAmount(): Float = 0.7f

    override fun getEnterScale(): Float = 1f

    override fun bindContent() {
        super.bindContent()

        val colors = QuizRepository.getPuzzleColor(puzzle.themeIndex)
        val borderResId = QuizRepository.getStyleId(puzzle.borderIndex)
        // The lookup may return null; then the verse and reference views keep whatever text the
        // layout gives them, while the colours above still apply.
        val verse = SectionManager.getInstance().getSection(puzzle.verseId)

        binding.ivClose.setOnClickListener { handleCloseClick(it) }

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

        val flCover = binding.flCover
        val shrinkView4 = binding.shrinkView4
        playShrinkAnimation(flCover, shrinkView4)
    }

    override fun initViews() {
        super.initViews()
        binding.tvAction.setOnClickListener { handleActionClick(it) }
    }

    /**
     * Dismissing before notifying means the listener's onClose runs once the dialog is already
     * closing.
     */
    private fun handleCloseClick(view: View) {
        dismiss()
        listener.onClose()
    }

    /**
     * Does not dismiss, so the listener decides whether the dialog stays open after the action.
     */
    private fun handleActionClick(view: View) {
        listener.onAction()
    }

    private fun playShrinkAnimation(
        target: View,
        shrinkView: QuizPuzzleShrinkView,
    ) {
        // The nested lets combine three holders on one animator: scaleX and scaleY go from 1.0 to
        // 1.2 while alpha goes from 1 to 0.
        val scaleAnim =
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f).let {
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f).let { scaleY ->
                    PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f).let { alpha ->
                        ObjectAnimator.ofPropertyValuesHolder(target, it, scaleY, alpha)
                    }
                }
            }
        scaleAnim.interpolator = AccelerateDecelerateInterpolator()
        scaleAnim.duration = 600L
        scaleAnim.addListener(ShrinkAnimatorListener(shrinkView))
        scaleAnim.start()
    }

    /**
     * Starts the shrink view when the cover animation ends. An Animator also calls onAnimationEnd
     * after a cancel, so the shrink view starts then too.
     */
    class ShrinkAnimatorListener(
        private val shrinkView: QuizPuzzleShrinkView,
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            shrinkView.startAnimation()
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    }
}
