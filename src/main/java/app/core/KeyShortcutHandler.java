/*
 * Maps a key press to player callbacks and reports whether the key was consumed, acting as a
 * Function1 from a KeyEventWrapper to a Boolean. Only events whose Sentinels.keyEventType is 2 are
 * considered. Enter and DpadCenter both fire onSpacePressed, then onKeyDown with the current
 * quality. The four D-pad directions fire navigation or quality callbacks chosen by
 * currentQuality. Any other key, or any other event type, yields FALSE.
 */
package app.core;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;

public final class KeyShortcutHandler extends FunctionLambda implements Function1 {
  public final Function0 onSpacePressed;
    public final Function1 onKeyDown;
  public final String currentQuality;
    public final Function0 onBack;
  public final Function0 onLeftArrow;
  public final Function0 onHdQuality;
  public final Function0 onFhdQuality;

  public final Function0 onSdQuality;
  public final Function0 onMenu;
  public KeyShortcutHandler(Function0 onSpacePressed, Function1 onKeyDown, String currentQuality,
      Function0 onBack, Function0 onLeftArrow, Function0 onHdQuality,
      Function0 onFhdQuality, Function0 onSdQuality, Function0 onMenu ) {
    super(1);
    this.onSpacePressed = onSpacePressed;
        this.onKeyDown = onKeyDown;
    this.currentQuality = currentQuality;
    this.onBack = onBack;
    this.onLeftArrow = onLeftArrow;
    this.onHdQuality = onHdQuality;
    this.onFhdQuality = onFhdQuality;

    this.onSdQuality = onSdQuality;
    this.onMenu = onMenu;
  }

  @Override
  public Object invoke(Object obj) {
    KeyEventWrapper wrapper = (KeyEventWrapper)obj;
    KeyEvent event = wrapper.nativeKeyEvent;
boolean handled = false;
    if (Sentinels.keyEventType(event) == 2) {
      long key = Preconditions2.keyFromCode(event.getKeyCode());

      if (!(KeyCode.areEqual(key, KeyCode.Enter))) {
        // DpadCenter only sets handled here, so that the else branch below runs the same actions
        // as Enter for it.
        if (KeyCode.areEqual(key, KeyCode.DpadCenter)) {
          handled = true;
        }

        if (!handled) {
          // Failures from onLeftArrow are swallowed here. onBack on DpadDown has no try block, so
          // its exceptions reach the caller.
          if (KeyCode.areEqual(key, KeyCode.DpadUp)) {
            try {
              onLeftArrow.invoke();
            } catch (Throwable ex) {
              // failures are ignored; the key still counts as handled
            }
            handled = true;
          } else if (KeyCode.areEqual(key, KeyCode.DpadDown)) {
onBack.invoke(); handled = true;
          } else if (KeyCode.areEqual(key, KeyCode.DpadLeft)) {
            String currentQualityTemp = currentQuality;

            // Left steps by quality: HD fires onHdQuality and FHD fires onFhdQuality. For SD or
            // any other value nothing fires and the key is reported unhandled.
            if ((Checks.areEqual(currentQualityTemp,
                "HD"))) {
              try {
                onHdQuality.invoke();
              } catch (Throwable ex) {
                // failures are ignored; the key still counts as handled
              }
              handled = true;
            } else if ((Checks.areEqual(currentQualityTemp, "FHD"))) {
              try {
                onFhdQuality.invoke();
              } catch (Throwable ex) {
                // failures are ignored; the key still counts as handled
              }
              handled = true;
            }
          } else if (KeyCode.areEqual(key, KeyCode.DpadRight)) {
            // A String switch compares hashCode first, then equals: 2300 is the hash of HD
            // (72*31+68), 2641 that of SD, and 69570 that of FHD. A null currentQuality throws
            // NullPointerException here. Right maps HD to onSdQuality, SD to onFhdQuality and FHD
            // to onMenu; other values leave the key unhandled.
            switch (currentQuality.hashCode()) {
              case 2300:
                if (currentQuality.equals("HD")) {
                  try {
                    onSdQuality.invoke();
                  } catch (Throwable ex) {
                    // failures are ignored; the key still counts as handled
                  }
                  handled = true;
                }
              break;
              case 2641:
                if (currentQuality.equals("SD")) {
                  try {
                    onFhdQuality.invoke();
                  } catch (Throwable ex) {
                    // failures are ignored; the key still counts as handled
                  }
                  handled = true;
                }
              break;
              case 69570:
                if (currentQuality.equals("FHD")) {
                  try {
                    onMenu.invoke();
                  } catch (Throwable ex) {
                    // failures are ignored; the key still counts as handled
                  }
                  handled = true;
                }
            }
          }
        } else {
          handled = true; onSpacePressed.invoke(); onKeyDown.invoke(currentQuality);
        }
      } else {
handled = true; onSpacePressed.invoke(); onKeyDown.invoke(currentQuality);
      }
    }

return handled ? Boolean.TRUE : Boolean.FALSE;  }
}
