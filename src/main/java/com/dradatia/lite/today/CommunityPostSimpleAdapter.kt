/*
 * Shows a list of prayer requests as rows of text with an Amen button, and runs the bless
 * animation from that button. setList replaces the whole list and rebinds every row. A tap on Amen
 * takes one of two paths. With a token and an unblessed post, it inflates an animation view into
 * the row, hides the button and starts BlessAnimHolder.sendBlessing with a BlessAnimCallback. That
 * callback later updates the request and redraws the button through updateBlessButtonState, but
 * only while shows confirms that the row still holds the same request object. Without a token, the
 * tap goes to onBlessClick instead.
 */
package com.dradatia.lite.today

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.databinding.BlessAnimViewBinding
import com.dradatia.lite.databinding.ItemCommunityPostSimpleBinding
import com.dradatia.lite.model.PrayerRequest
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.widget.BlessAnimHolder

class CommunityPostSimpleAdapter : RecyclerView.Adapter<CommunityPostSimpleAdapter.ViewHolder>() {

    /**
     * shows compares against entries of this list by identity, so a request object must stay the
     * same instance while its animation runs.
     */
    private val items = mutableListOf<PrayerRequest>()
    var onBlessClick: ((PrayerRequest, Int) -> Unit)? = null
    var onItemClick: ((PrayerRequest) -> Unit)? = null

    companion object {
        private const val GOLD_COLOR = -0x2B50C9
        private const val GOLD_BG_ALPHA = 0x1AD4AF37
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<PrayerRequest>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommunityPostSimpleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCommunityPostSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PrayerRequest) {
            val context = binding.root.context

            // Content
            val name = item.userName
            // A null flag becomes empty, so name "Ann" and content "Hi" give "Ann : Hi".
            val flag = item.countryFlag ?: ""
            binding.tvPostContent.text = "$name $flag: ${item.content}"

            // Bless state
            updateBlessButtonState(item)

            // Clear anim views
            binding.blessButtonWrapper.removeAllViews()

            // Bless button click
            binding.btnAmen.setOnClickListener {
                // Users with a token bless right here; all other users are handed to onBlessClick
                // with the row's adapter position.
                if (UserManager.getInstance().hasToken()) {
                    // A tap on an already blessed post does nothing.
                    if (!item.isBlessed) {
                        playFloatAnimation(item)
                    }
                } else {
                    onBlessClick?.invoke(item, bindingAdapterPosition)
                }
            }

            // Card click
            binding.itemContainer.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }

        private fun playFloatAnimation(request: PrayerRequest) {
            // Only ids that parse as a Long can be animated, because that number is the bless id
            // the callback matches against.
            if (request.id.toLongOrNull() == null) return
            val animBinding = BlessAnimViewBinding.inflate(LayoutInflater.from(binding.root.context))
            binding.blessButtonWrapper.visibility = View.VISIBLE
            binding.blessButtonWrapper.addView(animBinding.root)
            // INVISIBLE rather than GONE keeps the button's space in the layout while the
            // animation view shows in the wrapper.
            binding.flButton.visibility = View.INVISIBLE

            val animHolder = BlessAnimHolder.getInstance()
            request.id.toLongOrNull()?.let { blessId ->
                animHolder.sendBlessing(
                    animBinding,
                    blessId,
                    1,
                    BlessAnimCallback(request, this)
                )
            }
        }

        /** Whether this row is still bound to [request]. */
        fun shows(request: PrayerRequest) = items.getOrNull(bindingAdapterPosition) === request

        /**
         * Resets the wrapper and brings the button back, which also clears any animation view left
         * by playFloatAnimation; bind and BlessAnimCallback both call it.
         */
        fun updateBlessButtonState(request: PrayerRequest) {
            binding.blessButtonWrapper.visibility = View.GONE
            binding.blessButtonWrapper.removeAllViews()
            binding.flButton.visibility = View.VISIBLE

            // A count of 0 gives "Amen" and a count of 3 gives "Amen · 3".
            val text = if (request.blessCount > 0) "Amen · ${request.blessCount}" else "Amen"
            binding.btnAmen.text = text

            if (request.isBlessed) {
                binding.btnAmen.delegate.setNormalColor(GOLD_COLOR)
                binding.btnAmen.setTextColor(Color.WHITE)
            } else {
                binding.btnAmen.delegate.setNormalColor(GOLD_BG_ALPHA)
                binding.btnAmen.setTextColor(GOLD_COLOR)
            }
        }
    }
}
