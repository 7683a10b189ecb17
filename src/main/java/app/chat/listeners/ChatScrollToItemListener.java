package app.chat.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Scrolls to item positionStart only when the list was already following its end.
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
    public void onItemRangeInserted(int positionStart, int itemCount) {
        int adapterItemCount = this.adapter.getItemCount();
        LinearLayoutManager layoutManager = this.page.layoutManager;
        Intrinsics.checkNotNull(layoutManager);
        // Example: with 10 items and positionStart = 9, a last visible position of 8 scrolls to 9, while 5
        // leaves the list where it is. A value of -1 also scrolls.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean skip = true;
        // Follow new items only when the list was empty or already at the bottom
        if (lastVisiblePosition == -1 || (positionStart >= adapterItemCount - 1 && lastVisiblePosition == positionStart - 1)) {
            skip = false;
        }
        if (!skip) {
            RecyclerView messageRecyclerView = this.page.messageRecyclerView;
            Intrinsics.checkNotNull(messageRecyclerView);
            messageRecyclerView.scrollToPosition(positionStart);
        }
    }
}
