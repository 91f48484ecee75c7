package com.torbevio.cbplayer.core.cache;

import app.core.AccountBuilder;
import app.core.PlayerSettingsStateOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Account extends GeneratedMessageLite<Account, AccountBuilder> implements PlayerSettingsStateOrBuilder {
    public static final int CREATED_AT_MS_FIELD_NUMBER = 8;
    private static final Account DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LAST_ONLINE_AUTH_AT_MS_FIELD_NUMBER = 10;
    public static final int LAST_USED_MS_FIELD_NUMBER = 7;
    public static final int MAC_ADDRESS_FIELD_NUMBER = 4;
    private static volatile Parser<Account> PARSER = null;
    public static final int PASSWORD_FIELD_NUMBER = 3;
    public static final int SERVER_NAME_FIELD_NUMBER = 6;
    public static final int SERVER_URL_FIELD_NUMBER = 5;
    public static final int SESSION_VALID_UNTIL_MS_FIELD_NUMBER = 9;
    public static final int USERNAME_FIELD_NUMBER = 2;
    private long createdAtMs_;
    private String id_ = "";
    private long lastOnlineAuthAtMs_;
    private long lastUsedMs_;
    private String macAddress_ = "";
    private String password_ = "";
    private String serverName_ = "";
    private String serverUrl_ = "";
    private long sessionValidUntilMs_;
    private String username_ = "";

    private Account() {
    }

    static {
        Account defaultInstance = new Account();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Account.class, defaultInstance);
    }

    // Static accessors used by the builder to reach the private mutators.
    public static void clearMacAddress(Account account) {
        account.clearMacAddress();
    }

    public static void setMacAddressBytes(Account account, ByteString byteString) {
        account.setMacAddressBytes(byteString);
    }

    public static void clearServerUrl(Account account) {
        account.clearServerUrl();
    }

    public static void setServerUrlBytes(Account account, ByteString byteString) {
        account.setServerUrlBytes(byteString);
    }

    public static void clearServerName(Account account) {
        account.clearServerName();
    }

    public static void setServerNameBytes(Account account, ByteString byteString) {
        account.setServerNameBytes(byteString);
    }

    public static void clearId(Account account) {
        account.clearId();
    }

    public static void clearLastUsedMs(Account account) {
        account.clearLastUsedMs();
    }

    public static void clearCreatedAtMs(Account account) {
        account.clearCreatedAtMs();
    }

    public static void clearSessionValidUntilMs(Account account) {
        account.clearSessionValidUntilMs();
    }

    public static void clearLastOnlineAuthAtMs(Account account) {
        account.clearLastOnlineAuthAtMs();
    }

    public static void setIdBytes(Account account, ByteString byteString) {
        account.setIdBytes(byteString);
    }

    public static void clearUsername(Account account) {
        account.clearUsername();
    }

    public static void setUsernameBytes(Account account, ByteString byteString) {
        account.setUsernameBytes(byteString);
    }

    public static void clearPassword(Account account) {
        account.clearPassword();
    }

    public static void setPasswordBytes(Account account, ByteString byteString) {
        account.setPasswordBytes(byteString);
    }

    private void clearCreatedAtMs() {
        this.createdAtMs_ = 0;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearLastOnlineAuthAtMs() {
        this.lastOnlineAuthAtMs_ = 0;
    }

    private void clearLastUsedMs() {
        this.lastUsedMs_ = 0;
    }

    private void clearMacAddress() {
        this.macAddress_ = getDefaultInstance().getMacAddress();
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    private void clearServerName() {
        this.serverName_ = getDefaultInstance().getServerName();
    }

    private void clearServerUrl() {
        this.serverUrl_ = getDefaultInstance().getServerUrl();
    }

    private void clearSessionValidUntilMs() {
        this.sessionValidUntilMs_ = 0;
    }

    private void clearUsername() {
        this.username_ = getDefaultInstance().getUsername();
    }

    public static Account getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AccountBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Account parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Account parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Account> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setCreatedAtMs(long createdAtMs) {
        this.createdAtMs_ = createdAtMs;
    }

    public final void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    public final void setLastOnlineAuthAtMs(long lastOnlineAuthAtMs) {
        this.lastOnlineAuthAtMs_ = lastOnlineAuthAtMs;
    }

    public final void setLastUsedMs(long lastUsedMs) {
        this.lastUsedMs_ = lastUsedMs;
    }

    public final void setMacAddress(String value) {
        value.getClass();
        this.macAddress_ = value;
    }

    private void setMacAddressBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.macAddress_ = byteString.toStringUtf8();
    }

    public final void setPassword(String value) {
        value.getClass();
        this.password_ = value;
    }

    private void setPasswordBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.password_ = byteString.toStringUtf8();
    }

    public final void setServerName(String value) {
        value.getClass();
        this.serverName_ = value;
    }

    private void setServerNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serverName_ = byteString.toStringUtf8();
    }

    public final void setServerUrl(String value) {
        value.getClass();
        this.serverUrl_ = value;
    }

    private void setServerUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serverUrl_ = byteString.toStringUtf8();
    }

    public final void setSessionValidUntilMs(long sessionValidUntilMs) {
        this.sessionValidUntilMs_ = sessionValidUntilMs;
    }

    public final void setUsername(String value) {
        value.getClass();
        this.username_ = value;
    }

    private void setUsernameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.username_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Account();
            case NEW_BUILDER:
                return new AccountBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[10];
                objects[0] = "id_";
                objects[1] = "username_";
                objects[2] = "password_";
                objects[3] = "macAddress_";
                objects[4] = "serverUrl_";
                objects[5] = "serverName_";
                objects[6] = "lastUsedMs_";
                objects[7] = "createdAtMs_";
                objects[8] = "sessionValidUntilMs_";
                objects[9] = "lastOnlineAuthAtMs_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0002\t\u0002\n\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Account> parser = PARSER;
                if (parser == null) {
                    synchronized (Account.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getCreatedAtMs() {
        return this.createdAtMs_;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public long getLastOnlineAuthAtMs() {
        return this.lastOnlineAuthAtMs_;
    }

    public long getLastUsedMs() {
        return this.lastUsedMs_;
    }

    public String getMacAddress() {
        return this.macAddress_;
    }

    public ByteString getMacAddressBytes() {
        return ByteString.copyFromUtf8(this.macAddress_);
    }

    public String getPassword() {
        return this.password_;
    }

    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(this.password_);
    }

    public String getServerName() {
        return this.serverName_;
    }

    public ByteString getServerNameBytes() {
        return ByteString.copyFromUtf8(this.serverName_);
    }

    public String getServerUrl() {
        return this.serverUrl_;
    }

    public ByteString getServerUrlBytes() {
        return ByteString.copyFromUtf8(this.serverUrl_);
    }

    public long getSessionValidUntilMs() {
        return this.sessionValidUntilMs_;
    }

    public String getUsername() {
        return this.username_;
    }

    public ByteString getUsernameBytes() {
        return ByteString.copyFromUtf8(this.username_);
    }

    public static AccountBuilder newBuilder(Account account) {
        return DEFAULT_INSTANCE.createBuilder(account);
    }

    public static Account parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Account parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Account parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Account parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Account parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Account parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Account parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Account parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Account parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Account parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
