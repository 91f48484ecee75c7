/*
 * Builds and edits an Account protobuf-lite message. Each setter or clearer first calls
 * copyOnWrite, so a message already returned by build() is copied rather than changed, and then
 * writes the field on the builder's own instance. Two setter families exist side by side: the
 * methods ending in 2 or 3 return nothing, while the others return this so calls can be chained.
 * String fields can also be set from a ByteString. Those setters, like every clear method, go
 * through static Account helpers that receive the target instance explicitly.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.torbevio.cbplayer.core.cache.Account;
import com.google.protobuf.GeneratedMessageLite;

public final class AccountBuilder extends GeneratedMessageLite.Builder<Account, AccountBuilder> implements PlayerSettingsStateOrBuilder {
  /**
   * Same effect as the chaining setLastUsedMs(long) below, but it returns nothing, so it cannot
   * start or continue a chain.
   */
  public final void setLastUsedMs2(long value) {
    // This call must come before the write below. Without it, the write could reach an Account
    // already handed out by build().
    copyOnWrite();
    ((Account) instance).setLastUsedMs(value);
  }

  /**
   * Despite the suffix 3, this behaves like the other void setters: it copies the instance if it
   * is shared, then calls Account.setId.
   */
  public final void setId3(String value) {
    copyOnWrite();
    ((Account) instance).setId(value);
  }

  public final void setMacAddress2(String value) {
    copyOnWrite();
    ((Account) instance).setMacAddress(value);
  }

  public final void setPassword2(String value) {
    copyOnWrite();
    ((Account) instance).setPassword(value);
  }

  public final void setServerName2(String value) {
    copyOnWrite();
    ((Account) instance).setServerName(value);
  }

  public final void setServerUrl2(String value) {
    copyOnWrite();
    ((Account) instance).setServerUrl(value);
  }

  public final void setSessionValidUntilMs2(long value) {
    copyOnWrite();
    ((Account) instance).setSessionValidUntilMs(value);
  }

  public final void setUsername2(String value) {
    copyOnWrite();
    ((Account) instance).setUsername(value);
  }

  public final void setLastOnlineAuthAtMs2(long value) {
    copyOnWrite();
    ((Account) instance).setLastOnlineAuthAtMs(value);
  }

  public final void setCreatedAtMs2(long value) {
    copyOnWrite();
    ((Account) instance).setCreatedAtMs(value);
  }

  /**
   * The Builder base keeps defaultInstance as a template and works on a separate instance derived
   * from it, so edits do not reach the shared default.
   */
  public AccountBuilder(Account defaultInstance) {
    super(defaultInstance);
  }

    /**
     * Each clear method returns this, so a reset can be chained with further setters, as in
     * clearId().setId(value).
     */
    public final AccountBuilder clearCreatedAtMs() {
        copyOnWrite();
        Account.clearCreatedAtMs((Account) instance);
        return this;
    }

    public final AccountBuilder clearId() {
        copyOnWrite();
        Account.clearId((Account) instance);
        return this;
    }

    public final AccountBuilder clearLastOnlineAuthAtMs() {
        copyOnWrite();
        Account.clearLastOnlineAuthAtMs((Account) instance);
        return this;
    }

    public final AccountBuilder clearLastUsedMs() {
        copyOnWrite();
        Account.clearLastUsedMs((Account) instance);
        return this;
    }

    public final AccountBuilder clearMacAddress() {
        copyOnWrite();
        Account.clearMacAddress((Account) instance);
        return this;
    }

    public final AccountBuilder clearPassword() {
        copyOnWrite();
        Account.clearPassword((Account) instance);
        return this;
    }

    public final AccountBuilder clearServerName() {
        copyOnWrite();
        Account.clearServerName((Account) instance);
        return this;
    }

    public final AccountBuilder clearServerUrl() {
        copyOnWrite();
        Account.clearServerUrl((Account) instance);
        return this;
    }

    public final AccountBuilder clearSessionValidUntilMs() {
        copyOnWrite();
        Account.clearSessionValidUntilMs((Account) instance);
        return this;
    }

    public final AccountBuilder clearUsername() {
        copyOnWrite();
        Account.clearUsername((Account) instance);
        return this;
    }

    /**
     * Long fields such as this timestamp are passed straight to Account with no range check in the
     * builder.
     */
    public final AccountBuilder setCreatedAtMs(long createdAtMs) {
        copyOnWrite();
        ((Account) instance).setCreatedAtMs(createdAtMs);
        return this;
    }

    public final AccountBuilder setId(String value) {
        copyOnWrite();
        ((Account) instance).setId(value);
        return this;
    }

    /**
     * The ByteString variants pass the bytes and the instance to a static Account helper, instead
     * of calling an instance setter as setId(String) does.
     */
    public final AccountBuilder setIdBytes(ByteString byteString) {
        copyOnWrite();
        Account.setIdBytes((Account) instance, byteString);
        return this;
    }

    public final AccountBuilder setLastOnlineAuthAtMs(long lastOnlineAuthAtMs) {
        copyOnWrite();
        ((Account) instance).setLastOnlineAuthAtMs(lastOnlineAuthAtMs);
        return this;
    }

    public final AccountBuilder setLastUsedMs(long lastUsedMs) {
        copyOnWrite();
        ((Account) instance).setLastUsedMs(lastUsedMs);
        return this;
    }

    public final AccountBuilder setMacAddress(String value) {
        copyOnWrite();
        ((Account) instance).setMacAddress(value);
        return this;
    }

    public final AccountBuilder setMacAddressBytes(ByteString byteString) {
        copyOnWrite();
        Account.setMacAddressBytes((Account) instance, byteString);
        return this;
    }

    public final AccountBuilder setPassword(String value) {
        copyOnWrite();
        ((Account) instance).setPassword(value);
        return this;
    }

    public final AccountBuilder setPasswordBytes(ByteString byteString) {
        copyOnWrite();
        Account.setPasswordBytes((Account) instance, byteString);
        return this;
    }

    public final AccountBuilder setServerName(String value) {
        copyOnWrite();
        ((Account) instance).setServerName(value);
        return this;
    }

    public final AccountBuilder setServerNameBytes(ByteString byteString) {
        copyOnWrite();
        Account.setServerNameBytes((Account) instance, byteString);
        return this;
    }

    public final AccountBuilder setServerUrl(String value) {
        copyOnWrite();
        ((Account) instance).setServerUrl(value);
        return this;
    }

    public final AccountBuilder setServerUrlBytes(ByteString byteString) {
        copyOnWrite();
        Account.setServerUrlBytes((Account) instance, byteString);
        return this;
    }

    public final AccountBuilder setSessionValidUntilMs(long sessionValidUntilMs) {
        copyOnWrite();
        ((Account) instance).setSessionValidUntilMs(sessionValidUntilMs);
        return this;
    }

    public final AccountBuilder setUsername(String value) {
        copyOnWrite();
        ((Account) instance).setUsername(value);
        return this;
    }

    public final AccountBuilder setUsernameBytes(ByteString byteString) {
        copyOnWrite();
        Account.setUsernameBytes((Account) instance, byteString);
        return this;
    }
}
