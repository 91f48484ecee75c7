/*
 * Extends Compose's Measurable with lifecycle calls (detach, release, isAttached), a parent host
 * link, an owner, layout state, a layout request and a content setter.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;

public interface ComposeViewHost extends Measurable {
    void detach();

    LayoutState getLayoutState();

    AlignmentLinesHolder getOwner();

    ComposeViewHost getParentHost();

    boolean isAttached();

    void release();

    void requestLayout();

    void setContent(kotlin.jvm.functions.Function1 contentSpec);
}
