/*
 * Maps numeric bonus types to named reward sections, each pairing a string key with an integer
 * type.
 */
package com.midalor.teacher.ui.home.resident.summary

enum class BonusRewardedStatus(val statusKey:String,var statusType:Int) {
    EarnSection("Earn",1),
    LikeSection("Like",2),
    SessionSection("Session",3),
    NewSessionSection("NewSession",4),
    SpecificHoursSection("SpecificHours",5),
    BonusCampaignSection("BonusCampaign",7)
    ;
    companion object{
        /**
         * Compares the argument against each entry's current statusType in declaration order.
         * Because statusType is a var, changing it changes what matches. Any number that matches
         * no entry, such as 0, falls back to EarnSection.
         */
        fun getBonusRewardedStatus(statusType:Int):BonusRewardedStatus{
            if (statusType == EarnSection.statusType){
                return EarnSection
            }else  if (statusType == LikeSection.statusType){
                return LikeSection
            }else if (statusType == SessionSection.statusType){
                return SessionSection
            }else if (statusType == NewSessionSection.statusType){
                return NewSessionSection
            }else if (statusType == SpecificHoursSection.statusType){
                return SpecificHoursSection
            }else if (statusType == BonusCampaignSection.statusType){
                return BonusCampaignSection
            }
            return EarnSection
        }
    }
}
