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

    @Override
    public final void run() {
        throw new UnsupportedOperationException("TODO: field editor");
    }
}
