package com.midalor.ui.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a paged Room query: setLiveData follows the query's LiveData and shows each new
 * page list, diffed against the one shown (rows compared with equals, as Room entities are data
 * classes). getItem(position) is null for a row whose page is not loaded yet.
 */
abstract class RoomRecyclerAdapter<VH : RecyclerView.ViewHolder, T : Any> :
    PagedListAdapter<T, VH>(EqualityDiff<T>()) {

    fun setLiveData(owner: LifecycleOwner, liveData: LiveData<PagedList<T>>) {
        liveData.observe(owner) { submitList(it) }
    }

    private class EqualityDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
