#!/bin/bash
# Build step run by the pom (generate-sources), in target/: unpacks each AAR that
# copy-dependencies put in aars/ (classes into classes/), then has Debian's aapt make R for the
# app and for every library with resources, and the resources package that Robolectric reads.
# Robolectric's own AARs (test-aars/) go into test-classes/.
set -e
base=$1
mkdir -p classes test-classes/com/android/tools generated-sources/r aar
res=''; pkgs=''
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi; done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
for f in test-aars/*.aar; do unzip -qo -d test-classes "$f" classes.jar; unzip -qo -d test-classes test-classes/classes.jar; done
rm -f test-classes/classes.jar
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.garvarex.cktv\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
