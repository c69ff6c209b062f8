package com.midalor.teacher.ui.signup.academic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.TeacherProficiencyType
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentChooseTeacherTypeBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First step of the academic profile: the tutor picks one of the teacher types the backend
 * offers, and the type's id goes on as the education level of the certificate screen.
 */
class ChooseTeacherTypeFragment : BindingFragment<FragmentChooseTeacherTypeBinding>() {

    private val viewModel: ChooseTeacherTypeViewModel by viewModel()

    /**
     * Kept by the fragment, so the choice is checked again when the view is recreated on the way
     * back from the certificate screen.
     */
    private var selectedTypeId: Int? = null

    /**
     * Null when the argument is missing; the teacher id then falls back through safeGet.
     */
    private val config: ChooseTeacherTypeViewModel.Config?
        get() = arguments?.getSerializable("arg.choose.teacher.type") as? ChooseTeacherTypeViewModel.Config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initObservers()
        viewModel.getTeacherProficiencyTypes()
    }

    private fun initView(binding: FragmentChooseTeacherTypeBinding) = binding.apply {
        toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        textViewTitle.text = getString(R.string.onboarding_academic_profile_tutor_type_title)
        textViewExplain.text = getString(R.string.onboarding_academic_profile_tutor_type_description)

        layoutBottomCta.apply {
            textBottomCtaDisclaimer.text = getString(R.string.onboarding_academic_profile_tutor_type_disclaimer_text)
            buttonCta.text = getString(R.string.onboarding_academic_profile_tutor_type_cta_label)
            // Enabled once a type is checked.
            buttonCta.isEnabled = selectedTypeId != null
            buttonCta.setOnClickListener {
                selectedTypeId?.let { educationLevel ->
                    ActionManager.fire(
                        Action.ChooseTeacherCertificate,
                        ChooseTeacherCertificateViewModel.Config(config?.teacherId.safeGet(), educationLevel)
                    )
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.proficiencyTypeLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    if (status == Status.SUCCESS) {
                        setTypes(data.orEmpty())
                    } else {
                        showTypesError(errorMessage.safeGet())
                    }
                }
            }
        })

        viewModel.ctaButtonStateLiveData.observe(viewLifecycleOwner, Observer {
            binding.layoutBottomCta.buttonCta.isEnabled = it
        })
    }

    /**
     * One radio button a type; the button's id is the type's id, so the checked id is the chosen
     * education level.
     */
    private fun setTypes(types: List<TeacherProficiencyType>) {
        val inflater = LayoutInflater.from(requireContext())
        binding.radioGroupTypes.apply {
            setOnCheckedChangeListener(null)
            removeAllViews()
            types.forEach { type ->
                val radioButton = inflater.inflate(
                    com.midalor.R.layout.item_answer,
                    binding.radioGroupTypes,
                    false
                ) as AppCompatRadioButton
                radioButton.id = type.id
                radioButton.text = type.name.safeGet()
                radioButton.isChecked = type.id == selectedTypeId
                addView(radioButton)
            }
            setOnCheckedChangeListener { _, checkedId ->
                selectedTypeId = checkedId.takeIf { it != View.NO_ID }
                viewModel.ctaButtonStateLiveData.value = selectedTypeId != null
            }
        }
    }

    private fun showTypesError(message: String) {
        context?.let {
            // Without the types there is nothing to choose, so the dialog leaves the screen.
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                true
            ) {
                ActionManager.fire(Action.Back)
            }
        }
    }
}
