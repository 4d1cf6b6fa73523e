/*
 * No-argument action bound to a ListScreenState. Kind 0 builds a NewReviewFragmentNew whose
 * arguments carry the state's product id as text and passes it to the state's showFragment; kind 1
 * and every other value call the static reload on the state.
 */
package ui;

import kotlin.Unit;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Kind 0 opens NewReviewFragmentNew for the current product; other kinds reload the screen
public final class ProductDetailsFragmentFactory implements Function0 {
    public final int kind;
    public final ListScreenState this$0;

    public ProductDetailsFragmentFactory(ListScreenState listScreenState, int kind) {
        this.kind = kind;
        this.this$0 = listScreenState;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Fragment fragment = new NewReviewFragmentNew();
                Bundle bundle = new Bundle();
                ListScreenState listScreenState = this.this$0;
                // String.valueOf turns whatever getProductId returns into text, so an id of 42 is
                // stored as "42" under the key product_id.
                bundle.putString("product_id", String.valueOf(listScreenState.getProductId()));
                fragment.setArguments(bundle);
                // Arguments are attached before the fragment is handed over, so the new screen can
                // read them when it starts.
                listScreenState.showFragment(fragment);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 and the default branch do the same reload.
                ListScreenState.reload(this.this$0);
                return Unit.INSTANCE;
            }
            default: {
                ListScreenState.reload(this.this$0);
                return Unit.INSTANCE;
            }
        }
    }
}
