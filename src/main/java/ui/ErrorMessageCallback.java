package ui;

import kotlin.jvm.functions.Function1;

public final class ErrorMessageCallback implements Function1 {
    public final int kind;
    public final ShippingFragment fragment;

    public ErrorMessageCallback(ShippingFragment shippingFragment, int kind) {
        this.kind = kind;
        this.fragment = shippingFragment;
    }

    @Override
    public final Object invoke(Object text) {
        throw new UnsupportedOperationException("TODO: shipping methods");
    }
}
