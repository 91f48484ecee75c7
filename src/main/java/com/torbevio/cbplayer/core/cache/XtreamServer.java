package com.torbevio.cbplayer.core.cache;

import app.core.XtreamServerBuilder;
import app.core.XtreamServerOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class XtreamServer extends GeneratedMessageLite<XtreamServer, XtreamServerBuilder> implements XtreamServerOrBuilder {
    private static final XtreamServer DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_ONLINE_FIELD_NUMBER = 5;
    public static final int LAST_PING_FIELD_NUMBER = 7;
    public static final int LATENCY_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<XtreamServer> PARSER = null;
    public static final int PRIORITY_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 3;
    private int bitField0_;
    private BoolValue isOnline_;
    private Int32Value latency_;
    private int priority_;
    private String id_ = "";
    private String name_ = "";
    private String url_ = "";
    private String lastPing_ = "";

    private XtreamServer() {
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearIsOnline() {
        this.isOnline_ = null;
        this.bitField0_ &= -2;
    }

    private void clearLastPing() {
        this.lastPing_ = getDefaultInstance().getLastPing();
    }

    private void clearLatency() {
        this.latency_ = null;
        this.bitField0_ &= -3;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearPriority() {
        this.priority_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static XtreamServer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIsOnline(BoolValue boolValue) {
        boolValue.getClass();
        BoolValue boolValue2 = this.isOnline_;
        if (boolValue2 != null && boolValue2 != BoolValue.getDefaultInstance()) {
            this.isOnline_ = BoolValue.newBuilder(this.isOnline_).mergeFrom(boolValue).buildPartial();
        } else {
            this.isOnline_ = boolValue;
        }
        this.bitField0_ |= 1;
    }

    private void mergeLatency(Int32Value int32Value) {
        int32Value.getClass();
        Int32Value int32Value2 = this.latency_;
        if (int32Value2 != null && int32Value2 != Int32Value.getDefaultInstance()) {
            this.latency_ = Int32Value.newBuilder(this.latency_).mergeFrom(int32Value).buildPartial();
        } else {
            this.latency_ = int32Value;
        }
        this.bitField0_ |= 2;
    }

    public static XtreamServerBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static XtreamServer parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static XtreamServer parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<XtreamServer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    public final void setIsOnline(BoolValue boolValue) {
        boolValue.getClass();
        this.isOnline_ = boolValue;
        this.bitField0_ |= 1;
    }

    public final void setLastPing(String value) {
        value.getClass();
        this.lastPing_ = value;
    }

    private void setLastPingBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.lastPing_ = byteString.toStringUtf8();
    }

    public final void setLatency(Int32Value int32Value) {
        int32Value.getClass();
        this.latency_ = int32Value;
        this.bitField0_ |= 2;
    }

    public final void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    public final void setPriority(int value) {
        this.priority_ = value;
    }

    public final void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamServer();
            case NEW_BUILDER:
                return new XtreamServerBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"bitField0_", "id_", "name_", "url_", "priority_", "isOnline_", "latency_", "lastPing_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u1009\0\u0006\u1009\u0001\u0007\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<XtreamServer> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamServer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public BoolValue getIsOnline() {
        BoolValue boolValue = this.isOnline_;
        return boolValue == null ? BoolValue.getDefaultInstance() : boolValue;
    }

    public String getLastPing() {
        return this.lastPing_;
    }

    public ByteString getLastPingBytes() {
        return ByteString.copyFromUtf8(this.lastPing_);
    }

    public Int32Value getLatency() {
        Int32Value int32Value = this.latency_;
        return int32Value == null ? Int32Value.getDefaultInstance() : int32Value;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public int getPriority() {
        return this.priority_;
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public boolean hasIsOnline() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasLatency() {
        return (this.bitField0_ & 2) != 0;
    }

    public static XtreamServerBuilder newBuilder(XtreamServer xtreamServer) {
        return DEFAULT_INSTANCE.createBuilder(xtreamServer);
    }

    public static XtreamServer parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static XtreamServer parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static XtreamServer parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static XtreamServer parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static XtreamServer parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static XtreamServer parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static XtreamServer parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static XtreamServer parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static XtreamServer parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static XtreamServer parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        XtreamServer xtreamServer = new XtreamServer();
        DEFAULT_INSTANCE = xtreamServer;
        GeneratedMessageLite.registerDefaultInstance(XtreamServer.class, xtreamServer);
    }
}
