/*
 * Binds MessageEntity snapshots supplied through the FirebaseRecyclerOptions to chat rows.
 * getItemViewType returns a layout id, and onCreateViewHolder inflates that id directly, so the
 * view type and the layout are the same value. onBindViewHolder first places and tints the row by
 * comparing the sender's id with userId and sets the time. It then fills the row from the first of
 * audio, file or map that is present, and falls back to plain text.
 */
package com.prirara.wafierplus.ui.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.chat.listeners.MessageSeekBarListener
import app.chat.listeners.PlayButtonClickListener
import app.model.entity.MessageEntity

import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.prirara.wafierplus.R
import com.squareup.picasso.Picasso

/**
 * The messages of one order's chat: text, image, location and audio rows. The user's own messages
 * (by user id) sit on the right on a tinted row, the other side's on the left.
 */
class ChatFirebaseRecycleAdapter(
    private val context: Context,
    options: FirebaseRecyclerOptions<MessageEntity>,
    private val userId: String,
    userName: String
) : FirebaseRecyclerAdapter<MessageEntity, ChatFirebaseRecycleAdapter.MessageViewHolder>(options) {

    /** Play and seek actions on audio rows; ChatPage.chatAdapterListener holds the current one. */
    interface ChatAdapterListener {
        fun onPlayClicked(view: View, item: MessageEntity)
        fun onSeekBarStartTracking(seekBar: SeekBar, item: MessageEntity)
        fun onSeekBarStopTracking(seekBar: SeekBar, item: MessageEntity)
    }

    /**
     * Views are looked up once per holder; any view the inflated layout lacks stays null.
     */
    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageText: TextView? = view.findViewById(R.id.messageTextView)
        val timeText: TextView? = view.findViewById(R.id.timeTextView)
        val image: ImageView? = view.findViewById(R.id.messageImageView)
        val playButton: View? = view.findViewById(R.id.playButton)
        val seekBar: SeekBar? = view.findViewById(R.id.seekBar)
        val audioTime: TextView? = view.findViewById(R.id.audioTimeTextView)
    }

    /**
     * Audio is checked before file, so a message holding both gets the audio row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return when {
            message.audio != null -> R.layout.item_chat_audio
            message.file != null -> R.layout.item_chat_image
            else -> R.layout.item_chat_text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int, model: MessageEntity) {
        // A message with no user, or with another user's id, counts as the other side's.
        val own = model.user?.id == userId
        (holder.itemView as? LinearLayout)?.gravity = if (own) Gravity.END else Gravity.START
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, if (own) R.color.colorAccentLight else R.color.white))
        holder.timeText?.text = model.timeStamp
        val audio = model.audio
        val file = model.file
        val map = model.map
        // The branch order matches getItemViewType, and the !! assertions rely on each branch's
        // layout holding the views that branch uses.
        when {
            audio != null -> {
                holder.playButton!!.setOnClickListener(PlayButtonClickListener(model))
                // The listener passed is whatever ChatPage.chatAdapterListener holds when the row
                // is bound.
                holder.seekBar!!.setOnSeekBarChangeListener(MessageSeekBarListener(ChatPage.chatAdapterListener, model))
                (context as ChatPage).audioHelper.formatTime(holder.audioTime!!, audio.size)
            }
            file != null -> Picasso.get().load(file.url).placeholder(R.drawable.noimage).into(holder.image)
            // Location rows use the text layout and show latitude and longitude joined by ", ",
            // for example "30.1, 31.2".
            map != null -> holder.messageText!!.text = map.latitude + ", " + map.longitude
            else -> holder.messageText!!.text = model.message
        }
    }
}
