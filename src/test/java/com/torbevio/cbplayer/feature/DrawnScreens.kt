/*
 * Reads and drives Compose screens drawn in a Robolectric activity without a test rule. nodes()
 * collects the semantics trees of the activity's window and of any dialogs that are showing.
 * texts, clickable, click and type are all built on it. Each of these waits with awaitUntil before
 * it acts, because the screens fill in as the view models load. close() ends an activity so that
 * it leaves no frame pending for the next test.
 */
package com.torbevio.cbplayer.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reads and works the Compose screens a test draws in an activity: nodes, texts, clicks and typing. */
object DrawnScreens {
    /** The semantics nodes of the activity's window and of the dialogs shown over it. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<SemanticsNode> {
        // This searches the view tree depth first for Compose roots; a view that is itself a root
        // is not searched further.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The walk is pre-order, a parent before its children, so the first and last matches
        // follow the drawn tree's order.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // Only dialogs that are still showing count, and each one is expected to have a window.
        val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
        // Compose measures in its draw pass, which nothing runs here: the roots are measured first.
        return windows.flatMap { roots(it.decorView) }.onEach { it.measureAndLayoutForTest() }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Destroys the drawn activity and runs its last frame: a frame left waiting at a test's end kept
     * a later test's screens in the same JVM from any frame.
     */
    fun close(controller: ActivityController<*>) {
        // The lifecycle must go pause, stop, destroy in that order; the controller methods chain.
        controller.pause().stop().destroy()
        // Giving the looper 50 ms runs the frame and the cleanup posted by destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * A node can carry several texts, and each one is listed.
     */
    fun texts(activity: Activity) = nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node around the drawn [text] (the [last] one of several), once it is drawn. */
    fun clickable(activity: Activity, text: String, last: Boolean = false): SemanticsNode {
        // Kotlin evaluates the message before awaitUntil runs, so its list shows the texts drawn
        // before the wait began.
        assertTrue("\"$text\" not drawn: ${texts(activity)}", awaitUntil { text in texts(activity) })
        // This matches texts exactly, not by substring.
        val shown = nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = if (last) shown.last() else shown.first()
        // The search climbs from the text node up to the nearest ancestor that has an OnClick
        // action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // This throws if neither the node nor any ancestor is clickable.
        return node!!
    }

    /** Clicks the drawn control that shows [text] (the [last] one of several), once it is drawn. */
    fun click(activity: Activity, text: String, last: Boolean = false) {
        // This throws if the OnClick action carries no lambda.
        clickable(activity, text, last).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the [index]th text field drawn. */
    fun type(activity: Activity, text: String, index: Int = 0) {
        // The wait ends once there are more than index fields, so index 1 waits for at least two.
        assertTrue(awaitUntil { nodes(activity).count { it.config.getOrNull(SemanticsActions.SetText) != null } > index })
        // The list is filtered again after the wait, so it reflects the screen as it is now drawn.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
