/*
 * Shows one guideline page. It reads its PageItem from the fragment arguments, shows a header made
 * of the number text and the position out of the total, and lists the page's sections through
 * GuideNodesAdapter. Instances should come from newInstance, since the page is read back only from
 * the arguments bundle.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.ext.safeGet
import com.midalor.teacher.databinding.FragmentGuidenodesBinding
import com.midalor.ui.fragment.BindingFragment

class GuidelineFragment : BindingFragment<FragmentGuidenodesBinding>() {

    companion object {
        private const val ARG_PAGE_ITEM = "arg.page.item"

        fun newInstance(item: ParentGuidelineViewModel.PageItem): GuidelineFragment {
            return GuidelineFragment().apply {
                arguments = bundleOf(ARG_PAGE_ITEM to item)
            }
        }
    }

    private val itemsAdapter by lazy {
        GuideNodesAdapter()
    }

    private val pageItem: ParentGuidelineViewModel.PageItem?
        get() {
            // The page is read from the bundle on every access. The safe cast yields null if the
            // argument is missing or of another type, and then no sections are set.
            return arguments?.getSerializable(ARG_PAGE_ITEM) as? ParentGuidelineViewModel.PageItem
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            initRecyclerView(this)
            pageItem?.let { itemsAdapter.setItems(it.sections) }
        }
    }

    private fun initRecyclerView(binding: FragmentGuidenodesBinding) {
        binding.apply {
            // currentPos is zero-based, so 1 is added. For currentPos 0 and size 3, the header
            // ends in "1/3".
            textViewRuleNumber.text = "${pageItem?.numberText.safeGet()} ${pageItem?.currentPos.safeGet() + 1}/${pageItem?.size}"

            recyclerViewGuideNodes.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = itemsAdapter
            }
        }
    }
}
