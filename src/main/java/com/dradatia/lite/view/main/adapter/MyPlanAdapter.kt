/*
 * Binds each PlanEntity to an item_my_plan row. Each row shows an icon found by resource name, the
 * plan name, a completion sentence and a duration filled by PlanDurationBinder. Share and delete
 * taps go to the callbacks supplied by the adapter's owner.
 */
package com.dradatia.lite.view.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.PlanEntity
import com.dradatia.lite.utils.ClipboardUtils

class MyPlanAdapter(
    private val share: (data: PlanEntity) -> Unit,
    private val delete: (data: PlanEntity) -> Unit,
) :
    BaseQuickAdapter<PlanEntity, BaseViewHolder>(R.layout.item_my_plan) {
    override fun convert(holder: BaseViewHolder, item: PlanEntity) {

        // The icon name is built from the plan id, so an id of 7 looks up "plan_7".
        val iconRes = ClipboardUtils.getImageResource(context, "plan_${item.id}")
        holder.setImageResource(R.id.iv_my_plan, iconRes)
        holder.setText(R.id.tv_my_plan_name, item.name)
        holder.setText(
            R.id.tv_my_plan_des,
            "Over " + item.completion + " completions"
        )

        val tvDuration = holder.getView<TextView>(R.id.tv_my_plan_duration)
        PlanDurationBinder.bind(tvDuration, item)
        // Listeners are set again on every bind, so a recycled row passes its current item to
        // share and delete.
        holder.getView<View>(R.id.iv_share).setOnClickListener {
            share(item)
        }
        holder.getView<View>(R.id.iv_delete).setOnClickListener {
            delete(item)
        }
    }
}
