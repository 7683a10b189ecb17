/*
 * When run, scrolls the chat list smoothly to its last item, reading the adapter count at run time
 * rather than when the runnable was posted.
 */
package app.chat.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

public final class ScrollToLatestRunnable implements Runnable {
    public final ChatPage page;
    public final ChatFirebaseRecycleAdapter adapter;

    public ScrollToLatestRunnable(ChatPage chatPage, ChatFirebaseRecycleAdapter chatFirebaseRecycleAdapter) {
        this.page = chatPage;
        this.adapter = chatFirebaseRecycleAdapter;
    }

    @Override
    public final void run() {
        // If the page's list is null by the time this runs, nothing happens.
        RecyclerView recyclerView = page.messageRecyclerView;
        if (recyclerView != null) {
            // Scroll smoothly to the last message
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
