#!/usr/bin/env bash
# Unpacks the AAR dependencies and runs Debian's aapt to make R and the resource apk that Robolectric reads.
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}; FW=/usr/share/android-framework-res/framework-res.apk
EX=$OUT/aar/exploded; GEN=$OUT/generated-sources/r; APK=$OUT/resources.ap_
rm -rf "$EX" "$GEN"; mkdir -p "$EX" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"
unjar() { local rc=0; unzip -qq -o "$1" -d "$2" -x 'META-INF/*' 2>"$OUT/unzip.err" || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { cat "$OUT/unzip.err" >&2; return $rc; }; }  # 11: support-v4's jar is empty
res_args=(-S "$BASE/src/main/res"); pkgs=(); lib_pkgs=()
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$EX/$scope/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$dest"; done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
      lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done
for p in "${lib_pkgs[@]}"; do grep -rqaF "${p//.//}/R\$" "$OUT/classes" && pkgs+=("$p"); done  # R only where bytecode uses it
[ -n "$EXTRA" ] && IFS=: read -r -a more <<<"$EXTRA" && pkgs+=("${more[@]}")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" -J "$GEN" --extra-packages "$extra" -F "$APK"   # one run: R ids == apk ids
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$APK" "$app_pkg" > "$OUT/test-classes/com/android/tools/test_config.properties"
