package com.midalor.teacher.ui.home.twilio

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.midalor.common.GlideApp
import com.midalor.ext.getCurrentTimeMillis
import com.midalor.ext.htmlToSpannable
import com.midalor.ext.isNotNull
import com.midalor.ext.setBackgroundColorResource
import com.midalor.ext.timer
import com.midalor.R
import com.midalor.ui.component.chat.formatMillis
import com.midalor.ui.fragment.twilio.models.ChannelAttributes
import com.midalor.ui.fragment.twilio.models.ChannelModel
import com.midalor.util.StudentDateHelper
import com.twilio.chat.CallbackListener
import com.twilio.chat.Message

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

@BindingAdapter(value = ["unconsumedMessagesCount"], requireAll = true)
 fun getUnconsumedMessagesCount(view: TextView, channelModel: ChannelModel?) {
    if (channelModel != null) {
        channelModel.getUnconsumedMessagesCount(object : CallbackListener<Long>() {
            override fun onSuccess(unconsumedMessagesCount: Long?) {
                if (unconsumedMessagesCount.isNotNull() && unconsumedMessagesCount != null && unconsumedMessagesCount > 0) {
                    view.visibility = View.VISIBLE
                    view.text = unconsumedMessagesCount.toString()
                } else {
                    view.visibility = View.GONE
                }
            }
        })
    }
}

@BindingAdapter(value = ["unconsumedBackgroundColor"], requireAll = true)
 fun getUnconsumedBackgroundColor(view: View, channelModel: ChannelModel?) {
    if (channelModel != null) {
        view.tag = channelModel.sid

        if (channelModel.unconsumedMessageCount.isNotNull()) {
            channelModel.unconsumedMessageCount?.let { unconsumedMessageCount ->
                view.setBackgroundColorResource(if (unconsumedMessageCount > 0) R.color.colorAntiFlashWhite_ else R.color.white)
            }
        } else {
            channelModel.getUnconsumedMessagesCount(object : CallbackListener<Long>() {
                override fun onSuccess(unconsumedMessageCount: Long?) {
                    // Ignore results for a recycled view now bound to another channel
                    if (view.tag.toString() == channelModel.sid) {
                        view.setBackgroundColorResource(if (unconsumedMessageCount.isNotNull() && unconsumedMessageCount != null && unconsumedMessageCount > 0) R.color.colorAntiFlashWhite_ else R.color.white)
                    }
                }
            })
        }
    }
}

@BindingAdapter(value = ["lastMessageIcon"], requireAll = true)
 fun lastMessage(view: ImageView, channelModel: ChannelModel?) {
    if (channelModel != null) {
        channelModel.lastMessageIndex?.toLong()?.let { lastMsgIndex ->
            view.tag = channelModel.sid

            if (channelModel.lastMessageText.isNotNull()) {
                view.visibility = if (channelModel.lastMessageImage) View.VISIBLE else View.GONE
            } else {
                channelModel.channel?.let { channel ->
                    channel.messages?.let { messages ->
                        messages.getMessageByIndex(
                            lastMsgIndex,
                            object : CallbackListener<Message>() {
                                override fun onSuccess(message: Message?) {
                                    if (view.tag.toString() == message?.channelSid) {
                                        view.visibility =
                                            if (message?.hasMedia() == true) View.VISIBLE else View.GONE
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}

@BindingAdapter(value = ["lastMessage"], requireAll = true)
 fun getLastMessage(view: TextView, channelModel: ChannelModel?) {
    if (channelModel != null) {
        channelModel.lastMessageIndex?.toLong()?.let { lastMsgIndex ->
            view.tag = channelModel.sid

            if (channelModel.lastMessageText.isNotNull()) {
                view.text = if (channelModel.lastMessageImage) {
                    view.context.getString(R.string.interactivity_image_icon_label)
                } else channelModel.lastMessageText
            } else {
                channelModel.channel?.let { channel ->
                    channel.messages?.let { messages ->
                        messages.getMessageByIndex(
                            lastMsgIndex,
                            object : CallbackListener<Message>() {
                                override fun onSuccess(message: Message?) {
                                    if (view.tag.toString() == message?.channelSid) {
                                        view.text = if (message?.hasMedia() == true) {
                                            view.context.getString(R.string.interactivity_image_icon_label)
                                        } else {
                                            message?.messageBody
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}

@BindingAdapter("timeAgo")
 fun setTimeAgoText(view: TextView, date: Date?) {
    date?.let {
        view.text = StudentDateHelper.calculateDifference(it)
    }
}

@BindingAdapter("timeTicking")
 fun setTimeTickText(view: TextView, channelAttributes: ChannelAttributes?) {
    if (channelAttributes != null && channelAttributes.timeoutAt != null) {
        if (view.tag == null) {
            view.tag = channelAttributes.chatId
            val disposeBag = CompositeDisposable()
            disposeBag.timer {
                val elapsedTime = channelAttributes.timeoutAt!!.time - getCurrentTimeMillis()
                if (elapsedTime <= 0) disposeBag.clear()
                else {
                    view.text = htmlToSpannable(elapsedTime.formatMillis())
                }
            }
        }
    }
}

@BindingAdapter("image")
 fun showImage(view: ImageView, url: String?) {
    url?.let {
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, view.resources.displayMetrics).toInt()
        GlideApp.with(view.context)
            .asBitmap()
            .load(Uri.parse(url))
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(view)
    } ?: run {
        view.setImageDrawable(null)
    }
}
