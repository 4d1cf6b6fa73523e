/*
 * Sets the text it receives as the title of the shipping compose value.
 */
package ui;

import com.appmysite.baselibrary.shipping.AMSShippingComposeValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShippingLanguageCallback implements Function1 {
    public final int kind;
    public final AMSShippingComposeValue composeValue;

    /**
     * Arguments come value first and kind second, the reverse of the field order.
     */
    public ShippingLanguageCallback(AMSShippingComposeValue composeValue, int kind) {
        this.kind = kind;
        this.composeValue = composeValue;
    }

    @Override
    public final Object invoke(Object text) {
        // Kind 10: the translated heading of the shipping list.
        this.composeValue.setTitle((String) text);
        return Unit.INSTANCE;
    }
}
