package cart;

import kotlin.jvm.functions.Function1;

public final class LanguageModelListener implements Function1 {
    public final int kind;
    public final LanguageCallback callback;

    public LanguageModelListener(LanguageCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object text) {
        throw new UnsupportedOperationException("TODO: cart");
    }
}
