/*
 * Uses the same icon rules as PlanListAdapter, but the dividers join each row to its neighbours
 * whatever their day. The list therefore reads as one continuous chain.
 */
package com.dradatia.lite.view.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.PlanDayItemEntity

class PlanListItemAdapter: BaseQuickAdapter<PlanDayItemEntity, BaseViewHolder>(R.layout.page_plan_list_item) {
    override fun convert(holder: BaseViewHolder, item: PlanDayItemEntity) {
        holder.setText(R.id.tv_plan_item, item.name)
        if (item.isCompleted) {
            holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_select)
        }else {
            if (item.isLock) {
                holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_suo)
            }else {
                holder.setImageResource(R.id.iv_plan_item, R.drawable.ic_color_white)
            }
        }
        // With three items, the first row shows only div_1 and div_2, the middle row shows all
        // four, and the last row shows only div_3 and div_4. A single item shows none.
        val position = getItemPosition(item)
        holder.setVisible(R.id.div_3, position > 0)
        holder.setVisible(R.id.div_4, position > 0)
        holder.setVisible(R.id.div_1, position < itemCount - 1)
        holder.setVisible(R.id.div_2, position < itemCount - 1)
    }

}
