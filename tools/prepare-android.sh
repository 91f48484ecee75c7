#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.
#  1. puts the classes of every AAR fetched into target/aar on the class path: Maven cannot, so they
#     are unpacked into target/classes (and kept as jars in target/aar-classes);
#  2. makes com.cbplayer.wrplay.R and the R classes of the libraries with Debian's aapt, from
#     src/main/res and the AARs' resources, and the resource APK that Robolectric loads;
#  3. builds the native stand-in libraries of stubs/native and stubs/wireguard (see their headers) with gcc.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
cd "$target"
mkdir -p aar-classes aar-res generated-sources/r android-test-config/com/android/tools native

# 1 + resources of each AAR
pkgs=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  out=aar-res/$name
  if [ ! -f "aar-classes/$name.jar" ] || [ "$aar" -nt "aar-classes/$name.jar" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$aar" -d "$out" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
    if [ -f "$out/classes.jar" ]; then mv "$out/classes.jar" "aar-classes/$name.jar"
    else (cd "$out" && mkdir -p empty && jar cf "../../aar-classes/$name.jar" -C empty .); fi
    for lib in "$out"/libs/*.jar; do [ -f "$lib" ] && cp "$lib" "aar-classes/$name-$(basename "$lib")"; done
    rm -f classes/.aar-unpacked
    # Debian's aapt and framework-res are Android 10: drop resource folders for newer API levels
    # and the attributes that only those levels know.
    find "$out/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|2[6-9]\)\(-.*\)?$' -exec rm -rf {} + 2>/dev/null || true
    # Its resource compiler also predates <id name="x"/>.
    [ -d "$out/res" ] && find "$out/res" -name '*.xml' -exec sed -i -E \
      -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' -e 's|<id name="([^"]*)"/>|<item name="\1" type="id"/>|g' {} +
  fi
  if [ -s "$out/R.txt" ] && [ -d "$out/res" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done

if [ ! -f classes/.aar-unpacked ]; then
  mkdir -p classes
  for jar in aar-classes/*.jar; do unzip -qo "$jar" -d classes -x 'META-INF/MANIFEST.MF'; done
  touch classes/.aar-unpacked
fi

# 2: R classes and the resource APK
resdirs=(-S "$base/src/main/res")
for d in aar-res/*/res; do resdirs+=(-S "$d"); done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
  -J generated-sources/r --extra-packages "$extra" -F resources.ap_
cat > android-test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.cbplayer.wrplay
PROPS

# 3: the native stand-in library
if [ -d "$base/stubs/native" ]; then
  jhome=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
    -o native/libcbplayer_native.so "$base"/stubs/native/*.c
  # and the stand-in of WireGuard's tunnel library libwg-go.so (see stubs/wireguard)
  gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
    -o native/libwg-go.so "$base"/stubs/wireguard/*.c
fi
