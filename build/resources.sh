#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path (target/classes), and links the app's resources with theirs through
# aapt2 into R.java (for the app's packages and each AAR's) and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
gen=$t/generated-sources/r
flat=$t/res-flat
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$flat"
mkdir -p "$gen" "$flat" "$t/classes" "$t/test-classes/com/android/tools"
pkgs=(com.alliptvplayernew.alliptvplayeriptvbox androidx.preference.ktx androidx.mediarouter)
links=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    links+=(-R "$flat/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.briletra.player' | sort -u | paste -sd: -)
aapt2 link -I "$fw" --auto-add-overlay --manifest src/main/AndroidManifest.xml --java "$gen" \
  --extra-packages "$extra" "${links[@]}" -R "$flat/app.zip" -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.briletra.player
PROPS
