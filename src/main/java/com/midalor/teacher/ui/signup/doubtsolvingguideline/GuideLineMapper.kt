/*
 * Turns a guideline response into one page item per page. Each item carries its sections, its own
 * index and the total page count, so a page can show its position out of the total.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.TeacherGuidelineResponse

class GuideLineMapper : Mapper<TeacherGuidelineResponse?, ArrayList<ParentGuidelineViewModel.PageItem>> {

    fun mapFrom(numberText: String, type: TeacherGuidelineResponse?):ArrayList<ParentGuidelineViewModel.PageItem>{
        val guidePages = ArrayList<ParentGuidelineViewModel.PageItem>()
        type?.pages?.forEachIndexed { index, page ->
            val sections = ArrayList<ParentGuidelineViewModel.Section>()
            page.sections?.forEach {
                sections += ParentGuidelineViewModel.Section(it.title, it.titleIcon, it.content, it.image)
            }
            // The index is zero-based. With 3 pages, the items get currentPos 0, 1 and 2, each
            // with size 3.
            guidePages.add(ParentGuidelineViewModel.PageItem(numberText,page.id,sections, index, type.pages!!.size))
        }

        return guidePages
    }

    /**
     * The interface overload ignores its input and returns an empty list, so only the two-argument
     * overload produces pages.
     */
    override fun mapFrom(type: TeacherGuidelineResponse?): ArrayList<ParentGuidelineViewModel.PageItem> {
        return ArrayList()
    }
}
