/*
 * Shows a list of campaigns in which each item's layoutType picks both its layout and the wiring
 * done at bind time. Active campaigns get a nested CampaignItemAdapter grid of reward targets plus
 * the current count. Completed ones show a claim button with a formatted amount. Open ones show a
 * join button, and pending ones reuse that layout with a "joined" label. Clicks are reported
 * through three optional callbacks that the caller assigns. All state comes from setList, which
 * triggers a full rebind.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.CampaignModel
import com.midalor.ext.onClick
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import java.text.NumberFormat
import java.util.Currency

class CampaignAdapter : RecyclerView.Adapter<CampaignAdapterViewHolder> () {

    /**
     * Values compared against CampaignModel.layoutType, which getItemViewType returns as the view
     * type.
     */
    companion object {
        private const val TYPE_PARTICIPATED_ACTIVE = 1
        private const val TYPE_PARTICIPATED_PENDING = 2
        private const val TYPE_PARTICIPATED_COMPLETED = 3
        private const val TYPE_NOT_PARTICIPATED = 4
        private const val TYPE_PARTICIPATED_NOT_COMPLETED = 5
    }
    private var list: ArrayList<CampaignModel> = ArrayList<CampaignModel>()

    /**
     * Optional; when left null, taps on the matching button do nothing.
     */
    var onDismissItemClickListener: ((CampaignModel) -> Unit)? = null
    var onClaimItemClickListener: ((CampaignModel) -> Unit)? = null
    var onJoinItemClickListener: ((CampaignModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignAdapterViewHolder {

        // A view type of 0 comes from a null layoutType and falls to the else branch, so it gets
        // the active layout.
        var layout = R.layout.item_participated_active
        layout = when (viewType) {

            TYPE_PARTICIPATED_ACTIVE -> R.layout.item_participated_active

            TYPE_PARTICIPATED_NOT_COMPLETED -> R.layout.item_participated_notclaim

            TYPE_PARTICIPATED_COMPLETED -> R.layout.item_participated_completed

            TYPE_NOT_PARTICIPATED -> R.layout.item_not_participated

            // Pending shares the not-participated layout; in onBindViewHolder only its button text
            // is changed.
            TYPE_PARTICIPATED_PENDING -> R.layout.item_not_participated

            else -> {
                (R.layout.item_participated_active)
            }
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
        return CampaignAdapterViewHolder(binding)

    }

    override fun onBindViewHolder(holder: CampaignAdapterViewHolder, position: Int) {
        // Generic data binding runs first, then the type-specific views are set up below.
        holder.bind(list[position])

        when (list[position].layoutType) {

            TYPE_PARTICIPATED_ACTIVE -> {
                val target = list[position].targets ?: ArrayList()

                holder.itemView.rootView.findViewById<RecyclerView>(R.id.rvRewarded)?.also {

                    // One column per target, so all targets sit in a single row; for example, 3
                    // targets give 3 spans, and an empty list still gets 1.
                    val glm = GridLayoutManager(holder.itemView.context, target.size.coerceAtLeast(1))
                    it.layoutManager = glm

                    val adapter = CampaignItemAdapter()
                    it.adapter = adapter

                    // Missing current count or reward type default to 0 and "", so the nested
                    // adapter never receives null.
                    adapter.setList(target, list[position].current ?: 0, list[position].rewardType ?: "")

                }

                holder.itemView.rootView.findViewById<TextView>(R.id.tvRewardedCount)?.also {
                    it.text = (list[position].current ?: 0).toString()
                }


            }
            TYPE_PARTICIPATED_NOT_COMPLETED -> {

                holder.itemView.rootView.findViewById<ImageButton>(R.id.imageButton).also {

                    it.onClick {
                        // Uses the position captured when this item was bound.
                        onDismissItemClickListener?.invoke(list[position])
                    }
                }
            }
            TYPE_PARTICIPATED_COMPLETED -> {
                // Uses the default locale for symbol placement and the session country's currency
                // code when present, with at most two fraction digits.
                val formatter = NumberFormat.getCurrencyInstance()
                formatter.maximumFractionDigits = 2
                SessionManager.getCountry()?.currency?.code?.let { formatter.currency = Currency.getInstance(it) }

                holder.itemView.rootView.findViewById<TextView>(R.id.tvClaim).also {
                    it.text = String.format(
                        holder.itemView.context.getString(R.string.earn_screen_rush_hour_campaign_claim_reward_cta_label),
                        formatter.format(list[position].amount)
                    )
                }.onClick {
                    onClaimItemClickListener?.invoke(list[position])
                }
            }
            TYPE_NOT_PARTICIPATED -> {
                holder.itemView.rootView.findViewById<TextView>(R.id.tvJoin).also {

                    it.onClick { onJoinItemClickListener?.invoke(list[position]) }
                }
            }
            // No click listener is attached here, so the join button only shows the joined label.
            TYPE_PARTICIPATED_PENDING -> {
                holder.itemView.rootView.findViewById<TextView>(R.id.tvJoin).also {
                    it.text = holder.itemView.context.getString(R.string.earn_screen_rush_hour_campaign_joined_label)
                }
            }
        }


    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every item.
     */
    fun setList(list: ArrayList<CampaignModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items with a null layoutType report 0; no branch in onBindViewHolder matches that value.
        return list[position].layoutType ?: 0
    }
}
