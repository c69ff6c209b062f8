package com.midalor.data.local.inbox

/**
 * The fields an inbox row shows (item_question_inbox): the conversation's uuid opens it.
 */
abstract class BaseInboxEntity {
    abstract var uuid: String
    abstract var title: String?
    abstract var subtitle: String?
    abstract var thumbnail: String?
    abstract var dateUpdated: String?
}
