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
     * The entries are copied in, so later changes to the caller's list don't reach the adapter
     * until this is called again.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuidelineTitleViewHolder).bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GuidelineTitleViewHolder(val binding: ItemDoubtSolvingGuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: ParentGuidelineViewModel.Section) {
            // Every branch sets both the content and the visibility, because holders are recycled
            // and would otherwise keep the previous section's title, text or image.
            if (!TextUtils.isEmpty(item.title)) {
                binding.apply {
                    textViewTitle.text = item.title
                }
                showView(binding.linearLayoutTitle, true)
            } else {
                binding.apply {
                    textViewTitle.text = ""
                }
                showView(binding.linearLayoutTitle, false)
            }


            if (!TextUtils.isEmpty(item.content)) {
                binding.apply {
                    // Content is rendered as HTML markup, not plain text.
                    textViewExplain.text = Html.fromHtml(item.content!!)
                }
                showView(binding.textViewExplain, true)
            } else {
                binding.apply {
                    textViewExplain.text = ""
                }
                showView(binding.textViewExplain, false)
            }

            if (!TextUtils.isEmpty(item.image)) {
                Glide.with(binding.imageViewGuide.context)
                    .load(item.image)
                    .fitCenter()
                    .into(binding.imageViewGuide)
                showView(binding.imageViewGuide, true)
            } else {
                showView(binding.imageViewGuide, false)
                // Clears the bitmap a recycled holder may still show from an earlier section.
                binding.imageViewGuide.setImageDrawable(null)
            }

            // Only these two keys show an icon; any other value, including null, hides it.
            when (item.titleIcon) {
                "green_tick" -> {
                    showView(binding.imageViewIcon, true)
                    binding.imageViewIcon.setImageResource(R.drawable.ic_okey)
                }
                "red_cross" -> {
                    showView(binding.imageViewIcon, true)
                    binding.imageViewIcon.setImageResource(R.drawable.ic_red_cross)
                }
                else -> {
                    showView(binding.imageViewIcon, false)
                }
            }
        }
    }

}
