#!/bin/sh
# Run by Maven at generate-sources: unpacks each AAR of target/deps (its classes into
# target/classes), then aapt makes R.java for the app and every library with resources,
# and target/resources.ap_ that Robolectric loads.
set -e
cd "$(dirname "$0")"
res="" packages=""
for aar in target/deps/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    rm -rf "$dir" && mkdir -p "$dir" target/classes
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="${packages:+$packages:}$package"
    fi
done
mkdir -p target/generated-sources/r
aapt package -f --auto-add-overlay -m -J target/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
