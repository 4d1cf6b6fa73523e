/*
 * Item content for the plain reviews list. The lazy list calls it with a scope, an index, a
 * composer and a changed value. It looks up the review at that index in the captured list and
 * draws it through ListScreenState.Item. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.zalvivex.android.network.models.reviews.Review;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// Lazy item content of ListScreenState: the review at the index of the list
public final class MenuListContent implements Function4 {
    public final List $items;
    public final ListScreenState this$0;

    public MenuListContent(List items, ListScreenState listScreenState) {
        this.$items = items;
        this.this$0 = listScreenState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObject, Object changedObject) {
        // The element is cast to Review and passed with a changed value of 0. A null element
        // reaches Item, which draws nothing.
        this.this$0.Item((Review) this.$items.get(((Number) index).intValue()), (Composer) composerObject, 0);
        return Unit.INSTANCE;
    }
}
