/*
 * Keeps a platform overlay anchored to a Compose node: the node records its root position,
 * combines it with the source center and moves the overlay there. If n21.A rejects either input,
 * the overlay is closed instead. The overlay needs view and density to be set, and size changes
 * are reported through onSizeChanged.
 */
package app.core

import app.core.a71
import app.core.ac0
import app.core.as0
import app.core.bj2
import app.core.dc
import app.core.dj2
import app.core.dk1
import app.core.e21
import app.core.e41
import app.core.gx1
import app.core.hx1
import app.core.i11
import app.core.ix1
import app.core.k80
import app.core.kd0
import app.core.lj2
import app.core.lv
import app.core.m21
import app.core.n21
import app.core.oq1
import app.core.oy2
import app.core.ty0
import app.core.vh1
import app.core.vr1
import app.core.xh1
import app.core.zr1
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

internal class ViewBoundsNode(
    var sourceCenter: a71,
    var onSizeChanged: oy2,
    var size: Long,
    var overlayFactory: hx1
) : dk1(), lv, as0, kd0, dj2, vr1 {

    var view: View? = null
    var density: k80? = null
    var overlay: gx1? = null
    var previousSize: ty0? = null

    // Положение узла в координатах корня, обновляется при каждом позиционировании
    val anchorPositionInRoot: MutableState<zr1> = mutableStateOf(zr1(zr1.I))
    /**
     * Stays zr1.I until updateOverlay combines an anchor and a center that both pass n21.A.
     */
    var sourceCenterInRoot: Long = zr1.I

    override fun B(receiver: lj2) {
        (receiver as bj2).l(xh1.o, vh1(this, 0))
    }

    override fun C(coordinates: oq1) {
        // Kept as MutableState so readers of anchorPositionInRoot observe each new position.
        anchorPositionInRoot.value = zr1(i11.Q(coordinates))
    }

    override fun G() {
        m21.z(this, vh1(this, 1))
    }

    override fun S(): Boolean = false

    // Закрывает прежний оверлей и создаёт новый для текущих View и плотности
    fun recreateOverlay() {
        // Closes the old overlay before anything else, so if view or density is still null, no
        // replacement is built.
        overlay?.let { (it as ix1).O() }
        val view = view ?: return
        val density = density ?: return
        overlay = overlayFactory.I(view, size, density)
        // Reports the new overlay's size right away, because it may differ from previousSize.
        updateSizeIfChanged()
    }

    // Пересчитывает центр источника в координатах корня и сдвигает оверлей
    fun updateOverlay() {
        val overlay = overlay ?: return
        val density = density ?: return
        val center = (sourceCenter.invoke(density) as zr1).o
        // If either the anchor or the center fails n21.A, the position falls back to zr1.I and the
        // overlay is closed below.
        sourceCenterInRoot = if (n21.A(anchorPositionInRoot.value.o) && n21.A(center)) {
            zr1.d(anchorPositionInRoot.value.o, center)
        } else {
            zr1.I
        }
        if (n21.A(sourceCenterInRoot)) {
            overlay.o(sourceCenterInRoot, zr1.I)
            updateSizeIfChanged()
            return
        }
        (overlay as ix1).O()
    }

    // Сообщает размер оверлея, только если он изменился
    fun updateSizeIfChanged() {
        val overlay = overlay ?: return
        val density = density ?: return
        val platformOverlay = overlay as ix1
        val currentSize = platformOverlay.l()
        val previousSize = previousSize
        // A null previousSize means no size has been reported yet, so the first call with an
        // overlay and a density reports.
        if (previousSize == null || currentSize != previousSize.o) {
            // The size from l() goes through e21.P and density.d before it is wrapped in ac0.
            onSizeChanged.invoke(ac0(density.d(e21.P(platformOverlay.l()))))
            this.previousSize = ty0(platformOverlay.l())
        }
    }

    override fun k(): Boolean = false

    override fun n() {}

    override fun o(scope: e41) {
        scope.o()
        coroutineScope.launch(block = dc(this, null, 7))
    }

    override fun onAttach() { G() }

    override fun onDetach() {
        // Clearing the field makes later updateOverlay and updateSizeIfChanged calls return early.
        overlay?.let { (it as ix1).O() }
        overlay = null
    }
}
