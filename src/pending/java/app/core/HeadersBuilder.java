/*
 * Collects header pairs in one flat list, with each name followed by its trimmed value, then
 * builds OkHttp Headers from it. add and set validate through AppConfig, and set first removes
 * every pair with the same name.
 */
package app.core;

import java.util.ArrayList;
import okhttp3.Headers;

public final class HeadersBuilder {
    public final ArrayList namesAndValues = new ArrayList(20);

    public final Headers build() {
        return Headers.of((String[]) this.namesAndValues.toArray(new String[0]));
    }

    public final void add(String name, String value) {
        AppConfig.checkName(name);
        AppConfig.checkValue(value, name);
        addUnchecked(name, value);
    }

    public final void addChecked(String name, String value) {
        // Only the name is checked here. It must be non-empty and every char must lie between '!'
        // and '~', so spaces, control chars and non-ASCII chars throw; the value is not checked.
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if ('!' > charAt || charAt >= 127) {
                throw new IllegalArgumentException(SourceUtil.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name).toString());
            }
        }
        addUnchecked(name, value);
    }

    public final void addUnchecked(String name, String value) {
        ArrayList arrayList = this.namesAndValues;
        arrayList.add(name);
        arrayList.add(StringUtils.trim(value).toString());
    }

    public final void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.namesAndValues;
            if (i < arrayList.size()) {
                if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                    arrayList.remove(i);
                    arrayList.remove(i);
                    // Stepping back two cancels the coming +2, so the pair that slid into index i
                    // is checked as well. Names match without regard to case.
                    i -= 2;
                }
                i += 2;
            } else {
                return;
            }
        }
    }

    public final void set(String name, String value) {
        AppConfig.checkName(name);
        AppConfig.checkValue(value, name);
        removeAll(name);
        addUnchecked(name, value);
    }
}
