package app.chat.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Unlike ChatScrollToItemListener, this scrolls to the last item on every call, whatever the
 * current position.
 */
public final class ChatScrollToBottomListener extends RecyclerView.AdapterDataObserver {
    public final ChatFirebaseRecycleAdapter adapter;
    public final ChatPage page;

    public ChatScrollToBottomListener(ChatFirebaseRecycleAdapter chatFirebaseRecycleAdapter, ChatPage chatPage) {
        super();
        this.adapter = chatFirebaseRecycleAdapter;
        this.page = chatPage;
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        this.adapter.getItemCount();
        LinearLayoutManager layoutManager = this.page.layoutManager;
        Intrinsics.checkNotNull(layoutManager);
        layoutManager.findLastCompletelyVisibleItemPosition();
        ChatPage chatPage = this.page;
        ViewGroup messageRecyclerView = chatPage.messageRecyclerView;
        if (messageRecyclerView != null) {
            ChatFirebaseRecycleAdapter chatAdapter = this.adapter;
            // The scroll is posted rather than run now, so the item count is read only when the
            // runnable runs.
            messageRecyclerView.post(new ScrollToLatestRunnable(chatPage, chatAdapter));
        }
    }
}
