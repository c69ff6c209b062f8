/*
 * Writes a downloaded bundle into Realm within one transaction. It first writes a global config
 * row holding the user id, the bundle id and the app version, then a locale config and its
 * translation rows for each locale. Locale codes are changed from '-' to '_' so both record types
 * carry the same code.
 */
package com.lokalise.sdk

import com.lokalise.sdk.api.poko.Translation
import com.lokalise.sdk.local_db.GlobalConfig
import com.lokalise.sdk.local_db.LocaleConfig
import com.lokalise.sdk.local_db.Translations

import io.realm.Realm

/**
 * Realm Transaction for saving translations to local DB
 * */
internal class SaveTranslationsTransaction(
    private val bundleId: Long,
    private val translations: List<Translation>
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.insertOrUpdate(
            GlobalConfig(
                Lokalise.userUUID,
                bundleId,
                Lokalise.appVersion
            )
        )

        for (translation in translations) {
            realm.insertOrUpdate(
                LocaleConfig(
                    translation.iso.replace("-", "_"), //iso code with '_'
                    translation.isDefault
                )
            )

            // Maps all of one locale's items and inserts them in a single call, so an empty item
            // list writes nothing for that locale.
            realm.insertOrUpdate(
                translation.items.map {
                    Translations(
                        it.key,
                        it.value,
                        it.type,
                        translation.iso.replace("-", "_") //iso code with '_'
                    )
                }
            )
        }
    }
}
