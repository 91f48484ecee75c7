package com.torbevio.cbplayer.core.cache;

import app.core.AccountsStateBuilder;
import app.core.PlayerSettingsStateOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AccountsState extends GeneratedMessageLite<AccountsState, AccountsStateBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNTS_FIELD_NUMBER = 1;
    public static final int ACTIVE_ACCOUNT_ID_FIELD_NUMBER = 2;
    private static final AccountsState DEFAULT_INSTANCE;
    private static volatile Parser<AccountsState> PARSER;
    private Internal.ProtobufList<Account> accounts_ = emptyProtobufList();
    private String activeAccountId_ = "";
    public static final int UPDATED_AT_FIELD_NUMBER = 3;
    private long updatedAt_;

    public long getUpdatedAt() {
        return this.updatedAt_;
    }

    public final void setUpdatedAt(long value) {
        this.updatedAt_ = value;
    }

    private AccountsState() {
    }

    static {
        AccountsState defaultInstance = new AccountsState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AccountsState.class, defaultInstance);
    }

    // Static accessors used by the builder to reach the private mutators.
    public static void setAccounts(AccountsState accountsState, int i, Account account) {
        accountsState.setAccounts(i, account);
    }

    public static void addAccounts(AccountsState accountsState, int i, Account account) {
        accountsState.addAccounts(i, account);
    }

    public static void removeAccounts(AccountsState accountsState, int i) {
        accountsState.removeAccounts(i);
    }

    public static void clearActiveAccountId(AccountsState accountsState) {
        accountsState.clearActiveAccountId();
    }

    public static void setActiveAccountIdBytes(AccountsState accountsState, ByteString byteString) {
        accountsState.setActiveAccountIdBytes(byteString);
    }

    public final void addAccounts(Account account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.add(account);
    }

    private void addAccounts(int i, Account account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.add(i, account);
    }

    public final void addAllAccounts(Iterable<? extends Account> iterable) {
        ensureAccountsIsMutable();
        AbstractMessageLite.addAll(iterable, this.accounts_);
    }

    public final void clearAccounts() {
        this.accounts_ = emptyProtobufList();
    }

    private void clearActiveAccountId() {
        this.activeAccountId_ = getDefaultInstance().getActiveAccountId();
    }

    private void ensureAccountsIsMutable() {
        Internal.ProtobufList<Account> protobufList = this.accounts_;
        if (!protobufList.isModifiable()) {
            this.accounts_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static AccountsState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AccountsStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AccountsState parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AccountsState parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AccountsState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAccounts(int i) {
        ensureAccountsIsMutable();
        this.accounts_.remove(i);
    }

    private void setAccounts(int i, Account account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.set(i, account);
    }

    public final void setActiveAccountId(String value) {
        value.getClass();
        this.activeAccountId_ = value;
    }

    private void setActiveAccountIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.activeAccountId_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new AccountsState();
            case NEW_BUILDER:
                return new AccountsStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u0002", new Object[]{"accounts_", Account.class, "activeAccountId_", "updatedAt_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccountsState> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountsState.class) {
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

    public Account getAccounts(int i) {
        return this.accounts_.get(i);
    }

    public int getAccountsCount() {
        return this.accounts_.size();
    }

    public List<Account> getAccountsList() {
        return this.accounts_;
    }

    public PlayerSettingsStateOrBuilder getAccountsOrBuilder(int i) {
        return this.accounts_.get(i);
    }

    public List<? extends PlayerSettingsStateOrBuilder> getAccountsOrBuilderList() {
        return this.accounts_;
    }

    public String getActiveAccountId() {
        return this.activeAccountId_;
    }

    public ByteString getActiveAccountIdBytes() {
        return ByteString.copyFromUtf8(this.activeAccountId_);
    }

    public static AccountsStateBuilder newBuilder(AccountsState accountsState) {
        return DEFAULT_INSTANCE.createBuilder(accountsState);
    }

    public static AccountsState parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AccountsState parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AccountsState parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AccountsState parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AccountsState parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AccountsState parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static AccountsState parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AccountsState parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AccountsState parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AccountsState parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
