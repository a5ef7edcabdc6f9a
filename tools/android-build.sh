#!/usr/bin/env bash
# Prepares the Android side of the Maven build (pom.xml runs it at generate-sources):
# 1. the AARs that Maven copied to target/aar/{main,test}: their classes into target/classes or
#    target/test-classes, their res/ rewritten for Debian's aapt (v1);
# 2. one aapt call: target/resources.apk and R for the app and for each library package;
# 3. test_config.properties, through which Robolectric finds the resources and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target

res_dirs=(); packages=()
for kind in main test; do
  [ "$kind" = main ] && classes=$t/classes || classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$t/aar-unpacked/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_dirs[@]}" "${assets[@]}" --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.tgtg
PROPS
