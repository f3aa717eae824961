package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import android.app.Dialog

/**
 * A dialog over a view binding. On create it shows the binding's root on a transparent window with
 * the given dim, applies the cancel rules, then runs initViews and bindContent in that order; on
 * show the content grows from getEnterScale to full size.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    protected val binding: VB by lazy { createBinding() }

    abstract fun createBinding(): VB

    open fun isCancelableByBack(): Boolean = true

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun getEnterScale(): Float = 1f

    open fun getDimAmount(): Float = 0.5f

    open fun initViews() {}

    open fun bindContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(isCancelableByBack())
        setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(getDimAmount())
        }
        initViews()
        bindContent()
    }

    override fun onStart() {
        super.onStart()
        val scale = getEnterScale()
        if (scale != 1f) {
            binding.root.scaleX = scale
            binding.root.scaleY = scale
            binding.root.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }
}
