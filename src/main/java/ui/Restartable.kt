package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A composable written with an explicit Composer: [body] runs (and reads its state) inside the group that [restart] restarts. */
@Suppress("UNCHECKED_CAST")
internal inline fun restartable(composer: Composer, changed: Int, key: Int, restart: Any, body: () -> @Composable () -> Unit) {
    val c = composer.startRestartGroup(key)
    if (changed and 3 == 2 && c.skipping) c.skipToGroupEnd() else (body() as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
