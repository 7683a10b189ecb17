// Stand-in for SimpleSearchView (com.ferfalk.simplesearchview, not served): a search field shown by showSearch
// and hidden by closeSearch, telling its listeners of the query and of opening and closing.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SimpleSearchView extends FrameLayout {
    private boolean isSearchOpen;
    private final EditText editText;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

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
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (queryListener != null) {
                queryListener.onQueryTextSubmit(editText.getText().toString());
            }
            return true;
        });
        setVisibility(GONE);
    }

    /** Opens the search; nothing is animated, so with animate the animation callback follows at once. */
    public void showSearch(boolean animate) {
        setVisibility(VISIBLE);
        isSearchOpen = true;
        editText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            if (animate) {
                searchViewListener.onSearchViewShownAnimation();
            }
        }
    }

    /** Closes the search (animated by default: its animation callback follows at once). */
    public void closeSearch() {
        editText.clearFocus();
        setVisibility(GONE);
        isSearchOpen = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    public boolean isSearchOpen() {
        return isSearchOpen;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** The query listener. The stand-in has no clear button, so onQueryTextCleared is never called. */
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextCleared();
    }

    /** The open/close listener. */
    public interface SearchViewListener {
        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();

        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
