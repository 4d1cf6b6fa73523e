package ui;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class MenuListContent implements Function4 {
    public final List $items;
    public final ListScreenState this$0;

    public MenuListContent(List items, ListScreenState listScreenState) {
        this.$items = items;
        this.this$0 = listScreenState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObject, Object changedObject) {
        throw new UnsupportedOperationException("TODO: list screen");
    }
}
