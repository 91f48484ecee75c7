/*
 * Value key for one typeface lookup, made of font family, weight, style, synthesis mode and a
 * resource-loader cache key. equals and hashCode both cover all five fields, so equal requests
 * hash alike, and toString shows style and synthesis as names rather than ints.
 */
package app.core;

public final class TypefaceRequest {
    public final FontFamilySpec fontFamily;
    public final FontWeightSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamilySpec fontFamily, FontWeightSpec fontWeight, int i, int i2, Object obj) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = i;
        this.fontSynthesis = i2;
        this.resourceLoaderCacheKey = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Object fields are compared with ObjectsUtil.areEqual, while fontStyle and fontSynthesis
        // are compared as plain ints.
        if (!ObjectsUtil.areEqual(this.fontFamily, typefaceRequest.fontFamily)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        if (this.fontStyle != typefaceRequest.fontStyle || this.fontSynthesis != typefaceRequest.fontSynthesis) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FontFamilySpec family = this.fontFamily;
        // Folds the fields with multiplier 31 in the order family, weight, style, synthesis, then
        // cache key, and requires a non-null fontWeight. For example, a null family, weight 400,
        // style 0, synthesis 1 and a null key give ((400*31+0)*31+1)*31 = 11916431.
        int hash = (((((this.fontWeight.weight + ((family == null ? 0 : family.hashCode()) * 31)) * 31) + this.fontStyle) * 31) + this.fontSynthesis) * 31;
        Object cacheKey = this.resourceLoaderCacheKey;
        return hash + (cacheKey != null ? cacheKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        FontFamilySpec family = this.fontFamily;
        FontWeightSpec weight = this.fontWeight;
        int i = this.fontStyle;
        String str = "Invalid";
        // A style of 0 prints Normal and 1 prints Italic; any other value prints Invalid.
        String str2 = i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
        int i2 = this.fontSynthesis;
        // A synthesis of 0 prints None, 1 All, 2 Weight and 3 Style; any other value keeps the
        // Invalid default.
        if (i2 == 0) {
            str = "None";
        } else if (i2 == 1) {
            str = "All";
        } else if (i2 == 2) {
            str = "Weight";
        } else if (i2 == 3) {
            str = "Style";
        }
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(family);
        sb.append(", fontWeight=");
        sb.append(weight);
        sb.append(", fontStyle=");
        sb.append((Object) str2);
        sb.append(", fontSynthesis=");
        sb.append((Object) str);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
