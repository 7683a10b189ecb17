// Stand-in for SimpleSearchView (com.ferfalk.simplesearchview, not served): a search field shown by c() and
// hidden by a(), telling its listeners of the query and of opening and closing, under the names callers use.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SimpleSearchView extends FrameLayout {
    /** Whether the search is open (isSearchOpen). */
    public boolean w;
    private final EditText editText;
    private d queryListener;
    private f_2 searchViewListener;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.a(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (queryListener != null) {
                queryListener.b(editText.getText().toString());
            }
            return true;
        });
        setVisibility(GONE);
    }

    /** Opens the search (showSearch); nothing is animated, so with animate the animation callback follows at once. */
    public void c(boolean animate) {
        setVisibility(VISIBLE);
        w = true;
        editText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.c();
            if (animate) {
                searchViewListener.a();
            }
        }
    }

    /** Closes the search (closeSearch, animated by default: its animation callback follows at once). */
    public void a() {
        editText.clearFocus();
        setVisibility(GONE);
        w = false;
        if (searchViewListener != null) {
            searchViewListener.d();
            searchViewListener.b();
        }
    }

    public void setOnQueryTextListener(d listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(f_2 listener) {
        searchViewListener = listener;
    }

    /** The query listener (OnQueryTextListener). The stand-in has no clear button, so c() is never called. */
    public interface d {
        /** onQueryTextChange */
        boolean a(String newText);

        /** onQueryTextSubmit */
        boolean b(String query);

        /** onQueryTextCleared */
        boolean c();
    }

    /** The open/close listener (SearchViewListener). */
    public interface f_2 {
        /** onSearchViewShownAnimation */
        void a();

        /** onSearchViewClosedAnimation */
        void b();

        /** onSearchViewShown */
        void c();

        /** onSearchViewClosed */
        void d();
    }
}
