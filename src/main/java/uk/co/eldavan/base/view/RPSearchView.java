package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Search field whose query text and focus are bound both ways to a view model.
 */
public class RPSearchView extends SearchView {

    public RPSearchView(Context context) {
        super(context);
    }

    public RPSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the text in the field without submitting it. Text equal to the current query is not
     * set again, so the cursor stays where it is.
     */
    @BindingAdapter(value = {"text"})
    public static void setText(RPSearchView searchView, String text) {
        final String query = searchView.getQuery().toString();
        final String newQuery = text == null ? "" : text;
        if (!query.equals(newQuery)) {
            searchView.setQuery(newQuery, false);
        }
    }

    /**
     * Gives the field focus, showing the keyboard when showKeyboard is true, or takes focus away,
     * which also hides the keyboard.
     */
    @BindingAdapter(value = {"focusValue", "showKeyboard"})
    public static void setFocusValue(RPSearchView searchView, boolean hasFocus, boolean showKeyboard) {
        if (hasFocus == searchView.hasFocus()) {
            return;
        }
        if (hasFocus) {
            searchView.setIconified(false);
            searchView.requestFocus();
            final View focused = searchView.findFocus();
            if (showKeyboard && focused != null) {
                final InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            searchView.clearFocus();
        }
    }

    /**
     * Reports the field's focus back to the view model.
     */
    @InverseBindingAdapter(attribute = "focusValue", event = "focusValueAttrChanged")
    public static boolean captureFocusValue(RPSearchView searchView) {
        return searchView.hasFocus();
    }

    /**
     * Calls the listener whenever the field gains or loses focus.
     */
    @BindingAdapter(value = {"focusValueAttrChanged"})
    public static void requestFocus(RPSearchView searchView, final InverseBindingListener listener) {
        searchView.setOnQueryTextFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }
}
