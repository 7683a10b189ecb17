package app.chat.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.prirara.wafierplus.ui.chat.ChatFirebaseRecycleAdapter;
import com.prirara.wafierplus.ui.chat.ChatPage;

import c.x.c.j_2;

/**
 * This runs after being posted, so the item count is read when it runs, not when it was scheduled.
 */
public final class ScrollToLatestRunnable implements Runnable {
    public final ChatPage page;
    public final ChatFirebaseRecycleAdapter adapter;

    public ScrollToLatestRunnable(ChatPage chatPage, ChatFirebaseRecycleAdapter chatFirebaseRecycleAdapter) {
        this.page = chatPage;
        this.adapter = chatFirebaseRecycleAdapter;
    }

    @Override
    public final void run() {
        ChatPage chatPage = this.page;
        FirebaseRecyclerAdapter firebaseAdapter = this.adapter;
        j_2.e(chatPage, "this$0");
        j_2.e(firebaseAdapter, "$firebaseAdapter");
        RecyclerView recyclerView = chatPage.messageRecyclerView;
        // A null messageRecyclerView skips the scroll. With no items, the position passed is -1.
        if (recyclerView != null) {
            // Scroll smoothly to the last message
            recyclerView.l0(firebaseAdapter.getItemCount() - 1);
        }
    }
}
