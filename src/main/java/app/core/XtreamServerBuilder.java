/*
 * Protobuf-lite builder for the server cache message: each setter first calls copyOnWrite, then
 * writes one field on the builder's own instance. Because of that first step, a message already
 * returned by build() is not changed by later setter calls. The setters return void, so calls
 * cannot be chained.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamServer;
import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;

public final class XtreamServerBuilder extends GeneratedMessageLite.Builder<XtreamServer, app.core.XtreamServerBuilder> implements XtreamServerOrBuilder {
    /**
     * Latency and the online flag are wrapper messages (Int32Value, BoolValue), so an unset value
     * can be told apart from zero or false.
     */
    public final void setLatency2(Int32Value value) {
        // Without this call the write could land in a message that build() has already handed out.
        this.copyOnWrite();
        ((XtreamServer)this.instance).setLatency(value);
    }

    public final void setIsOnline2(BoolValue value) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setIsOnline(value);
    }

    public final void setName2(String s) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setName(s);
    }

    public final void setPriority2(int priority) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setPriority(priority);
    }

    public final void setUrl2(String s) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setUrl(s);
    }

    public final void setLastPing2(String s) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setLastPing(s);
    }

    public final void setId2(String s) {
        this.copyOnWrite();
        ((XtreamServer)this.instance).setId(s);
    }

    /**
     * The builder starts from the message's default instance; copyOnWrite replaces it with a
     * mutable copy before the first write.
     */
    public XtreamServerBuilder(GeneratedMessageLite defaultInstance) {
        super((XtreamServer) defaultInstance);
    }
}
