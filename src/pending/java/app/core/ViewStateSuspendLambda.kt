package app.core

import kotlinx.coroutines.CoroutineScope

/** Volta a lista para o primeiro item. */
internal fun ListState.scrollToStartBlock(): suspend CoroutineScope.() -> Unit = {
    scrollToItem(0)
}

/**
 * Posiciona a lista no índice pedido, sem deslocamento: descarta a chave do item
 * âncora e o estado de animação dos itens e pede um novo layout.
 */
internal fun ListState.snapToItemBlock(index: Int): suspend ScrollScope.() -> Unit = {
    scrollPosition.requestPosition(index, 0)
    scrollPosition.anchorKey = null
    itemAnimator.itemInfoByKey.clear()
    itemAnimator.keyIndexMap = KeyIndexMap.Empty
    remeasurement?.let { (it as androidx.compose.ui.node.o).b() }
}

/** Anima o deslocamento de volta a zero. */
internal fun ListState.resetOffsetBlock(): suspend CoroutineScope.() -> Unit = {
    offsetAnimatable.animateTo(0f, animationSpec(1, 0.5f), true)
}
