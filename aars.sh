#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that the dependency plugin
# copied, puts each one's classes.jar on the class path (target/classes, or target/test-classes for
# the test AARs) and links the app's resources with every AAR's in one aapt call, which writes the
# R classes of the app and of each library and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=""
for aar in target/aar/*.aar target/test-aar/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    classes=target/classes
    case "$aar" in target/test-aar/*) classes=target/test-classes ;; esac
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    [ "$classes" = target/classes ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$package"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
