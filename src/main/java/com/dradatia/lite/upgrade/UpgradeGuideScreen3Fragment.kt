/*
 * Shows the third upgrade-guide page. On view creation it fills in a random community count,
 * starts an endless up-and-down float on twelve avatar views, and wires the begin button to log a
 * click and ask the hosting UpgradeGuideActivity to finish the guide. Each animator is kept in
 * floatAnimators so that onDestroyView can cancel them before the binding is released.
 */
package com.dradatia.lite.upgrade

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradatia.lite.databinding.FragmentUpgradeGuideScreen3Binding
import com.dradatia.lite.utils.AdEventLogger
import kotlin.random.Random

/**
 * 升级引导页3：显示祷告人数和头像漂浮动画，点击开始按钮结束引导
 */
class UpgradeGuideScreen3Fragment : Fragment() {
    private var _binding: FragmentUpgradeGuideScreen3Binding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding: FragmentUpgradeGuideScreen3Binding get() = _binding!!
    private val floatAnimators = mutableListOf<ObjectAnimator>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpgradeGuideScreen3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Animators are cancelled before the binding is dropped because their infinite repeats
        // would otherwise keep driving views of a destroyed hierarchy.
        floatAnimators.forEach { it.cancel() }
        floatAnimators.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this page logs the view event again.
        AdEventLogger.logEvent2(context, "Update_Screen3_View")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 点击开始按钮
        binding.btnBegin.setOnClickListener {
            AdEventLogger.logEvent2(context, "Update_BeginJourney_Click")
            (activity as? UpgradeGuideActivity)?.finishGuide()
        }

        // 更新祷告人数（带千位分隔符）
        updatePrayerCount()

        // 启动头像漂浮动画
        startAvatarAnimations()
    }

    /**
     * 为每个头像启动不同 startDelay 的 ObjectAnimator 上下漂浮
     * 上移 18px，单程 3 秒，REVERSE 模式无限往返
     */
    private fun startAvatarAnimations() {
        val avatars = arrayOf(
            binding.avatar1, binding.avatar2, binding.avatar3, binding.avatar4,
            binding.avatar5, binding.avatar6, binding.avatar7, binding.avatar8,
            binding.avatar9, binding.avatar10, binding.avatar11, binding.avatar12
        )
        // Start delays in milliseconds, matched by index so the avatars drift out of step; the
        // list must stay as long as avatars because delays[index] is read once per avatar.
        val delays = listOf(0L, 300L, 600L, 900L, 200L, 500L, 800L, 100L, 400L, 700L, 1000L, 350L)

        avatars.forEachIndexed { index, view ->
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -18f).apply {
                duration = 3000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                startDelay = delays[index]
            }
            floatAnimators.add(animator)
            animator.start()
        }
    }

    /**
     * 祷告人数：在 8000~19999 之间随机取值
     * 格式化为带千位分隔符的字符串，如 "12,345"
     */
    private fun updatePrayerCount() {
        // The upper bound is exclusive, so the value falls in 8000..19999.
        val randomCount = Random.nextInt(8000, 20000)
        // %,d uses the default locale's grouping separator, so 12345 shows as 12,345 in some
        // locales and with another separator in others.
        val formatted = String.format("%,d", randomCount)
        binding.tvCommunityCount.text = formatted
    }
}
