/*
 * Node that, when built, delegates to a SuspendingInputNode wrapping a SuspendTaskRunner that
 * refers back to this node. It keeps stateHolder in a field, and onAttach does nothing.
 */
package app.core;

public final class AttachableNode extends DelegatingNodeBase implements ConfigSource {
   public final StateHolder stateHolder;

   public AttachableNode(StateHolder stateHolder) {
      this.stateHolder = stateHolder;
      SuspendTaskRunner task = new SuspendTaskRunner(this, null, 26);
      NodeSetting setting = NodeDefaults.DEFAULT;
      this.delegateTo(new SuspendingInputNode(task));
   }

   @Override
   public final void onAttach() {
   }
}
