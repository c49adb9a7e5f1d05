#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of the AARs that maven-dependency-plugin
# copied to target/aar on the class paths, and compiles the app's and the AARs' resources with
# Debian's aapt into the resource apk that Robolectric loads, with R classes for the libraries.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/aar-res" "$T/generated-sources/aapt" "$T/aapt" "$T/test-classes/com/android/tools"

unpack_classes() { # aar, destination
    local tmp; tmp=$(mktemp -d)
    unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    rm -rf "$tmp" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA
}

res_args=(); packages=()
for aar in "$T"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    unpack_classes "$aar" "$T/classes"
    dir="$T/aar-res/$name"
    unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects the <id name="x"/> shorthand.
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g'
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$aar" ] && unpack_classes "$aar" "$T/test-aar-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"

# The committed R classes are the ones compiled: their ids are pinned in res/values/public.xml.
(cd "$T/generated-sources/aapt" && find . -name R.java) | while read -r r; do
    if [ -f "src/main/java/$r" ]; then rm "$T/generated-sources/aapt/$r"; fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.fenririx.background.video.recorder.hiddencamera
PROPS
