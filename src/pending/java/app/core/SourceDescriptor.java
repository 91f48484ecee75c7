/*
 * Holds a buffer, a numeric source code and a style, and renders the buffer with its source as
 * text. Source 1 prints Document, 2 prints RenderOptions and any other value prints null; the
 * style is not printed.
 */
package app.core;

public final class SourceDescriptor {
    public EntryBuffer buffer;
    public int source;
    public ShapeStyle style;

    public SourceDescriptor() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(this.buffer)).append(" {...} (src=");
        String src_name = "null";
        int i = this.source;
        if (i == 1) {
            src_name = "Document";
        } else if (i == 2) {
            src_name = "RenderOptions";
        }
        sb.append(src_name).append(")");
        return sb.toString();
    }
}
