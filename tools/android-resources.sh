#!/usr/bin/env bash
# Pre-compile step run by Maven (exec-maven-plugin, phase generate-sources) from the project folder.
# Needs Debian's packages aapt, android-framework-res and unzip.
# In:  target/aar/main/*.aar and target/aar/test/*.aar (maven-dependency-plugin copy-dependencies)
# Out: AAR classes in target/classes and target/test-classes,
#      R.java for the app and every library package in target/generated-sources/r,
#      the compiled resources in target/resources.ap_,
#      target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
pkg="$1"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. unpack each AAR to a folder beside it; its classes.jar (and libs/*.jar) onto the matching output folder
mkdir -p $T/classes $T/test-classes
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # aapt (v1) does not know aapt2's short form <id name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    # keep META-INF: kotlinc finds top-level functions (toUri, viewModelScope) through META-INF/*.kotlin_module
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
  done
done

# 2. resources: app res first (wins), then every library's res as overlay;
#    --extra-packages makes an R class for every library package, with the same ids
resargs=(); if [ -d src/main/res ]; then resargs=(-S src/main/res); fi
libpkgs=(com.tordatix.base)  # the framework modules share the app resources
for d in $T/aar/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ]; then resargs+=(-S "$d/res"); fi
  # an R class only for libraries that have resources (non-empty R.txt)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then libpkgs+=("$p"); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$(IFS=:; echo "${libpkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. where Robolectric (binary resources) finds the manifest and the resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$pkg
PROPS
