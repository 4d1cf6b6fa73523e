/*
 * A Runnable that FieldEditorFragment.postFocusAction can post to act on a text field. The kind
 * chooses the action: kind 1 is the only one handled, and any other kind throws when run.
 */
package ui;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class FieldFocusAction implements Runnable {
    public final int kind;
    public final TextInputEditText field;
    public final Function1 state;

    public FieldFocusAction(TextInputEditText field, Function1 state, int kind) {
        this.kind = kind;
        this.field = field;
        this.state = state;
    }

    // Kind 1: an empty URL field starts as "https://" with the cursor after it; the text is reported
    @Override
    public final void run() {
        switch(this.kind) {
            case 1: {
                // Existing text is kept, and only an empty field gets the prefix.
                if(this.field.length() == 0) {
                    this.field.setText("https://");
                }
                this.field.setSelection(this.field.length());
                // The reported text includes any prefix just inserted.
                this.state.invoke(String.valueOf(this.field.getText()));
                return;
            }
            default: {
                // Any kind other than 1 fails at run time instead of doing nothing.
                throw new IllegalStateException("kind " + this.kind);
            }
        }
    }
}
