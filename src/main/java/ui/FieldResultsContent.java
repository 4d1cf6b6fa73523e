/*
 * Builds by hand the composable layout for the field editor's results. It opens two groups,
 * creates or reuses a layout node, and sets the fragment's stack measure policy, the current
 * composition locals and a rounded border in the fragment's color on that node. It then opens two
 * more groups and emits rows for the fragment's current shown list. Reading shown here ties
 * recomposition to that state.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The field editor's search results: a column node with the fields' rounded border, its groups closed by endComposeGroups
public final class FieldResultsContent implements Function2<Composer, Integer, Unit> {
    public final FieldEditorFragment this$0;

    public FieldResultsContent(FieldEditorFragment fieldEditorFragment) {
        this.this$0 = fieldEditorFragment;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // These group keys are fixed, so every composition matches the same slots and the content
        // is reused instead of being rebuilt.
        composer.startReplaceableGroup(-483455358);
        composer.startReplaceableGroup(-1323940314);
        composer.startReusableNode();
        // On the first composition the composer is inserting and a new node is created. On later
        // passes the existing node is reused.
        if(composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        // Queues the fragment's stack policy to be set on this node, so the children are laid out
        // one under another.
        composer.apply(this.this$0.stack, ComposeUiNode.Companion.getSetMeasurePolicy());
        composer.apply(composer.getCurrentCompositionLocalMap(), ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Modifier border = ComposeModifierUtils.roundedBorder(Modifier.Companion, 8f, 1f, this.this$0.color);
        // materializeModifier resolves any composed modifiers against this composer before the
        // node receives them.
        composer.apply(ComposedModifierKt.materializeModifier(composer, border), ComposeUiNode.Companion.getSetModifier());
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        ((Function3) this.this$0.rows).invoke(this.this$0.shown.getValue(), composer, 0);
        // Closes the groups and node opened above, after the rows and before returning, so that
        // starts and ends balance.
        ComposeModifierUtils.endComposeGroups(composer);
        return Unit.INSTANCE;
    }
}
