#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by the pom in generate-sources):
# unpack the AARs, put their classes on the class path, rewrite ARouter's support-library names
# to androidx, and make R and the resource APK with Debian's aapt.
# Arguments: <target dir> <framework-res.apk> <min sdk> <target sdk> <jarjar class path>
set -euo pipefail
target=$1; framework=$2; min_sdk=$3; target_sdk=$4; jarjar_cp=$5
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar

jarjar() { # <in.jar> <out.jar>: android.support.v4.app names -> androidx
  local rules=$target/jarjar.rules
  printf '%s\n' \
    'rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat' \
    'rule android.support.v4.app.ActivityOptionsCompat androidx.core.app.ActivityOptionsCompat' \
    'rule android.support.v4.app.Fragment androidx.fragment.app.Fragment' >"$rules"
  java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$rules" "$1" "$2"
}

unpack() { # <folder of .aar files> <classes dir>: each AAR not unpacked yet
  for f in "$1"/*.aar; do
    local d=$aar/$(basename "$f" .aar)
    if [ -f "$d/.unpacked" ]; then continue; fi
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    case "$d" in */arouter-api-*) jarjar "$d/classes.jar" "$d/classes-androidx.jar" && mv "$d/classes-androidx.jar" "$d/classes.jar";; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    # aapt v1 rejects the short <id name="x"/> form
    if [ -d "$d/res/values" ]; then
      sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
    fi
    touch "$d/.unpacked"
  done
}

mkdir -p "$target/classes" "$target/test-classes" "$target/processor/out"
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
if [ ! -f "$target/processor/out/arouter-compiler.jar" ]; then
  jarjar "$target/processor/arouter-compiler-1.5.2.jar" "$target/processor/out/arouter-compiler.jar"
fi

# R for the app and for every library that reads its own R, and the resources for Robolectric.
res=(-S "$base/src/main/res"); pkgs=()
for d in "$aar"/*/; do
  case "$d" in */monitor-*|*/espresso-idling-resource-*) continue;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --min-sdk-version "$min_sdk" --target-sdk-version "$target_sdk" \
  --version-code 1 --version-name 1.0 -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
  "android_resource_apk=$target/resources.ap_" "android_custom_package=com.sytero.user" \
  >"$target/test-classes/com/android/tools/test_config.properties"
