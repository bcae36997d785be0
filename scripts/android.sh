#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs' classes onto the class paths, builds R and the
# resources .ap_ with Debian's aapt, and points Robolectric at them.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$top/target
aars=$out/aars
rm -rf "$aars" "$out/generated-sources/r"
mkdir -p "$aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

unpack() { # aar, directory its classes go to
  local dir=$aars/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  return 0
}

res_args=(-S "$top/src/main/res")
packages=()
IFS=: read -ra compile_aars < "$out/aar-compile.txt" || true
for aar in "${compile_aars[@]}"; do
  unpack "$aar" "$out/classes"
  dir=$aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then
    # Mend what aapt v1 rejects in the unpacked copies.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

IFS=: read -ra test_aars < "$out/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
  case ":$(cat "$out/aar-compile.txt"):" in *":$aar:"*) continue ;; esac
  unpack "$aar" "$out/test-classes"
done

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.velterix.musickeys
PROPS
