/*
 * Turns a teacher response into the ordered list of payout setup steps for the status screen. Each
 * step carries a completed flag, title, description and call-to-action label. The bank step reads
 * IBAN name fields when SessionManager.isTutorTr() is true, and IFSC/BAN fields otherwise. Which
 * steps appear, and in what order, follows the response's profileBankSections when present;
 * otherwise a fixed default is used. Saved values replace the placeholder description and switch
 * the label from start to edit.
 */
package com.midalor.teacher.ui.bank.status

import android.content.Context
import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.ext.safeGet
import com.midalor.session.SessionManager
import com.midalor.teacher.R

class TeacherBankAccountStatusMapper(var context: Context) : Mapper<TeacherResponse, ArrayList<TeacherBankAccountStatusViewModel.BankAccountStatusItem>> {
    /**
     * A null response is accepted. Every field check then sees null, so each step is incomplete
     * with placeholder text, and the default step list is built.
     */
    override fun mapFrom(type: TeacherResponse?): ArrayList<TeacherBankAccountStatusViewModel.BankAccountStatusItem> {
        var bankDescription: String
        var bankCta: String
        var bankTitle: String?
        val arrayList = arrayListOf<TeacherBankAccountStatusViewModel.BankAccountStatusItem>()

        // The bank step counts as complete, shows the saved names and IBAN, and offers editing
        // only when all three IBAN fields are non-empty. The same condition is repeated for the
        // description, the label and the block's result.
        val bankCompleted = if (SessionManager.isTutorTr()) {
            bankDescription = if (!type?.bank?.ibanFirstName.isNullOrEmpty() && !type?.bank?.ibanLastName.isNullOrEmpty() && !type?.bank?.iban.isNullOrEmpty()) {
                "${type?.bank?.ibanFirstName.safeGet()} ${type?.bank?.ibanLastName.safeGet()}\n${type?.bank?.iban.safeGet()}"
            } else {
                context.getString(R.string.payout_info_home_first_section_description)
            }
            bankCta = if (!type?.bank?.ibanFirstName.isNullOrEmpty() && !type?.bank?.ibanLastName.isNullOrEmpty() && !type?.bank?.iban.isNullOrEmpty()) {
                context.getString(R.string.payout_info_home_edit_cta_label)
            } else {
                context.getString(R.string.payout_info_home_start_cta_label)
            }

            !type?.bank?.ibanFirstName.isNullOrEmpty() && !type?.bank?.ibanLastName.isNullOrEmpty() && !type?.bank?.iban.isNullOrEmpty()
        } else {
            // Here completion needs both BAN and IFSC code. The description puts the IFSC code on
            // the first line and the BAN on the second.
            bankDescription = if (!type?.bank?.ban.isNullOrEmpty() && !type?.bank?.ifscCode.isNullOrEmpty()) {
                "${type?.bank?.ifscCode.safeGet()}\n${type?.bank?.ban.safeGet()}"
            } else {
                context.getString(R.string.payout_info_home_first_section_description)
            }
            bankCta = if (!type?.bank?.ifscCode.isNullOrEmpty() && !type?.bank?.ban.isNullOrEmpty()) {
                context.getString(R.string.payout_info_home_edit_cta_label)
            } else {
                context.getString(R.string.payout_info_home_start_cta_label)
            }
            !type?.bank?.ban.isNullOrEmpty() && !type?.bank?.ifscCode.isNullOrEmpty()
        }
        bankTitle = context.getString(R.string.payout_info_home_first_section_title)
        // Bank and national ID values are built before the loop so each listed section can reuse
        // them. Address values are built only where an address step is added.
        val nationalIdCompleted = !type?.nationalId.isNullOrEmpty()
        var nationalIdTitle = context.getString(R.string.payout_info_home_second_section_title)
        var nationalIdDescription = if (!type?.nationalId.isNullOrEmpty()) {
            type?.nationalId.safeGet()
        } else {
            context.getString(R.string.payout_info_home_second_section_description)
        }
        var nationalIdCta = if (!type?.nationalId.isNullOrEmpty()) {
            context.getString(R.string.payout_info_home_edit_cta_label)
        } else {
            context.getString(R.string.payout_info_home_start_cta_label)
        }
        val profileBankSections = type?.profileBankSections
        // The null check on type lets the address branch read type.address directly. An empty
        // section list yields an empty result, not the defaults.
        if (type != null && profileBankSections != null) {
            // Items follow the server's order. Unknown names add nothing, and a repeated name adds
            // that step again. The first argument is a fixed id per step type: 1 for bank, 2 for
            // national ID, 3 for address.
            for (step in profileBankSections) {
                when (step) {
                    "bank" -> {
                        arrayList.add(
                                TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                                        1,
                                        bankCompleted,
                                        bankTitle,
                                        bankDescription,
                                        bankCta,
                                        TeacherBankAccountStatusViewModel.BankAccountStepType.BANK_NUMBER
                                )
                        )
                    }
                    "national_id" -> {
                        arrayList.add(
                                TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                                        2,
                                        nationalIdCompleted,
                                        nationalIdTitle,
                                        nationalIdDescription,
                                        nationalIdCta,
                                        TeacherBankAccountStatusViewModel.BankAccountStepType.NATIONAL_ID
                                )
                        )
                    }
                    "address" -> {
                        val addressCompleted = !type.address.isNullOrEmpty()
                        val addressTitle = context.getString(R.string.payout_info_home_third_section_title)
                        val addressDescription = if (!type.address.isNullOrEmpty()) {
                            type.address.safeGet()
                        } else {
                            context.getString(R.string.payout_info_home_third_section_description)
                        }
                        val addressCta = if (!type.address.isNullOrEmpty()) {
                            context.getString(R.string.payout_info_home_edit_cta_label)
                        } else {
                            context.getString(R.string.payout_info_home_start_cta_label)
                        }
                        arrayList.add(
                                TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                                        3,
                                        addressCompleted,
                                        addressTitle,
                                        addressDescription,
                                        addressCta,
                                        TeacherBankAccountStatusViewModel.BankAccountStepType.ADDRESS
                                )
                        )
                    }
                }
            }
        } else {
            // Without a section list, bank and national ID are always added, and address only when
            // isTutorTr() is true.
            arrayList.add(
                    TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                            1,
                            bankCompleted,
                            bankTitle,
                            bankDescription,
                            bankCta,
                            TeacherBankAccountStatusViewModel.BankAccountStepType.BANK_NUMBER
                    )
            )
            arrayList.add(
                    TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                            2,
                            nationalIdCompleted,
                            nationalIdTitle,
                            nationalIdDescription,
                            nationalIdCta,
                            TeacherBankAccountStatusViewModel.BankAccountStepType.NATIONAL_ID
                    )
            )
            if (SessionManager.isTutorTr()) {
                // Same address logic as in the section loop, but with safe calls because type may
                // be null here.
                val addressCompleted = !type?.address.isNullOrEmpty()
                val addressTitle = context.getString(R.string.payout_info_home_third_section_title)
                val addressDescription = if (!type?.address.isNullOrEmpty()) {
                    type?.address.safeGet()
                } else {
                    context.getString(R.string.payout_info_home_third_section_description)
                }
                val addressCta = if (!type?.address.isNullOrEmpty()) {
                    context.getString(R.string.payout_info_home_edit_cta_label)
                } else {
                    context.getString(R.string.payout_info_home_start_cta_label)
                }
                arrayList.add(
                        TeacherBankAccountStatusViewModel.BankAccountStatusItem(
                                3,
                                addressCompleted,
                                addressTitle,
                                addressDescription,
                                addressCta,
                                TeacherBankAccountStatusViewModel.BankAccountStepType.ADDRESS
                        )
                )
            }
        }
        // A fresh list is built on each call, and its order is the display order of the steps.
        return arrayList
    }
}
