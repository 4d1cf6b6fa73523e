package ui;

import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import app.zalvivex.android.network.models.reviews.Review;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// Lazy item content of ListScreenState: the review at the index of the paged items (reading it loads the next page)
public final class PagingListContent implements Function4 {
    public final ListScreenState this$0;
    public final LazyPagingItems $items;

    public PagingListContent(ListScreenState listScreenState, LazyPagingItems items) {
        this.this$0 = listScreenState;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObject, Object changedObject) {
        this.this$0.Item((Review) this.$items.get(((Number) index).intValue()), (Composer) composerObject, 0);
        return Unit.INSTANCE;
    }
}
