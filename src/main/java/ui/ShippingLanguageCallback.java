package ui;

import com.appmysite.baselibrary.shipping.AMSShippingComposeValue;

import kotlin.jvm.functions.Function1;

public final class ShippingLanguageCallback implements Function1 {
    public final int kind;
    public final AMSShippingComposeValue composeValue;

    public ShippingLanguageCallback(AMSShippingComposeValue composeValue, int kind) {
        this.kind = kind;
        this.composeValue = composeValue;
    }

    @Override
    public final Object invoke(Object text) {
        throw new UnsupportedOperationException("TODO: shipping methods");
    }
}
