/*
 * On every insert into the chat adapter, posts a ScrollToLatestRunnable to the page's message
 * list, so the scroll happens on a later turn of the UI thread's queue.
 */
package app.chat.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

public final class ChatScrollToBottomListener extends RecyclerView.AdapterDataObserver {
    public final ChatFirebaseRecycleAdapter adapter;
    public final ChatPage page;

    public ChatScrollToBottomListener(ChatFirebaseRecycleAdapter chatFirebaseRecycleAdapter, ChatPage chatPage) {
        super();
        this.adapter = chatFirebaseRecycleAdapter;
        this.page = chatPage;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        ViewGroup messageRecyclerView = page.messageRecyclerView;
        if (messageRecyclerView != null) {
            // Nothing is posted while the list is null. The insert range is ignored because the
            // runnable reads the item count only when it runs.
            messageRecyclerView.post(new ScrollToLatestRunnable(page, adapter));
        }
    }
}
