package app.core;

public interface PlayerControl extends ContextElement {
  /**
   * The type of the listener parameter is Geometry.
   */
  void setListener(Geometry listener);

  void seekTo(long positionMs);
}
