#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes where javac and surefire see them, makes R with aapt for the app, the
# common module and every AAR package, and tells Robolectric where the resources are.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""
PKGS="com.my.base.commonui"
for a in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then RES="$RES -S $d/res"; fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# AARs that only the tests use (Robolectric's androidx.test): their classes go to the test classpath
for a in $T/test-aar/*.aar; do
    if [ ! -f "$T/aar/$(basename "$a")" ]; then
        rm -rf $T/test-aar-classes && mkdir -p $T/test-aar-classes
        unzip -q -o "$a" classes.jar -d $T/test-aar-classes
        unzip -q -o $T/test-aar-classes/classes.jar -d $T/test-classes -x 'META-INF/*'
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.nortatia.brillianceadshop
PROPS
