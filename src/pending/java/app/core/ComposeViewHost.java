package app.core;

/**
 * A host node for Compose content, with attach state, layout, an owner and a parent host.
 */
public interface ComposeViewHost extends MeasurableNode {
    void detach();

    LayoutState getLayoutState();

    AlignmentLinesHolder getOwner();

    ComposeViewHost getParentHost();

    boolean isAttached();

    void release();

    void requestLayout();

    void setContent(ContentSpec contentSpec);
}
