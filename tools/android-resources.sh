#!/usr/bin/env bash
# Does for the Maven build what Gradle's Android plugin would: puts the classes of the AARs that
# maven-dependency-plugin copied to target/aars/{main,test} on the class path, packages the app's
# and the libraries' Android resources with Debian's aapt into target/resources.ap_ (with the
# manifest and the assets, for Robolectric), and compiles the libraries' R classes.
# The app's own R (src/main/java/com/lorrera/app/R.java) is hand-written: aapt's copy is not compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/aar-res" "$t/generated-r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-r"
res_dirs=(-S src/main/res)
packages=()
for scope in main test; do
  out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
  for aar in "$t"/aars/"$scope"/*/*.aar; do
    name=$(basename "$aar" .aar)
    x="$t/aar-x/$name"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$out"
    for jar in "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    # Only the main libraries' resources go into the app's package
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      mkdir -p "$t/aar-res/$name"
      cp -r "$x/res" "$t/aar-res/$name/"
      # aapt 10 knows neither <id name=".."/> nor API 31's android:lStar
      find "$t/aar-res/$name/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      res_dirs+=(-S "$t/aar-res/$name/res")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$extra" -J "$t/generated-r" -F "$t/resources.ap_"
find "$t/generated-r" -name R.java ! -path "$t/generated-r/com/lorrera/app/R.java" > "$t/generated-r/sources.txt"
javac -nowarn -d "$t/classes" @"$t/generated-r/sources.txt"
root=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.lorrera.app
PROPS
