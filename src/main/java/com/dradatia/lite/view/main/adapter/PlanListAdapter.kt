/*
 * Renders plan day items with a status icon and connector dividers. Completed outranks locked,
 * which outranks plain. A divider appears only when the neighbouring row has the same day value.
 */
package com.dradatia.lite.view.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.PlanDayItemEntity

class PlanListAdapter: BaseQuickAdapter<PlanDayItemEntity, BaseViewHolder>(R.layout.page_plan_list_item) {
    override fun convert(holder: BaseViewHolder, item: PlanDayItemEntity) {
        holder.setText(R.id.tv_plan_item, item.name)
        // An item that is both completed and locked shows ic_select, because the completed check
        // runs first.
        if (item.isCompleted) {
            holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_select)
        }else {
            if (item.isLock) {
                holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_suo)
            }else {
                holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_color_white)
            }
        }
        // With days [1, 1, 2], row 0 shows only div_1 and div_2, row 1 shows only div_3 and div_4,
        // and row 2 shows no dividers.
        val position = getItemPosition(item)
        val isBefore =  position > 0 &&  getItem(position - 1).day == item.day
        val isNext = position < itemCount - 1 &&  getItem(position + 1).day == item.day
        holder.setVisible(R.id.div_3, isBefore)
        holder.setVisible(R.id.div_4, isBefore)
        holder.setVisible(R.id.div_1, isNext)
        holder.setVisible(R.id.div_2, isNext)
    }

}
