#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin): unpacks each AAR in target/aar, puts its classes into
# target/classes, and makes R and the resource apk with one aapt call over the app's and the
# libraries' resources. Robolectric finds the apk through test_config.properties.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
mkdir -p "$t/lib" "$t/generated-sources/r" "$t/classes/com/android/tools"
for a in "$t"/aar/*.aar; do
    d=$t/lib/$(basename "$a" .aar)
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] || continue
    # Debian's aapt rejects <id name=...> in values files.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<\/id>/<\/item>/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elrivio.physicsnotesbyprofjamal
EOF
