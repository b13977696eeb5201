#!/usr/bin/env bash
# Android build prep for the plain Maven build (no Gradle, no Android SDK). Run before mvn, and again
# after changing res/, the manifest or android-deps.txt.
#  1. tools/AndroidDeps.java: resolves android-deps.txt Gradle-style, puts every AAR's classes into the
#     local Maven repo as <g>:<a>:<v>:classes and writes local.android:android-libs / android-test-libs POMs,
#  2. aapt (v1): src/main/res + every AAR's res/ -> R.java for the app package, its module packages and
#     each AAR package (build/android/gen) and a resource apk (build/android/resources.ap_),
#  3. com/android/tools/test_config.properties for Robolectric (build/android/test-config).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
B=$ROOT/build/android
APP_PACKAGE=com.mivenia.android
# the app's modules import their own R; aapt writes the same ids into each
MODULE_PACKAGES=(com.mivenia.android.lib_base_data com.mivenia.android.lib_base_ui
  com.mivenia.android.lib_forms_ui com.mivenia.android.lib_design_tokens)
MANIFEST=${MANIFEST:-$ROOT/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$ROOT/src/main/res}
MVN=${MVN:-mvn}
export MVN
M2_REPO=${M2_REPO:-$($MVN -B -q -Dstyle.color=never help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g" || true)}
M2_REPO=${M2_REPO:-$HOME/.m2/repository}
export M2_REPO
ANDROID_RES=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_RES" ] || { echo "missing $ANDROID_RES" >&2; exit 1; }

rm -rf "$B/gen" "$B/res" "$B/test-config"; mkdir -p "$B/gen" "$B/test-config/com/android/tools"
java "$ROOT/tools/AndroidDeps.java" "$ROOT"

LIB_RES=()
PKGS=("${MODULE_PACKAGES[@]}")
while IFS=$'\t' read -r dir pkg hasr; do
  [ -d "$dir/res" ] && LIB_RES+=("$dir/res")
  if [ "$hasr" = true ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
done < "$B/aars.txt"
# rewrite aapt2-only syntax so aapt v1 takes it; one dir a line, in priority order
java "$ROOT/tools/AaptCompat.java" "$B/res" "${LIB_RES[@]}" > "$B/res-dirs.txt"
S_ARGS=()
[ -d "$APP_RES" ] && S_ARGS+=(-S "$APP_RES")     # first -S wins: app overrides libraries
while IFS= read -r d; do S_ARGS+=(-S "$d"); done < "$B/res-dirs.txt"
A_ARGS=()
[ -d "$ROOT/src/main/assets" ] && A_ARGS+=(-A "$ROOT/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$ANDROID_RES" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$B/gen" --extra-packages "$EXTRA" \
  -F "$B/resources.ap_"
# core's ColorStateListItem reads android:lStar (API 31), which the API 29 framework lacks: the compat
# step declared it as a local attr; give the styleable index the name the library's code reads
grep -rl 'ColorStateListItem_lStar' "$B/gen" | xargs -r sed -i 's/ColorStateListItem_lStar\b/ColorStateListItem_android_lStar/'

# the compile class path, for checking single files by hand with javac
$MVN -B -q dependency:build-classpath -Dmdep.outputFile="$B/classpath.txt" -Dmdep.includeScope=compile >/dev/null 2>&1 \
  || echo "android-prep: class path not written (run mvn once)" >&2

cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$B/resources.ap_
android_custom_package=$APP_PACKAGE
android_merged_assets=$ROOT/src/main/assets
PROPS
echo "android-prep: $(wc -l < "$B/aars.txt") AARs, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) R packages, resources.ap_ $(stat -c %s "$B/resources.ap_") bytes"
