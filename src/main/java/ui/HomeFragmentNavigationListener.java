/*
 * Wraps a boolean callback so that a true result also sends the home fragment's navigation
 * controller to the home screen.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class HomeFragmentNavigationListener implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final HomeFragment fragment;

    public HomeFragmentNavigationListener(Function1 function1, HomeFragment homeFragment, int i) {
        this.kind = i;
        this.callback = function1;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds run the same steps, so the kind value does not change the behaviour.
        switch (this.kind) {
            case 0:
                Boolean value = (Boolean) obj;
                // A null argument throws on unboxing here, before the callback or the navigation
                // runs.
                boolean booleanValue = value.booleanValue();
                // The wrapped callback always gets the value first, so its work finishes before
                // any navigation starts.
                this.callback.invoke(value);
                if (booleanValue) {
                    this.fragment.navigationController.getValue().navigateTo("HomeFragment");
                }
                break;
            default:
                Boolean value2 = (Boolean) obj;
                boolean booleanValue2 = value2.booleanValue();
                this.callback.invoke(value2);
                if (booleanValue2) {
                    this.fragment.navigationController.getValue().navigateTo("HomeFragment");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
