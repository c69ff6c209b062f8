/*
 * Lists one guideline page's sections, one row each, with an optional title, HTML content, image
 * and icon. Each part is shown only when its value is present; otherwise it is hidden. Title,
 * content and image are also cleared so that a recycled row does not keep the previous section's
 * data. setItems replaces the whole list, and the rows are bound from that copy.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midalor.ext.showView
import com.midalor.teacher.R
import com.midalor.teacher.databinding.ItemDoubtSolvingGuidelineBinding

class GuideNodesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = arrayListOf<ParentGuidelineViewModel.Section>()

    /**
     * The list is copied, not kept, so later changes to the caller's list do not reach the adapter
     * until setItems is called again. The change notification redraws every row.
     */
    fun setItems(items: ArrayList<ParentGuidelineViewModel.Section>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDoubtSolvingGuidelineBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return GuidelineTitleViewHolder(binding)
    }

    /**
     * The cast always holds, because onCreateViewHolder creates only GuidelineTitleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuidelineTitleViewHolder).bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GuidelineTitleViewHolder(val binding: ItemDoubtSolvingGuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: ParentGuidelineViewModel.Section) {
            // TextUtils.isEmpty treats null and "" alike, so both hide the title block.
            if (!TextUtils.isEmpty(item.title)) {
                binding.apply {
                    textViewTitle.text = item.title
                }
                binding.linearLayoutTitle.showView(true)
            } else {
                binding.apply {
                    // The text is reset because holders are reused across positions.
                    textViewTitle.text = ""
                }
                binding.linearLayoutTitle.showView(false)
            }


            if (!TextUtils.isEmpty(item.content)) {
                binding.apply {
                    // The non-null assertion holds because the isEmpty check has already rejected
                    // null. The content is rendered as HTML markup rather than plain text.
                    textViewExplain.text = Html.fromHtml(item.content!!)
                }
                binding.textViewExplain.showView(true)
            } else {
                binding.apply {
                    textViewExplain.text = ""
                }
                binding.textViewExplain.showView(false)
            }

            if (!TextUtils.isEmpty(item.image)) {
                Glide.with(binding.imageViewGuide.context)
                    .load(item.image)
                    .fitCenter()
                    .into(binding.imageViewGuide)
                binding.imageViewGuide.showView(true)
            } else {
                binding.imageViewGuide.showView(false)
                // Removing the drawable stops a recycled view from keeping an image loaded for
                // another section.
                binding.imageViewGuide.setImageDrawable(null)
            }

            // Only these two keys map to drawables. Any other value, including null, hides the
            // icon.
            when (item.titleIcon) {
                "green_tick" -> {
                    binding.imageViewIcon.showView(true)
                    binding.imageViewIcon.setImageResource(R.drawable.ic_okey)
                }
                "red_cross" -> {
                    binding.imageViewIcon.showView(true)
                    binding.imageViewIcon.setImageResource(R.drawable.ic_red_cross)
                }
                else -> {
                    binding.imageViewIcon.showView(false)
                }
            }
        }
    }

}
