/*
 * Pager adapter that serves a prebuilt fragment list, giving each page an id taken from its
 * fragment's hash code, so a replaced list brings new ids.
 */
package com.dradatia.lite.view.quiz

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter2(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Lets the state adapter check whether a saved fragment id still belongs to the current list;
     * ids from a replaced list are not found.
     */
    override fun containsItem(itemId: Long): Boolean = this.keyList.contains(itemId)

    private var keyList: List<Long> = mutableListOf()

    var list: List<Fragment> = mutableListOf()
        set(value) {
            field = value
            // Rebuilt on every assignment so ids stay aligned with list positions.
            keyList = value.map { it.hashCode().toLong() }
        }


    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return keyList[position]
    }
}
