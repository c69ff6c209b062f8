/*
 * Pairs three error cases with a string key held in the mutable errorKey.
 */
package com.midalor.teacher.ui.home.earn.rushhour

enum class RushHourError(var errorKey: String) {
    QuotaLimit("quota_limit"),
    CampaignExpired("campaign_expired"),
    AlreadyJoined("already_joined");
}
