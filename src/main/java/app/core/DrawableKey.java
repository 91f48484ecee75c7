/*
 * Value key over a drawable, a flag and a mode. equals compares all three fields and hashCode
 * mixes the same three, so two equal keys also hash alike.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableKey extends BaseNode {
    public final Drawable drawable;
    public final boolean flag;
    public final int mode;

    public DrawableKey(Drawable drawable, boolean z, int n) {
        this.drawable = drawable;
        this.flag = z;
        this.mode = n;
    }

    public int hashCode() {
        // 1231 and 1237 are the hash codes Boolean uses for true and false, and each field is
        // folded in with the usual factor 31.
        return (this.drawable.hashCode() * 31 + (this.flag ? 1231 : 1237)) * 31 + ComposeHelpers2.hashOf(this.mode);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DrawableKey)) {
            return false;
        }
        return ObjectsUtil.equal(this.drawable, ((DrawableKey)object).drawable) && this.flag == ((DrawableKey)object).flag && this.mode == ((DrawableKey)object).mode;
    }
}
