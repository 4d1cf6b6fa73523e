/*
 * Reacts when a text field inside a TextInputLayout gains focus: it hands the owning screen a
 * FieldFocusAction built from the field and its state callback, then recolors the layout's end
 * icon with the screen's color. Losing focus does nothing, so the tint set earlier stays.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.View;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

// On gaining focus: posts the field's focus action and tints the end icon with the fragment's color
public final class EndIconTintFocusListener implements View.OnFocusChangeListener {
    public final TextInputLayout $textInputLayout;
    public final TextInputEditText $url;
    public final Function1 $urlState;
    public final FieldEditorFragment this$0;

    public EndIconTintFocusListener(FieldEditorFragment fieldEditorFragment, TextInputLayout textInputLayout, TextInputEditText url, Function1 urlState) {
        this.this$0 = fieldEditorFragment;
        this.$textInputLayout = textInputLayout;
        this.$url = url;
        this.$urlState = urlState;
    }

    @Override  // android.view.View$OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            // Kind 1 is passed to FieldFocusAction; what that kind selects is decided there.
            FieldFocusAction focusAction = new FieldFocusAction(this.$url, this.$urlState, 1);
            this.this$0.postFocusAction(focusAction);
            Drawable drawable = this.$textInputLayout.getEndIconDrawable();
            // A layout with no end icon gives null and is left untinted; the color is converted to
            // an ARGB int because Drawable.setTint takes one.
            if(drawable != null) {
                drawable.setTint(ComposeCalls.toArgb(this.this$0.color));
            }
        }
    }
}
