package ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function4;

public final class PagingListContent implements Function4 {
    public final ListScreenState this$0;
    public final LazyPagingItems $items;

    public PagingListContent(ListScreenState listScreenState, LazyPagingItems items) {
        this.this$0 = listScreenState;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObject, Object changedObject) {
        throw new UnsupportedOperationException("TODO: list screen");
    }
}
