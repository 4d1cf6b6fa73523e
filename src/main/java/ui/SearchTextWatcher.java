/*
 * Runs a search on each edit of a field: the new text and the stored item list go into the view
 * model's searchParams, search() runs, and a non-null result list is written to resultsState
 * before the callback receives the text. Only afterTextChanged acts; the other two TextWatcher
 * methods are empty.
 */
package ui;

import kotlin.Pair;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.zalvivex.android.viewmodel.FieldEditorViewModel;

// On non-empty text: searches the items for it, publishes the results and reports the text
public final class SearchTextWatcher implements TextWatcher {
    public final List $items;
    public final Function1 $onTextChangedCallback;
    public final FieldEditorFragment this$0;

    public SearchTextWatcher(FieldEditorFragment fieldEditorFragment, List items, Function1 onTextChangedCallback) {
        this.this$0 = fieldEditorFragment;
        this.$items = items;
        this.$onTextChangedCallback = onTextChangedCallback;
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text;
        // A null Editable or a null string becomes empty text, which the length check below then
        // ignores.
        if(editable == null || (text = editable.toString()) == null) {
            text = "";
        }
        // Clearing the field does nothing: old results and searchParams stay in place and the
        // callback is not told.
        if(text.length() > 0) {
            FieldEditorFragment fieldEditorFragment = this.this$0;
            // Each non-empty edit resets the fragment's suppressSearch flag to false.
            fieldEditorFragment.suppressSearch = false;
            FieldEditorViewModel fieldEditorViewModel = fieldEditorFragment.getViewModel();
            fieldEditorViewModel.searchParams = new Pair(this.$items, text);
            // The results are cast to ArrayList, so search() must return a list of that type or
            // null.
            ArrayList results = (ArrayList)fieldEditorViewModel.search().results;
            if(results != null) {
                fieldEditorViewModel.resultsState.setValue(results);
            }
            // Runs even when the search returned null and resultsState was left unchanged.
            this.$onTextChangedCallback.invoke(text);
        }
    }

    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
