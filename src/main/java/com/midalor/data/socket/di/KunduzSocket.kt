/*
 * Declares one factory method per server socket channel; each returns a SafeSocket, and some take
 * a string uuid or an integer id. The return types are nullable, so callers must handle null.
 * Several methods declare URISyntaxException.
 */
package com.midalor.data.socket.di

import com.midalor.data.socket.SafeSocket
import java.net.URISyntaxException

interface KunduzSocket {

    /**
     * Returns SafeSocket? here, although KunduzSocketImpl narrows every override to a non-null
     * SafeSocket.
     */
    fun getStudentInboxSocket(): SafeSocket?

    fun getTutorInboxSocket(): SafeSocket?

    fun getTutorQueueSocket(): SafeSocket?

    fun getChatSocket(uuid: String): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getInstantFollowups(): SafeSocket?

    fun getEarnSections(): SafeSocket?
    
    fun getTeacherEarning(): SafeSocket?
    
    fun getTeacherLobbyEarning(): SafeSocket?

    fun getSummary(summaryId: String): SafeSocket?

    fun getTutorStatisticsSocket(): SafeSocket?

    fun getLearningSuggestion(): SafeSocket?

    fun getLearningSuggestion(videoId : Int): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getTestSocket(id: Int): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getProgressableVideoSocket(id: Int): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getMockTestSocket(id: Int): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getLearningRates(): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getInboxCount(): SafeSocket?

    @Throws(URISyntaxException::class)
    fun getCoachingMessageSocket(uuid: String) : SafeSocket?

}
