#!/usr/bin/env bash
# Build step (generate-sources): jetifies the AARs, unzips their classes into target/classes, runs Debian's aapt
# for R (com.xyzx.zxsq, cn.melsavio.libraries and each AAR's package) and the resource apk, compiles R once, and
# writes Robolectric's test_config.properties.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/gen" "$T/aar-x"

# 1. AARs: jetify (once), unzip classes.jar and libs/*.jar, keep res and the package name
aars=$(cd "$T/aars" && ls *.aar)
if [ "$(cat "$T/classes/.aars" 2>/dev/null)" != "$aars" ]; then
  JCP=$(ls "$T"/jetifier/*.jar | tr '\n' ':')
  args=()
  for aar in "$T"/aars/*.aar; do args+=("$aar" "$T/aar-x/$(basename "$aar")"); done
  java -cp "$JCP" "$ROOT/build/Jetify.java" "${args[@]}"
  for aar in "$T"/aar-x/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$T/classes"; done
  done
  echo "$aars" > "$T/classes/.aars"
fi

# 1b. umeng common: its Java 7 classes lack stack map frames; copy them as version 50 (see OldVerifier.java)
umeng=$(tr ':' '\n' < "$T/classpath.txt" | grep '/umsdk/common/' | head -1)
if [ -n "$umeng" ] && [ ! -f "$T/classes/.umeng" ]; then
  java "$ROOT/build/OldVerifier.java" "$umeng" "$T/classes" && touch "$T/classes/.umeng"
fi

# 2. aapt: R for the app, its library package and every AAR package
res=(); pkgs=(cn.melsavio.libraries)
for d in "$T"/aar-x/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
appres=(); [ -d "$ROOT/src/main/res" ] && appres=(-S "$ROOT/src/main/res")
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
stamp="$T/gen/.stamp"
if [ ! -f "$stamp" ] || [ "$T/classes/.aars" -nt "$stamp" ] || [ -n "$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$T/gen" && mkdir -p "$T/gen" "$T/r-classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${appres[@]}" "${res[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
  rm -rf "$T/r-classes" && mkdir -p "$T/r-classes"
  javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -d "$T/r-classes" $(find "$T/gen" -name '*.java')
  touch "$stamp"
fi
cp -r "$T/r-classes/." "$T/classes/"

# 3. Robolectric reads this from the test classpath
{
  echo "android_merged_manifest=$ROOT/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  [ -d "$ROOT/src/main/assets" ] && echo "android_merged_assets=$ROOT/src/main/assets"
  echo "android_custom_package=com.xyzx.zxsq"
} > "$T/test-classes/com/android/tools/test_config.properties"
