/*
 * Runs one of two static DashMediaSource calls on the held source, chosen by taskId: 0 runs
 * DashMediaSource.O, and every other id runs DashMediaSource.o.
 */
package app.core;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
  public final int taskId;
  public final DashMediaSource mediaSource ;

  public DashSourceTask(DashMediaSource dashMediaSource, int taskId) {
    this.taskId = taskId;
    this.mediaSource = dashMediaSource;
  }

  @Override
  public final void run() {
    DashMediaSource dashMediaSource = this.mediaSource ;
    switch (taskId) {
      case 0:
        DashMediaSource.O(dashMediaSource);
        break;
      default:
        DashMediaSource.o(dashMediaSource);
        break;
    }
  }
}
