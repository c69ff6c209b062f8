package com.lokalise.sdk

import com.lokalise.sdk.local_db.GlobalConfig

import io.realm.Realm

/**
 * Realm Transaction for saving new app version to local DB
 * */
internal class SaveAppVersionTransaction(
    private val appVersion: String
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // Rewrites the global config row with the current user and bundle id and the given app
        // version.
        Lokalise.mainThreadRealmInstance.insertOrUpdate(
            GlobalConfig(
                Lokalise.userUUID,
                Lokalise.currentBundleId,
                appVersion
            )
        )
    }
}
