#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes
# (Robolectric's into target/test-classes), and aapt makes R for the app, the SDK and each AAR
# from the resources of all of them. It also tells Robolectric where the manifest and the
# resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=()
pkgs=com.ma.paymentsdk
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    # Robolectric's own AARs belong to the tests only.
    case "$aar" in
        */androidx.test.*) classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $classes; fi
    pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # The androidx attributes clash with the support library's.
    case "$aar" in
        */androidx.*) ;;
        *) if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ \
    -J $t/generated-sources/r --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lanlelix.app
CONF
