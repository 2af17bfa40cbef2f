#!/usr/bin/env bash
# Run by Maven before compiling: puts the classes of the AARs that pom.xml copied on the class path
# (the support library's for the app, Robolectric's for the tests), merges appcompat's resources
# with the app's own into R and a resource apk with Debian's aapt, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
for scope in main:classes test:test-classes; do
  for aar in "$t/aar/${scope%%:*}"/*.aar; do
    rm -rf "$t/aar/unpacked" && unzip -qo "$aar" classes.jar -d "$t/aar/unpacked"
    unzip -qo "$t/aar/unpacked/classes.jar" -d "$t/${scope#*:}"
  done
done
rm -rf "$t/aar/appcompat" && unzip -qo "$t"/aar/main/appcompat-v7-*.aar 'res/*' -d "$t/aar/appcompat"
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$t/aar/appcompat/res" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat >"$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.torvelia.ndr
EOF
