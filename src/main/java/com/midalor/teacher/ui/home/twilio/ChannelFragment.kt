/*
 * Shows the chat channels for one tab (section) of a tutor's home screen, along with a
 * bank-information banner and an empty-state message. After the view model reports that login has
 * finished, the fragment registers itself as the chat client's listener. It then pages through the
 * user's channel list into a map keyed by channel sid. Each client callback updates that map and
 * calls refreshChannelList. That method copies the map's values on the main thread, filters and
 * sorts the copy on the IO dispatcher by the channel's question status, and hands the result to
 * the adapter. Clearing the map on token expiry makes the next login fetch every channel again.
 */
package com.midalor.teacher.ui.home.twilio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ext.buttonVisibilityListener
import com.midalor.ext.debugLog
import com.midalor.ext.hasTutorAddAnyBankInfo
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.ChannelFragmentBinding
import com.midalor.teacher.ui.bank.BankInfoBanner
import com.midalor.teacher.ui.bank.TeacherInfoViewModel
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BaseFragment
import com.midalor.ui.fragment.twilio.models.ChannelAttributes
import com.midalor.ui.fragment.twilio.models.ChannelModel
import com.midalor.ui.fragment.twilio.models.QuestionState
import com.midalor.vm.TwilioViewModel
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChatClient
import com.twilio.chat.ChatClientListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Paginator
import com.twilio.chat.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the chat client's listener as well as the fragment, so channel events from the client
 * drive the list directly.
 */
class ChannelFragment : BaseFragment(), ChatClientListener {

    /**
     * Index of the tab this instance shows: 0, 1 and 2 each pick status filters in prepareList,
     * and any other value shows completed channels.
     */
    private var section: Int = 0
    private var viewDataBinding: ViewDataBinding? = null
    private val homeViewModel by viewModel<HomeViewModel>()

    internal val twilioViewModel by viewModel<TwilioViewModel>()

    /**
     * Master store of every known channel, keyed by sid, so a later event for the same sid
     * replaces the entry instead of adding a duplicate.
     */
    private val channels = HashMap<String, ChannelModel>()
    /**
     * Written by prepareList on the IO dispatcher and read by setChannelList once withContext has
     * returned.
     */
    private var filteredChannels = emptyList<ChannelModel>()
    /**
     * Copy of the map's values taken on the main thread, so the background filter never iterates
     * the HashMap while callbacks change it.
     */
    private var channelSnapshot = emptyList<ChannelModel>()

    override fun getLayoutId(): Int = R.layout.channel_fragment

    /**
     * Created on first access, from initializeViews; each row looks up its channel's attributes
     * again through the view model while binding.
     */
    private val channelAdapter by lazy {
        CommonRecyclerAdapter<ChannelModel>(R.layout.channel_item_layout) { v, item, _ ->
            val attributes = twilioViewModel.getChannelAttributes(item.channel)
            // Binding variables: 3 = channel item, 4 = channel attributes
            v.setVariable(3, item)
            v.setVariable(4, attributes)
            v.executePendingBindings()
        }.also {
            // A tap opens the channel detail screen by firing an action with the channel's sid;
            // the adapter itself does no navigation.
            it.setOnItemClickListener { position ->
                val item = it.getItem(position) as ChannelModel
                ActionManager.fire(Action.TwilioChannelDetail, item.sid)
            }
        }
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): ChannelFragment {
            return ChannelFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return (viewDataBinding as ViewDataBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the fragment was built without arguments; newInstance
        // always supplies them.
        section = arguments?.getInt(ARG_SECTION_NUMBER)!!

        setStatusColor()

        initializeViews()

        // Set only after initializeViews has read it, so the shimmer appears while the flag is
        // still false and is skipped on later view creations.
        hasInitializedRootView = true
        initializeObservers()
    }

    /**
     * Picks the empty state's top padding from the banner's state: extra space when the banner is
     * visible, the normal padding otherwise.
     */
    private fun updateIndiaBankInfoBanner(bannerItem: TeacherInfoViewModel.BannerItem) {
        var paddingTop = requireContext()
            .resources
            .getDimensionPixelOffset(R.dimen.empty_state_padding_top)

        // The banner is configured through data binding only when the binding is the expected
        // generated type and has the bank_info view; otherwise the view is looked up and hidden.
        if ((viewDataBinding as? ChannelFragmentBinding)?.bankInfo != null) {
            with((viewDataBinding as ChannelFragmentBinding).bankInfo) {
                title = context.getString(R.string.bank_account_information_redirection_banner_title)
                desc = context.getString(R.string.bank_account_information_redirection_banner_description)
                ctaText = context.getString(R.string.bank_account_information_redirection_banner_cta_label)
                banner = (R.drawable.ic_bank_info_banner)
                setProgress(bannerItem.completedStepCount, bannerItem.totalStepCount)

                buttonActionClick {
                    trackEventSegment("Tutor Bank Account Redirection Banner Tapped")

                    // A tutor with no bank info at all is sent to the earnings briefing, and one
                    // who has some is sent to the account status screen.
                    if (!SessionManager.tutorProfile.hasTutorAddAnyBankInfo()) {
                        ActionManager.fire(Action.EarningBriefing)
                    } else {
                        ActionManager.fire(Action.BankAccountStatus)
                    }
                }

                // The banner stays visible until every step counted by the banner item is
                // complete.
                showView(this, !bannerItem.isCompleted)
            }

            // Example: an incomplete banner gets onboarding_status_space, so the empty-state text
            // sits below the visible banner.
            paddingTop = if (bannerItem.isCompleted) {
                requireContext().resources.getDimensionPixelOffset(R.dimen.empty_state_padding_top)
            } else {
                requireContext().resources.getDimensionPixelOffset(R.dimen.onboarding_status_space)
            }

        } else {
            paddingTop =
                requireContext().resources.getDimensionPixelOffset(R.dimen.empty_state_padding_top)

            val bankInfo = requireView().findViewById<BankInfoBanner>(R.id.bank_info)
            showView(bankInfo, false)
        }

        // The double-bang throws if the binding is not a ChannelFragmentBinding, so this method
        // relies on the layout always producing that type.
        val emptyState: LinearLayout = (viewDataBinding as? ChannelFragmentBinding)?.emptyState?.rlytEmpty!!
        emptyState.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    private fun initializeObservers() {
        // Channels are fetched only after the view model signals LoginFinished, because chatClient
        // is needed before any listing call.
        twilioViewModel.loginListenerHandler.observe(viewLifecycleOwner, Observer { twilioListener ->

            when (twilioListener.case) {
                TwilioViewModel.LoginListener.LoginFinished -> {

                    // Removing before adding keeps this fragment registered once, even when
                    // LoginFinished is delivered again, for example to a recreated view.
                    twilioViewModel.chatClient?.removeListener(this)
                    twilioViewModel.chatClient?.addListener(this)

                    getChannels()
                }
                // A refreshed token is passed on to the view model; this fragment does not refetch
                // channels in that case.
                TwilioViewModel.LoginListener.TokenUpdated -> twilioViewModel.applyAccessToken()
                else -> {
                }
            }
        })

        // Each new banner item from the home view model recomputes the banner and the empty-state
        // padding.
        homeViewModel.bankBannerViewLiveData.observe(viewLifecycleOwner, Observer {
            bannerItem -> updateIndiaBankInfoBanner(bannerItem)
        })

    }

    private fun initializeViews() {
        // Show the shimmer only on the first load of the root view
        if (hasInitializedRootView.not()) {
            showShimmer()
        }
        val channelList = requireView().findViewById<RecyclerView>(R.id.channelList)
        channelList.adapter = channelAdapter
        channelList.buttonVisibilityListener {
            homeViewModel.setButtonVisibility(it)
        }
        refreshChannelList()
        // Binding variables: 12 = empty state title, 11 = empty state description
        viewDataBinding?.setVariable(12, setEmptyStateTitle(section))
        viewDataBinding?.setVariable(11, setEmptyStateDescription(section))

        viewDataBinding?.executePendingBindings()
    }

    private fun refreshChannelList() {
        // launchWhenResumed holds the block until the fragment is resumed, so events received
        // while paused build up coroutines that run on resume. Each call launches its own
        // coroutine, which then writes filteredChannels.
        lifecycleScope.launchWhenResumed {

            // Taken before switching threads; later changes to the map do not affect this pass.
            channelSnapshot = channels.values.toList()
            withContext(Dispatchers.IO) { prepareList() }
            setChannelList()
        }
    }

    /**
     * A state matches when its type equals the status string stored in the channel's attributes.
     */
    private fun QuestionState.matches(attr: ChannelAttributes): Boolean
            = this.type == attr.status

    /**
     * Channels whose attributes are null are dropped from every tab. Example: with section 2, a
     * channel whose status equals PendingOps is kept, and one that is InChat is filtered out.
     */
    private fun prepareList() {
        filteredChannels = channelSnapshot.filter { channel ->
            val attr = twilioViewModel.getChannelAttributes(channel.channel)
            when (section) {
                0 -> attr?.let { QuestionState.PendingChat.matches(it) } ?: false
                1 -> attr?.let { QuestionState.InChat.matches(it) } ?: false
                2 -> attr?.let {
                    QuestionState.PendingStudentAction.matches(it)
                            || QuestionState.PendingStudentFeedback.matches(it)
                            || QuestionState.PendingOps.matches(it)
                            || QuestionState.PendingRating.matches(it)
                } ?: false
                else -> attr?.let { QuestionState.Completed.matches(it) } ?: false
            }
        }.sortedWith(CustomChannelComparator())
    }

    /**
     * Unread counts are checked over the whole map, not only the channels shown in this tab.
     */
    private fun setChannelList() {
        homeViewModel.checkUnreadConversation(channels)
        channelAdapter.resetItems(filteredChannels)
        requireView().findViewById<View>(R.id.emptyState)?.let { emptyState ->
            emptyState.visibility = when {
                // The empty state stays hidden while the shimmer is showing, so an empty list
                // during the first load does not flash the empty message.
                channelAdapter.itemCount == 0 &&
                        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerViewContainer).visibility == View.GONE -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * A non-empty map means this fragment already holds channels, for example when LoginFinished
     * arrives again, so it only refreshes the view instead of paging from the server.
     */
    private fun getChannels() {
        if (channels.isEmpty()) {
            // Get the user's channels
            twilioViewModel.chatClient?.channels?.getUserChannelsList(paginatorListener)
        } else {
            refreshChannelList()
        }
    }

    /**
     * Stores the current page, then asks for the next one using the same listener. This recursion
     * ends when onSuccess sees a page with no next page.
     */
    private fun getChannelsNextPage(paginator: Paginator<ChannelDescriptor>) {
        for (channel in paginator.items) {
            channels[channel.sid] = ChannelModel(channel)
        }
        paginator.requestNextPage(paginatorListener)
    }

    private fun showShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerViewContainer)?.let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerViewContainer)?.let {
            it.startShimmer()
        }
    }

    private fun hideShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerViewContainer)?.let {
            it.visibility = View.GONE
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerViewContainer)?.let {
            it.stopShimmer()
        }
        // The empty state is judged by what the adapter holds at this moment, before the refresh
        // that follows in paginatorListener updates it.
        requireView().findViewById<View>(R.id.emptyState)?.let { emptyState ->
            emptyState.visibility = if (channelAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The final page is handled separately: its items are stored, loading ends, and subscribed
     * channels are merged in before one refresh.
     */
    private val paginatorListener = object : CallbackListener<Paginator<ChannelDescriptor>>() {
        override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
            if (channelDescriptorPaginator.hasNextPage()) {
                // Request the next page
                getChannelsNextPage(channelDescriptorPaginator)
            } else {
                for (channel in channelDescriptorPaginator.items) {
                    channels[channel.sid] = ChannelModel(channel)
                }
                hideShimmer()
                // Subscribed channels overwrite paged entries that have the same sid, so each
                // channel appears once.
                twilioViewModel.chatClient?.channels?.getSubscribedChannels()
                    ?.forEach { channel -> channels[channel.sid] = ChannelModel(channel) }
                refreshChannelList()
            }
        }
    }

    /**
     * Sorts newest update first by comparing rhs against lhs; a channel with no update date is
     * placed after dated ones.
     */
    private inner class CustomChannelComparator : Comparator<ChannelModel> {
        override fun compare(lhs: ChannelModel, rhs: ChannelModel): Int {
            val lhsDate = lhs.dateUpdatedAsDate
            val rhsDate = rhs.dateUpdatedAsDate
            return when {
                // Example: lhs updated at 10:00 and rhs at 11:00 gives a positive result, so rhs
                // comes first; lhs with a date and rhs without gives -1.
                lhsDate != null && rhsDate != null -> rhsDate.compareTo(lhsDate)
                lhsDate != null -> -1
                rhsDate != null -> 1
                else -> 0
            }
        }
    }

    /**
     * Joining, adding, updating and inviting all follow the same pattern: the channel is stored
     * under its sid, so repeat events replace the old entry, and then the list is rebuilt.
     */
    override fun onChannelJoined(channel: Channel) {
        debug { "Received onChannelJoined callback for channel " + "|" + channel.friendlyName + "|" }
        channels[channel.sid] = ChannelModel(channel)
        refreshChannelList()
    }

    override fun onChannelAdded(channel: Channel) {
        debug { "Received onChannelAdded callback for channel " + "|" + channel.friendlyName }
        // When a channel is created or the user joins a channel, ensure the list adapter is updated
        channels[channel.sid] = ChannelModel(channel)
        refreshChannelList()
    }

    override fun onChannelUpdated(channel: Channel, reason: Channel.UpdateReason) {
        debug { "Received onChannelUpdated callback for channel |${channel.attributes?.jsonObject}|  |${channel.sid}|with reason " + reason }
        // Channel attribute updates should trigger updates of the ChannelAdapter
        channels[channel.sid] = ChannelModel(channel)
        refreshChannelList()
    }

    /**
     * Removing a sid that is not in the map changes nothing, and the list is still rebuilt.
     */
    override fun onChannelDeleted(channel: Channel) {
        debug { "Received onChannelDeleted callback for channel " + "|" + channel.friendlyName + "|" }
        // Update adapter for channel delete events
        channels.remove(channel.sid)
        refreshChannelList()
    }

    override fun onChannelInvited(channel: Channel) {
        debug { "onChannelInvited" }
        channels[channel.sid] = ChannelModel(channel)
        refreshChannelList()
    }

    /**
     * The map is not touched here; the refresh re-reads attributes for the channels already
     * stored.
     */
    override fun onChannelSynchronizationChange(channel: Channel) {
        debug { "Received onChannelSynchronizationChange callback for channel " +
                "|" + channel.friendlyName + "| with new status " + channel.status }
        // Channel status updates should trigger updates of the ChannelAdapter
        refreshChannelList()
    }

    /**
     * The callbacks from here through onConnectionStateChange only log, and they do not change the
     * list.
     */
    override fun onClientSynchronization(status: ChatClient.SynchronizationStatus) {
        debug { "Received onClientSynchronization callback " + status }
    }

    override fun onUserUpdated(user: User, reason: User.UpdateReason) {
        debug { "Received onUserUpdated callback for " + reason }
    }

    override fun onUserSubscribed(user: User) {
        debug { "Received onUserSubscribed callback" }
    }

    override fun onUserUnsubscribed(user: User) {
        debug { "Received onUserUnsubscribed callback" }
    }

    override fun onNewMessageNotification(channelSid: String?, messageSid: String?, messageIndex: Long) {
        debug { "Received onNewMessage push notification $channelSid" }
    }

    override fun onAddedToChannelNotification(channelSid: String?) {
        debug { "Received onAddedToChannel push notification $channelSid" }
    }

    override fun onInvitedToChannelNotification(channelSid: String?) {
        debug { "Received onInvitedToChannel push notification $channelSid" }
    }

    override fun onRemovedFromChannelNotification(channelSid: String?) {
        debug { "Received onRemovedFromChannel push notification $channelSid" }
    }

    override fun onNotificationSubscribed() {
        debug { "Subscribed to push notifications" }
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {
        debug { "Received error " + errorInfo.message }
    }

    override fun onError(errorInfo: ErrorInfo) {
        debug { "Received error " + errorInfo.message }
    }

    override fun onConnectionStateChange(connectionState: ChatClient.ConnectionState) {
        debug { "Transport state changed to " + connectionState }
    }

    /**
     * Clearing the map makes the next getChannels call, after a new LoginFinished, fetch every
     * channel again instead of only refreshing.
     */
    override fun onTokenExpired() {
        channels.clear()
        twilioViewModel.onTokenExpired()
        return
    }

    /**
     * Only passed on to the view model; the stored channels are kept.
     */
    override fun onTokenAboutToExpire() {
        twilioViewModel.onTokenAboutToExpire()
        return
    }


    /**
     * Section 0 and section 1 each have their own text, and every other section, completed
     * included, uses the pending tab's title; setEmptyStateDescription follows the same mapping.
     */
    private fun setEmptyStateTitle(tabPosition: Int): String {
        return when (tabPosition) {
            0 -> getString(R.string.interactivity_request_tab_empty_state_title)
            1 -> getString(R.string.interactivity_follow_up_tab_empty_state_title)
            else -> getString(R.string.interactivity_pending_tab_empty_state_title)
        }
    }

    private fun setEmptyStateDescription(tabPosition: Int): String {
        return when (tabPosition) {
            0 -> getString(R.string.interactivity_request_tab_empty_state_description)
            1 -> getString(R.string.interactivity_follow_up_tab_empty_state_description)
            else -> getString(R.string.interactivity_pending_tab_empty_state_description)
        }
    }

    /**
     * Always calls the lambda, and logs under the fragment's tag only when the result is not null.
     */
    fun debug(message: () -> String?) {
        message()?.let { debugLog(it, "ChannelFragment") }
    }
}
