/*
 * Declares an empty class with no members.
 */
package com.midalor.teacher.ui.home.earn

class CampaignAdapterKt {
}
