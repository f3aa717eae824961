/*
 * Plays a short celebration over the current screen, then closes itself. initViews picks one of
 * three image sets by style and sets every image to scale 0. bindContent then starts one
 * AnimatorSet. In it, four layers pop in one after another, the light layer also turns, and
 * finally the whole content shrinks away. Back presses and outside touches are ignored, so the
 * dialog closes only when the set ends and calls dismiss.
 */
package quiz.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import app.dialog.BaseDialog
import app.resources.ResourceIdBankB
import com.dradatia.lite.databinding.QuizAnimViewBinding
import com.dradatia.lite.widget.anim.ElasticInterpolator

/**
 * style chooses the artwork: 2 and 1 pick their own image sets, and any other value, such as 0 or
 * -1, falls back to the default set.
 */
class QuizAnimDialog(
    context: Context,
    private val style: Int,
) : BaseDialog<QuizAnimViewBinding>(context) {

    override fun createBinding(): QuizAnimViewBinding = QuizAnimViewBinding.inflate(layoutInflater)

    override fun isCancelableByBack(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getEnterScale(): Float = 1.0f

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        super.initViews()

        when (style) {
            2 -> {
                binding.ivBg.setImageResource(ResourceIdBankB.quizAnimBg2)
                binding.ivHands.setImageResource(ResourceIdBankB.quizAnimHands2)
                binding.ivLight.setImageResource(ResourceIdBankB.quizAnimLight2)
                binding.ivStar.setImageResource(ResourceIdBankB.quizAnimStar2)
            }
            1 -> {
                binding.ivBg.setImageResource(ResourceIdBankB.quizAnimBg1)
                binding.ivHands.setImageResource(ResourceIdBankB.quizAnimHands1)
                binding.ivLight.setImageResource(ResourceIdBankB.quizAnimLight1)
                binding.ivStar.setImageResource(ResourceIdBankB.quizAnimStar1)
            }
            else -> {
                binding.ivBg.setImageResource(ResourceIdBankB.quizAnimBgDefault)
                binding.ivHands.setImageResource(ResourceIdBankB.quizAnimHandsDefault)
                binding.ivLight.setImageResource(ResourceIdBankB.quizAnimLightDefault)
                binding.ivStar.setImageResource(ResourceIdBankB.quizAnimStarDefault)
            }
        }

        // Each scale animator below gives only an end value of 1f, so it starts from the view's
        // current scale. Setting 0 here makes every layer grow from nothing; without it the layers
        // would show at full size and not move.
        binding.ivBg.scaleX = 0f
        binding.ivBg.scaleY = 0f
        binding.ivHands.scaleX = 0f
        binding.ivHands.scaleY = 0f
        binding.ivLight.scaleX = 0f
        binding.ivLight.scaleY = 0f
        binding.ivStar.scaleX = 0f
        binding.ivStar.scaleY = 0f
    }

    override fun bindContent() {
        super.bindContent()
        startAnimations()
    }

    /**
     * The timeline runs in milliseconds. Background scales over 0–800, hands over 150–950, light
     * over 300–1100, and star over 450–1250. The light also rotates over 300–1900, and the root
     * shrinks over 1400–1900.
     */
    private fun startAnimations() {
        val bgAnimX = PropertyValuesHolder.ofFloat("scaleX", 1f)
        val bgAnimY = PropertyValuesHolder.ofFloat("scaleY", 1f)
        val bgAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.ivBg, bgAnimX, bgAnimY).apply {
                // Background, hands and star share this elastic interpolator, while the light's
                // scale keeps the animator's default interpolator.
                interpolator = ElasticInterpolator(0.5f)
                duration = 800
                startDelay = 0
            }

        val handsAnimX = PropertyValuesHolder.ofFloat("scaleX", 1f)
        val handsAnimY = PropertyValuesHolder.ofFloat("scaleY", 1f)
        val handsAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.ivHands, handsAnimX, handsAnimY).apply {
                interpolator = ElasticInterpolator(0.5f)
                duration = 800
                startDelay = 150
            }

        val lightAnimX = PropertyValuesHolder.ofFloat("scaleX", 1f)
        val lightAnimY = PropertyValuesHolder.ofFloat("scaleY", 1f)
        val lightAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.ivLight, lightAnimX, lightAnimY).apply {
                duration = 800
                startDelay = 300
            }

        // Only an end value is given, so the light turns from its current rotation to 64 degrees
        // over twice the scale duration.
        val lightRotate = PropertyValuesHolder.ofFloat("rotation", 64f)

        val lightRotateAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.ivLight, lightRotate).apply {
                duration = 1600
                startDelay = 300
            }

        val starAnimX = PropertyValuesHolder.ofFloat("scaleX", 1f)
        val starAnimY = PropertyValuesHolder.ofFloat("scaleY", 1f)
        val starAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.ivStar, starAnimX, starAnimY).apply {
                interpolator = ElasticInterpolator(0.5f)
                duration = 800
                startDelay = 450
            }

        // Scaling the root to 0 shrinks the whole dialog content at once. It starts at 1400 ms,
        // after every pop-in has finished by 1250 ms.
        val rootAnimX = PropertyValuesHolder.ofFloat("scaleX", 0f)
        val rootAnimY = PropertyValuesHolder.ofFloat("scaleY", 0f)
        val rootFadeAnim =
            ObjectAnimator.ofPropertyValuesHolder(binding.root, rootAnimX, rootAnimY).apply {
                duration = 500
                startDelay = 1400
            }

        // The set ends when its longest child ends: rotation 300+1600 and root shrink 1400+500
        // both finish at 1900 ms. That end triggers dismiss.
        AnimatorSet().apply {
            playTogether(bgAnim, handsAnim, lightAnim, starAnim, lightRotateAnim, rootFadeAnim)
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dismiss()
                    }
                },
            )
            start()
        }
    }

    companion object
}
