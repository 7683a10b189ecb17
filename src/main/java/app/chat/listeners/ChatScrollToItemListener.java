package app.chat.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Scrolls to item i only when the list was already following its end.
 */
public final class ChatScrollToItemListener extends RecyclerView.AdapterDataObserver {
    public final ChatFirebaseRecycleAdapter adapter;
    public final ChatPage page;

    public ChatScrollToItemListener(ChatFirebaseRecycleAdapter chatFirebaseRecycleAdapter, ChatPage chatPage) {
        super();
        this.adapter = chatFirebaseRecycleAdapter;
        this.page = chatPage;
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        int itemCount = this.adapter.getItemCount();
        LinearLayoutManager layoutManager = this.page.layoutManager;
        Intrinsics.checkNotNull(layoutManager);
        // Example: with 10 items and i = 9, a last visible position of 8 scrolls to 9, while 5
        // leaves the list where it is. A value of -1 also scrolls.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean skip = true;
        // Follow new items only when the list was empty or already at the bottom
        if (lastVisiblePosition == -1 || (i >= itemCount - 1 && lastVisiblePosition == i - 1)) {
            skip = false;
        }
        if (!skip) {
            RecyclerView messageRecyclerView = this.page.messageRecyclerView;
            Intrinsics.checkNotNull(messageRecyclerView);
            messageRecyclerView.scrollToPosition(i);
        }
    }
}
