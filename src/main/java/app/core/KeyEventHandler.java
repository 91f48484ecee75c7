/*
 * Input handler contract receiving Android key-down and key-up events, each returning a boolean
 * result.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventHandler extends InputHandler {
   boolean onKeyDown(KeyEvent event);

   boolean onKeyUp(KeyEvent event);
}
