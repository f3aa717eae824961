/*
 * Binds each PlanEntity to an item_plan row with the same icon lookup and duration text as
 * MyPlanAdapter. Completion is shown as a short count, so 50 becomes "50+".
 */
package com.dradatia.lite.view.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.PlanEntity
import com.dradatia.lite.utils.ClipboardUtils

class PlanAdapter : BaseQuickAdapter<PlanEntity, BaseViewHolder>(R.layout.item_plan) {


    override fun convert(holder: BaseViewHolder, item: PlanEntity) {
        val iconRes = ClipboardUtils.getImageResource(context, "plan_${item.id}")
        holder.setImageResource(R.id.iv_plan, iconRes)
        holder.setText(R.id.tv_plan, item.name)
        holder.setText(R.id.tv_plan_completed_count, "${item.completion}+")
        // This layout uses the tv_my_plan_duration id as well, so PlanDurationBinder fills the
        // same view id in both adapters.
        val tvDuration = holder.getView<TextView>(R.id.tv_my_plan_duration)
        PlanDurationBinder.bind(tvDuration, item)
    }
}
