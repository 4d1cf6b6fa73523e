/*
 * Adapts a LanguageCallback to Kotlin's one-argument function type. invoke casts its argument to
 * String, forwards it to the callback and returns Unit.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Translation listener: kind 1 hands the translated text to the callback
public final class LanguageModelListener implements Function1 {
    public final int kind;
    public final LanguageCallback callback;

    public LanguageModelListener(LanguageCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object text) {
        // A non-String argument fails this cast before the callback runs, while null passes
        // through.
        this.callback.invoke((String) text);
        return Unit.INSTANCE;
    }
}
