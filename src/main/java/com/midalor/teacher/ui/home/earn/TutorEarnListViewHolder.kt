package com.midalor.teacher.ui.home.earn

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.remote.model.response.TutorPaymentModel
import com.midalor.teacher.BR

class TutorEarnListViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Runs the bindings at once, so a recycled row shows this payment straight away. */
    fun bind(item: TutorPaymentModel) {
        binding.setVariable(BR.tutorPayment, item)
        binding.executePendingBindings()
    }
}
