/*
 * A CancellationException that carries an int code and an AnimationState, both fixed at
 * construction.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

  public final int code;

  public final AnimationState job;

  public JobCancellationException(int i, AnimationState job) {
    this.code = i;
    this.job = job;
  }

}
