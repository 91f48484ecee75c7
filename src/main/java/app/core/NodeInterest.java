/*
 * Contract for asking whether a TrackedNode is of interest and for recording interest in one.
 */
package app.core;

public interface NodeInterest {

    boolean isInterestedNode(TrackedNode node);

    void registerNodeInterest(TrackedNode node);
}
