/*
 * Shows one chat session on a chat channel: the message list, an input bar and a feedback footer
 * whose layout follows the session status. onCreate reads the channel attributes and sid from the
 * arguments. createUI then either shows preloaded messages or waits for the chat client, and the
 * login observer or getChannel supplies the channel. initializeChannel attaches listeners and
 * calls setChannelAttributes, which picks the visible state from the status; history is paged from
 * the channel in batches of 50, or from questionViewModel for completed sessions. The
 * initializeChannel flag stops setup from repeating, and onDestroyView records the last read index
 * and detaches the listeners.
 */
package com.midalor.ui.fragment.twilio

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.model.response.ChatMessage
import com.midalor.data.remote.model.response.FeedbackItemResponse
import com.midalor.ext.addTextChangedListener
import com.midalor.ext.afterTextChanged
import com.midalor.ext.debugLog
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.ext.showCommonError
import com.midalor.ext.showInformativeDialog
import com.midalor.ui.BaseActivity
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.ui.fragment.twilio.models.QuestionState
import com.midalor.util.stateObserver
import com.midalor.vm.CameraViewModel
import com.midalor.vm.QuestionDetailViewModel
import com.midalor.vm.TwilioViewModel
import com.segment.analytics.Properties
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.Member
import com.twilio.chat.Message
import kotlinx.android.synthetic.main.fragment_message.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChatCallbackListener

/**
 * Receives chat client and channel callbacks through the overrides at the end, and drives the UI
 * from those events and from questionViewModel observers.
 */
class MessageFragment : MessageBaseFragment() {
    private val cameraViewModel : CameraViewModel by viewModel()
    private val questionViewModel : QuestionDetailViewModel by viewModel()
    /**
     * The message whose image was tapped, kept so that selectImage can run again for it once the
     * chat media list has loaded.
     */
    private var selectedMessageItem: ChatMessage? = null
    /**
     * Index of the newest message seen; it is marked as consumed on the channel when the list
     * returns to its start offset and again in onDestroyView.
     */
    private var lastIndex: Long? = null
    /**
     * Makes the no-connection toast appear once per outage; it is reset when the client is
     * connected again.
     */
    private var showConnectionLost = false
    /**
     * True once setChannelAttributes has finished; while true, initializeChannel does not re-add
     * listeners and a Completed session does not refetch its history.
     */
    private var initializeChannel = false
    /**
     * When null, followUpCallback does nothing and timeoutQuestion receives null.
     */
    private var taskTeacherId: Int? = null
    /**
     * Cleared while the not-answered timer runs so that back navigation does nothing; restored
     * after a reject result or channel deletion.
     */
    private var onBackPressEnabled = true
    /**
     * Created on first use; the same adapter instance is reattached each time setupListView runs.
     */
    private val messageAdapter: ChatConversationAdapter by lazy {
        ChatConversationAdapter(this)
    }

    override fun getLayoutId() = R.layout.fragment_message

    /**
     * Clearing the flag makes the next channel setup after resume run in full again.
     */
    override fun onPause() {
        initializeChannel = false
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        twilioChannel = arguments?.getSerializable("C_ATTRIBUTES") as AskedQuestionResponse.TwilioChannel?
        sId = arguments?.getString("C_SID")
        // The event name is prefixed with the app name, so each app variant reports a separate
        // event.
        sendSegmentEvent(String.format("%s Chat Session Detail Seen", app.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createUI()
        initializeObservers()
    }

    /**
     * With preloaded messages the list is filled at once; otherwise the spinner stays until
     * history arrives. If the chat client exists, the passed attributes are used or the channel is
     * fetched; if not, init is expected to start a login whose result reaches
     * loginListenerHandler.
     */
    private fun createUI() {
        if (twilioChannel?.dummyMessages != null) {
            twilioViewModel.init()
            setupListView()
            messageAdapter.resetItems(twilioChannel?.dummyMessages!!)
        } else {
            initProgress.visibility = View.VISIBLE
        }
        if (twilioViewModel.chatClient != null) {
            twilioViewModel.chatClient?.addListener(this)
            if (twilioChannel.isNotNull()) {
                setChannelAttributes()
            } else {
                getChannel()
            }
        } else {
            twilioViewModel.init()
        }
        initBackPress()

        toolbar?.setNavigationOnClickListener { onBackPress() }

        // An image path left by the camera screen is uploaded once, then cleared so that it is not
        // uploaded again when the view is recreated.
        cameraViewModel.imagePath.value?.let {
            upload(it)
            cameraViewModel.clearData()
        }
    }

    private fun initBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and re-added when
        // createUI runs again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                onBackPress()
            }
        })
    }

    /**
     * Both the toolbar arrow and system back come here; while the timer has back disabled, neither
     * the seen mark nor navigation happens.
     */
    private fun onBackPress() {
        if (onBackPressEnabled) {
            channelAttributes?.chatId?.let {
                questionViewModel.chatSeen(it)
            }
            ActionManager.fire(Action.Back)
        }
    }

    /**
     * A channel returned for a different sid is ignored.
     */
    private fun getChannel() {
        twilioViewModel.getChannel(sId) {
            if (sId == it?.sid) {
                initializeChannel(it)
            }
        }
    }

    /**
     * When twilioChannel attributes were passed in, only the UI is refreshed; otherwise a channel
     * with the matching sid is adopted and set up once.
     */
    private fun initializeChannel(it: Channel?) {
        if (twilioChannel.isNotNull()) {
            setChannelAttributes()
        } else {
            if (sId == it?.sid) {
                channel = it
                if (!initializeChannel) {
                    debugLog("init channel")
                    sId = channel?.sid
                    // Dropped first, as the setup reruns after a pause or a join and a second
                    // listener would deliver each message twice.
                    channel?.removeListener(this)
                    channel?.addListener(this)
                    setChannelAttributes()
                    setupListView()
                    setupInput()
                    channelAttributes?.chatId?.let {
                        questionViewModel.chatSeen(it)
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a view. channelAttributes are derived from the live channel together
     * with the passed twilioChannel, and every visible element is rebuilt from them.
     */
    private fun setChannelAttributes() {
        debugLog("Received |${channel?.attributes?.jsonObject}|  |${channel?.sid}")
        if (view != null) {
            hideKeyboard()
            channelAttributes = twilioViewModel.getChannelAttributes(channel, twilioChannel)

            channelAttributes?.run {
                title?.text =
                    if (app == BaseActivity.App.Tutor) teacherCourse else courseName
                subtitle?.text = subjectName
                // Maps the status string to a QuestionState by its type; an unknown status yields
                // null and takes the else branch below.
                val questionState = QuestionState.values().find { state -> state.type == status }

                when (questionState) {
                    // A completed session loads its history from questionViewModel by chatId, only
                    // on the first setup, and hides the feedback footer.
                    QuestionState.Completed -> {
                        initProgress.visibility = View.VISIBLE
                        feedbackFooter.visibility = View.GONE
                        loadingProgress.visibility = View.GONE
                        if (!initializeChannel) {
                            chatId?.let {
                                questionViewModel.getChatMessages(it)
                            }
                        }
                    }
                    else -> {
                        // In any other state, the footer is built with callbacks; the not-answered
                        // path disables back, removes the navigation icon and starts the timer for
                        // the task.
                        feedbackFooter?.let {
                            it.generateFooter(channelAttributes,
                                clickFeedbackCallback, callFeedbackEndpoint = callFeedbackEndpoint,
                                teacherId = taskTeacherId,
                                notAnsweredCallback = {
                                    onBackPressEnabled = false
                                    toolbar.navigationIcon = null
                                    questionViewModel.startTimer(channelAttributes?.taskId)
                                }, followUpCallback = followUpCallback)
                        }
                    }
                }

                // Input is shown in InChat for both apps, and in PendingChat only for the student
                // app; for example, a tutor viewing a PendingChat session gets no input bar and no
                // terminate menu.
                val isChatEnabled = questionState == QuestionState.InChat ||
                        (questionState == QuestionState.PendingChat && app == BaseActivity.App.Student)
                chatFooter?.visibility = if (isChatEnabled) View.VISIBLE else View.GONE
                initProgress?.visibility = View.GONE
                if (questionState == QuestionState.PendingAnswer && app == BaseActivity.App.Student) {
                    subtitle?.text =
                        getString(R.string.interactivity_waiting_for_tutor_state_label)
                }
                initializeTerminate(isChatEnabled)
                // Set last, so that a run that returned early because there was no view is not
                // counted as done.
                initializeChannel = true
            }
        }
    }

    /**
     * The menu is cleared first so that repeated calls do not stack items; the terminate entry
     * exists only while chat is enabled.
     */
    private fun initializeTerminate(chatFooterVisibility: Boolean) {
        setHasOptionsMenu(chatFooterVisibility)
        toolbar?.menu?.clear()
        if (chatFooterVisibility) {
            toolbar?.inflateMenu(R.menu.chat_menu)
            toolbar?.setOnMenuItemClickListener {
                if (it.itemId == R.id.item_terminate) {
                    showTerminateDialog()
                }

                // Every menu click is reported as consumed, including items other than terminate.
                true
            }
        }
    }

    private fun showTerminateDialog() {
        // Approving terminates the chat by chatId; rejecting only closes the dialog.
        context?.showInformativeDialog(getString(R.string.interactivity_terminate_screen_title),
            getString(R.string.interactivity_terminate_screen_description),
            getString(R.string.interactivity_terminate_screen_approve_cta_label),
            getString(R.string.interactivity_terminate_screen_reject_cta_label),
            { channelAttributes?.chatId?.let { questionViewModel.terminateChat(it) } },
            {})
    }

    /**
     * Shows progress and asks for feedback options by chatId for chats or by questionId otherwise;
     * the list arrives through feedbackListResponse.
     */
    private val callFeedbackEndpoint: (Boolean) -> Unit = { isChat: Boolean ->
        loadingProgress.visibility = View.VISIBLE
        if (isChat) {
            channelAttributes?.chatId?.let { questionViewModel.getChatFeedbackOptions(it) }
        } else {
            channelAttributes?.questionId?.let { questionViewModel.getFeedbackOptions(it) }
        }
    }

    private val clickFeedbackCallback: (FeedbackItemResponse, Boolean) -> Unit = { feedbackItemResponse: FeedbackItemResponse, isChat: Boolean ->
        clickFeedbackCallbackImpl(feedbackItemResponse, isChat)
    }

    /**
     * true approves the question and false rejects it, both for taskTeacherId; the reject result
     * is handled by the questionRejectLiveData observer.
     */
    private val followUpCallback: (Boolean) -> Unit = { isChat: Boolean ->
        taskTeacherId?.let{
            showLoadingDialog(requireContext())
            if(isChat){
                questionViewModel.approveQuestion(it)
            }
            else {
                questionViewModel.rejectQuestion(it)
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so results that arrive after the view is
     * destroyed are not delivered to it.
     */
    private fun initializeObservers() {
        twilioViewModel.loginListenerHandler.observe(viewLifecycleOwner, Observer {
            when(it.case){
                // After login, the fragment listens to the client, then re-runs setup for a known
                // channel or fetches one by sId.
                TwilioViewModel.LoginListener.LoginFinished -> {
                    twilioViewModel.chatClient?.addListener(this)
                    channel?.let { channel ->
                        initializeChannel(channel)
                    } ?: kotlin.run {
                        getChannel()
                    }
                }
                // On a token update the channel is dropped and the flag cleared, so the next
                // LoginFinished refetches the channel and sets it up in full.
                TwilioViewModel.LoginListener.TokenUpdated -> {
                    channel = null
                    initializeChannel = false
                    twilioViewModel.applyAccessToken()
                }
                TwilioViewModel.LoginListener.Error -> {
                    sendSegmentEvent(String.format("%s Chat Session Detail Loading Failed", app.name),it.error)
                }
                else -> {}
            }
        })

        questionViewModel.assignLiveData.observe(viewLifecycleOwner, stateObserver {
            onAssignState(this)
        })

        // Rebuilds the footer with the returned options; both success and error hide the progress.
        questionViewModel.feedbackListResponse.observe(viewLifecycleOwner, stateObserver {
            if (status == Status.SUCCESS) {
                loadingProgress.visibility = View.GONE
                data?.let { feedbackList ->
                    feedbackFooter?.generateFooter(channelAttributes, clickFeedbackCallback, feedbackList = feedbackList)
                }
            }
            if (status == Status.ERROR) {
                loadingProgress.visibility = View.GONE
            }
        })

        questionViewModel.feedbackResponse.observe(viewLifecycleOwner, stateObserver {
            if (status == Status.SUCCESS) {
                loadingProgress.visibility = View.GONE
            }
            // On error the footer is hidden and then rebuilt from the current attributes through
            // setChannelAttributes.
            if (status == Status.ERROR) {
                loadingProgress.visibility = View.GONE
                feedbackFooter.visibility = View.GONE
                setChannelAttributes()
            }
        })

        // Both outcomes restore back navigation and the arrow icon; only success leaves the
        // screen.
        questionViewModel.questionRejectLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status == Status.SUCCESS) {
                onBackPressEnabled = true
                toolbar.navigationIcon = requireContext().getDrawable(R.drawable.ic_back_gray)
                hideLoadingDialog()
                ActionManager.fire(Action.Back)
            }
            if (status == Status.ERROR) {
                onBackPressEnabled = true
                toolbar.navigationIcon = requireContext().getDrawable(R.drawable.ic_back_gray)
                hideLoadingDialog()
            }
        })

        questionViewModel.timeoutLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    ActionManager.fire(Action.Back)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    // Errors already handled elsewhere show nothing; otherwise the server message
                    // is shown, or a generic error when there is none.
                    if (!isPreHandledError) {
                        if (hasErrorMessage()) {
                            showToast(errorMessage!!)
                        } else {
                            showCommonError()
                        }
                    }
                }
                else -> {}
            }
        })

        questionViewModel.chatMediaResponse.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // With the media list now loaded, selectImage takes its pager branch for the
                    // remembered message.
                    selectedMessageItem?.let {
                        selectImage(it)
                    }
                }
                Status.ERROR -> hideLoadingDialog()
                else -> {}
            }
        })

        questionViewModel.chatMessagesResponse.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.SUCCESS -> {
                    initProgress.visibility = View.GONE
                    data?.let { nextContent ->
                        nextContent.content?.let { chatMessages ->
                            if (nextContent.isReset) {
                                sendSegmentEvent(String.format("%s Chat Session Detail Loading Succeeded", app.name))
                                messageAdapter.resetItems(chatMessages)
                                messageList?.scrollToPosition(messageAdapter.itemCount - 1)
                            } else {
                                messageAdapter.appendItems(chatMessages)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    sendSegmentEvent(String.format("%s Chat Session Detail Loading Failed", app.name), errorMessage)
                    initProgress.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    /**
     * If chat media is already loaded, opens the pager at the tapped image's mediaSid; for
     * example, with three media items and the second one tapped, position is 1. Otherwise it loads
     * the media and the observer calls back here.
     */
    private fun selectImage(item: ChatMessage) {
        selectedMessageItem = item
        if (questionViewModel.chatMediaResponse.value?.data.isNotNull()) {
            val mediaList = questionViewModel.chatMediaResponse.value?.data?.map { it.media }
            val position = questionViewModel.chatMediaResponse.value?.data?.indexOfFirst {
                it.mediaSid == selectedMessageItem?.media?.mediaSid
            }
            ActionManager.fire(Action.QuestionImagePagerDetailScreen, Bundle().apply {
                @Suppress("UNCHECKED_CAST")
                putStringArrayList("media", mediaList as ArrayList<String>?)
                putInt("position", position.safeGet())
            })
        }
        else {
            channelAttributes?.chatId?.let{chatId->
                showLoadingDialog(requireContext())
                questionViewModel.getChatMedia(chatId)
            }
        }
    }

    private fun showQuestionExpireDialog() {
        context?.showInformativeDialog(
            getString(R.string.assigned_question_timeout_modal_title),
            getString(R.string.assigned_question_timeout_modal_description),
            getString(R.string.assigned_question_timeout_modal_cta_label), true,
            {
                showLoadingDialog(requireContext())
                questionViewModel.timeoutQuestion(taskTeacherId)
            })
    }

    private fun loadAndShowMessages() {
        // Runs only when a channel exists and the list is empty, so preloaded or already loaded
        // messages are not replaced.
        if (channel.isNotNull() && messageAdapter.itemCount == 0) {
            initProgress?.visibility = View.VISIBLE
            channel?.messages?.getLastMessages(50, ChatCallbackListener { messages ->
                messageItemList.clear()
                messageItemList.addAll(messages)
                // true marks this as the first page, which the chatMessagesResponse observer uses
                // to reset the list.
                questionViewModel.getTwilioMessages(messageItemList, true)
            })
        }
    }

    /**
     * Requests the 50 messages before messageIndex from the channel and hands them on without the
     * reset flag, so they are added to the list.
     */
    private fun getPreviousMessages(messageIndex: Long) {
        debugLog("getPreviousMessages $messageIndex")
        channel?.messages?.getMessagesBefore(
            messageIndex, 50,
            ChatCallbackListener { messages ->
                messageItemList.clear()
                messageItemList.addAll(messages)
                questionViewModel.getTwilioMessages(messageItemList)
            })
    }

    private fun setupInput() {
        messageInput?.run {
            // Each text change sends a typing signal on the channel.
            afterTextChanged {
                channel?.typing()
            }

            // The send button replaces the camera button while the listener reports success.
            addTextChangedListener {isSuccess, _->
                sendButton.visibility = if (isSuccess) View.VISIBLE else View.GONE
                cameraButton.visibility = if (isSuccess) View.GONE else View.VISIBLE
            }

            setOnEditorActionListener { _, action, event ->
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED)
                    if (event.action == KeyEvent.ACTION_DOWN)
                        sendMessage()

                // The editor action is always reported as handled.
                true
            }
        }

        sendButton.onClick { sendMessage() }
        // The camera screen is opened in message-upload mode; its image path returns through
        // cameraViewModel and is uploaded in createUI.
        cameraButton.onClick {
            hideKeyboard()
            ActionManager.fire(Action.Camera, CameraAction.UploadMessage)
        }
    }

    /**
     * Attaches the adapter, replaces any earlier scroll listener and then loads the first history
     * page.
     */
    private fun setupListView() {
        messageList?.run {
            adapter = messageAdapter
            // The list is set up again on every channel setup; only one scroll listener stays.
            clearOnScrollListeners()
            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                // Sum of all dy values since attach, so 0 means the list is back at its starting
                // offset.
                var currentScrollPosition = 0
                var isListGoingUp = false
                var messageIndex = 0L
                var isUserScrolling :Boolean = true

                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                    // 0 is the idle state; dragging and settling both count as user scrolling.
                    isUserScrolling = newState != 0
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    currentScrollPosition += dy
                    isListGoingUp = dy <= 0
                    when {
                        // Back at the start offset with items present, the newest item's index is
                        // marked as read on the channel.
                        currentScrollPosition == 0 && messageAdapter.itemCount != 0 -> {
                            lastIndex = messageAdapter.getItem(messageAdapter.itemCount - 1).index!!
                            channel?.messages?.advanceLastConsumedMessageIndexWithResult(lastIndex!!, null)
                        }
                        // On an upward user scroll, older messages are requested before the first
                        // item, once per first item. For example, if the first index is 120,
                        // getMessagesBefore runs with 120, and further scrolling does nothing
                        // until older items change the first index.
                        isListGoingUp && isUserScrolling -> {
                            val itemIndex = messageAdapter.getItem(0).index
                            if (messageIndex != itemIndex) {
                                messageIndex = itemIndex!!
                                // Completed sessions page from questionViewModel; a null next page
                                // means nothing more is requested.
                                if (channelAttributes?.status == QuestionState.Completed.type) {
                                    questionViewModel.getNext()?.let {
                                        questionViewModel.getNextChatMessages(it)
                                    }
                                } else {
                                    getPreviousMessages(messageIndex)
                                }
                            }
                        }
                    }
                }
            })
        }

        loadAndShowMessages()
    }

    /**
     * The input is cleared only when the send callback fires, so the text stays in place until
     * then.
     */
    private fun sendMessage(sendMessage: String) {
        channel?.messages?.sendMessage(Message.options().withBody(sendMessage),
            ChatCallbackListener {
                messageInput.setText("")
            })
    }

    /**
     * Empty text is not sent. The send button stays disabled until onMessageAdded re-enables it.
     */
    private fun sendMessage() {
        val text = messageInput.text.toString()
        if (text != "") {
            sendMessage(text)
            sendButton.isEnabled = false
        }
        messageInput.requestFocus()
    }

    /**
     * Each incoming message is converted by the view model, then appended and scrolled into view,
     * and its index becomes lastIndex.
     */
    override fun onMessageAdded(message: Message) {
        questionViewModel.getTwilioMessage(message) {
            sendButton?.isEnabled = true
            messageAdapter.addItem(it)
            messageList?.smoothScrollToPosition(messageAdapter.itemCount)
            lastIndex = message.messageIndex
        }
    }


    override fun onTypingStarted(channel: Channel?, member: Member?) {
        // Typing events without a member are ignored.
        member?: return
        subtitle?.text = getString(R.string.interactivity_typing_message_label)
    }

    override fun onTypingEnded(channel: Channel?, member: Member?) {
        member?: return
        subtitle?.text = channelAttributes?.subjectName
    }

    /**
     * Only attribute updates for the current sid replace the channel and refresh the UI.
     */
    override fun onChannelUpdated(channel: Channel?, reason: Channel.UpdateReason?) {
        debugLog("Received onChannelUpdated callback for channel |${channel?.attributes?.jsonObject}|  |${channel?.sid}|with reason $reason")
        if (reason == Channel.UpdateReason.ATTRIBUTES && channel?.sid.equals(sId)) {
            this.channel = channel
            setChannelAttributes()
        }
    }

    /**
     * After deletion the footer is hidden and back navigation is restored, in case the timer had
     * disabled it.
     */
    override fun onChannelDeleted(channel: Channel) {
        feedbackFooter?.visibility = View.GONE
        onBackPressEnabled = true
        toolbar?.navigationIcon = requireContext().getDrawable(R.drawable.ic_back_gray)
        debugLog("Received onChannelDeleted callback for channel |${channel.friendlyName}|")
    }

    /**
     * Once the client sync completes, a known channel is set up again and its history loaded if
     * the list is still empty.
     */
    override fun onClientSynchronization(status: ChatClient.SynchronizationStatus) {
        debugLog("Received onClientSynchronization callback $status")
        if (status == ChatClient.SynchronizationStatus.COMPLETED) {
            channel?.let {
                initializeChannel(it)
                loadAndShowMessages()
            }
        }
    }

    /**
     * Clearing the flag and the passed attributes forces initializeChannel down the full path that
     * adopts the joined channel.
     */
    override fun onChannelJoined(channel: Channel) {
        debugLog("Received onChannelJoined callback for channel |${channel.friendlyName}|")
        initializeChannel = false
        twilioChannel = null
        initializeChannel(channel)
    }

    /**
     * The first non-connected state shows one toast; a connected state resets the flag and
     * refreshes the UI. The send button is enabled only while connected.
     */
    override fun onConnectionStateChange(connectionState: ChatClient.ConnectionState) {
        debugLog("Transport state changed to $connectionState")
        val isErrorState = ChatClient.ConnectionState.CONNECTED != connectionState
        val isSuccess = connectionState == ChatClient.ConnectionState.CONNECTED
        when {
            isErrorState && !showConnectionLost -> {
                view?.run {
                    showToast(getString(R.string.common_no_connection_error_dialogue_description))
                }
                showConnectionLost = true
            }
            isSuccess -> {
                showConnectionLost = false
                setChannelAttributes()
            }
        }
        sendButton?.isEnabled = isSuccess
    }

    /**
     * Saves read progress, then detaches from the channel and client so that callbacks stop
     * reaching a view that is gone.
     */
    override fun onDestroyView() {
        lastIndex?.let {
            channel?.messages?.advanceLastConsumedMessageIndexWithResult(it, null)
        }

        channel?.removeAllListeners()
        twilioViewModel.chatClient?.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Builds event properties from whatever is known: the question id comes from channelAttributes
     * first and then the passed channel, and each other field is added only when it is non-null.
     */
    private fun sendSegmentEvent(eventName: String, error:String? = null){
        val properties = Properties()
        (channelAttributes?.questionId ?: twilioChannel?.questionId)?.let { properties.putValue("question_id", it) }
        twilioChannel?.let {
            properties.putValue("question_state", it.status)
        }
        channelAttributes?.let {
            properties.putValue("chat_status", it.status)
            properties.putValue("chat_id", it.chatId)
        }
        error?.let{
            properties.putValue("fail_reason", it)
        }
        sId?.let { properties.putValue("channel_id", it) }
        trackEventSegment(eventName, properties)
    }
}
