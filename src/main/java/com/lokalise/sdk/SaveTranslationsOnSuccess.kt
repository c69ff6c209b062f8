/*
 * After a Realm transaction succeeds, notifies subscribers with the previous and new bundle ids,
 * then makes the new id current.
 */
package com.lokalise.sdk

import io.realm.Realm

internal class SaveTranslationsOnSuccess(private val bundleId: Long) : Realm.Transaction.OnSuccess {

    override fun onSuccess() {
        Lokalise.notifySubscribers(Lokalise.currentBundleId, bundleId, LokaliseCallbackType.TYPE_UPDATED)
        Lokalise.currentBundleId = bundleId
    }
 }
