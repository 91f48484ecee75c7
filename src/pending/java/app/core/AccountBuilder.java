package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Every setter calls copyOnWrite first, so the builder mutates its own copy rather than a message
 * that may be shared. New setters must keep that order.
 */
public final class AccountBuilder extends GeneratedMessageLite.Builder implements PlayerSettingsStateOrBuilder {
  public final void setLastUsedMs2(long value) {
    copyOnWrite();
    ((Account) instance).setLastUsedMs(value);
  }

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
   * The builder starts from the given default instance.
   */
  public AccountBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
