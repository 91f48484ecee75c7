/*
 * Immutable branding record for the login screen, whose fields Gson reads and writes under the
 * names in the annotations. The constructor takes four strings, leaves the sports background null,
 * sets the layout to "cinematic" and stamps the current time in milliseconds. Because equals and
 * hashCode include that timestamp, two instances built from identical arguments in different
 * milliseconds are not equal.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class LoginBranding {
   @SerializedName("backgroundUrl")
   private final String backgroundUrl;
   @SerializedName("logoUrl")
   private final String logoUrl;
   @SerializedName("sportsBackgroundUrl")
   private final String sportsBackgroundUrl;
   @SerializedName("loginText")
   private final String loginText;
   @SerializedName("footerText")
   private final String footerText;
   @SerializedName("dashboardLayout")
   private final String dashboardLayout;
   /**
    * Epoch milliseconds from System.currentTimeMillis, read once at construction.
    */
   @SerializedName("updatedAt")
   private final long updatedAt;

   public LoginBranding(String backgroundUrl, String logoUrl, String loginText, String footerText) {
      long now = System.currentTimeMillis();
      this.backgroundUrl = backgroundUrl;
      this.logoUrl = logoUrl;
      // The sports background and the layout are not constructor arguments, so every instance
      // built here gets these values.
      this.sportsBackgroundUrl = null;
      this.loginText = loginText;
      this.footerText = footerText;
      this.dashboardLayout = "cinematic";
      this.updatedAt = now;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginBranding)) {
         return false;
      } else {
         LoginBranding that = (LoginBranding)other;
         if (!ObjectsUtil.areEqual(this.backgroundUrl, that.backgroundUrl)) {
            return false;
         } else if (!ObjectsUtil.areEqual(this.logoUrl, that.logoUrl)) {
            return false;
         } else if (!ObjectsUtil.areEqual(this.sportsBackgroundUrl, that.sportsBackgroundUrl)) {
            return false;
         } else if (!ObjectsUtil.areEqual(this.loginText, that.loginText)) {
            return false;
         } else if (!ObjectsUtil.areEqual(this.footerText, that.footerText)) {
            return false;
         } else if (!ObjectsUtil.areEqual(this.dashboardLayout, that.dashboardLayout)) {
            return false;
         } else {
            return this.updatedAt == that.updatedAt;
         }
      }
   }

   public final String getFooterText() {
      return this.footerText;
   }

   public final String getLogoUrl() {
      return this.logoUrl;
   }

   public final String getLoginText() {
      return this.loginText;
   }

   public final String getBackgroundUrl() {
      return this.backgroundUrl;
   }

   @Override
   public final int hashCode() {
      String backgroundUrl = this.backgroundUrl;
      int result = (backgroundUrl == null ? 0 : backgroundUrl.hashCode()) * 31;
      String logoUrl = this.logoUrl;
      result = (result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
      String sportsBackgroundUrl = this.sportsBackgroundUrl;
      result = (result + (sportsBackgroundUrl == null ? 0 : sportsBackgroundUrl.hashCode())) * 31;
      String loginText = this.loginText;
      result = (result + (loginText == null ? 0 : loginText.hashCode())) * 31;
      String footerText = this.footerText;
      result = ErrorMessages.addHash((result + (footerText != null ? footerText.hashCode() : 0)) * 31, 31, this.dashboardLayout);
      long updatedAt = this.updatedAt;
      return result + (int)(updatedAt ^ updatedAt >>> 32);
   }

   @Override
   public final String toString() {
      // The label reads BrandingData, not the class name; ComposeHelpers.appendLongChar receives
      // the timestamp and the closing ')' and returns the finished string.
      StringBuilder builder = new StringBuilder("BrandingData(backgroundUrl=");
      builder.append(this.backgroundUrl);
      builder.append(", logoUrl=");
      builder.append(this.logoUrl);
      builder.append(", sportsBackgroundUrl=");
      builder.append(this.sportsBackgroundUrl);
      builder.append(", loginText=");
      builder.append(this.loginText);
      builder.append(", footerText=");
      builder.append(this.footerText);
      builder.append(", dashboardLayout=");
      builder.append(this.dashboardLayout);
      builder.append(", updatedAt=");
      return ComposeHelpers.appendLongChar(builder, this.updatedAt, ')');
   }
}
