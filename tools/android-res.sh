#!/usr/bin/env bash
# Compile and link Android resources with Debian's aapt2 (Android 10) for Maven.
# Args: basedir builddir app-package extra-own-packages(colon-separated, may be empty)
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; EXTRA_OWN=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
AAR=$TARGET/aar; WORK=$TARGET/aapt; RJAVA=$TARGET/generated-sources/r
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$WORK/flat" "$RJAVA" "$CFG"

# Unzip each AAR once into target/aar/<group.artifact>/; its classes.jar (and libs/*.jar) into
# target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor).
unz_dest() { local z=$1 d=$2; shift 2; if command -v unzip >/dev/null; then unzip -q -o "$z" "$@" -d "$d"; else (z=$(realpath "$z"); mkdir -p "$d"; cd "$d" && jar xf "$z" "$@"); fi; }
mkdir -p "$AAR" "$TARGET/classes" "$TARGET/test-classes"
for scope in main test; do
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    if [ "$scope" = test ] && [ -e "$TARGET/aar-files/main/$name.aar" ]; then continue; fi
    # one marker beside the unpacked AAR and one in the classes folder it fills: either cleaned, it is unpacked again
    out=$TARGET/classes; [ "$scope" = test ] && out=$TARGET/test-classes
    d=$AAR/$name; stamp=$d/.unpacked; cstamp=$out/META-INF/.unpacked-$name
    [ -f "$stamp" ] && [ "$stamp" -nt "$f" ] && [ -f "$cstamp" ] && continue
    rm -rf "$d"; mkdir -p "$d" "$out/META-INF"; unz_dest "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unz_dest "$j" "$out" -x 'META-INF/MANIFEST.MF'; done
    # AARs may ship a kotlin_module of the same name (rxbinding3 and rxbinding4): keep each one under its own name
    if command -v unzip >/dev/null && [ -f "$d/classes.jar" ]; then
      for m in $(unzip -Z1 "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null); do unzip -p "$d/classes.jar" "$m" > "$out/META-INF/${name}__$(basename "$m")"; done
    fi
    # Android 10's aapt2 links against API 29: drop qualifier dirs for API 30+ (values-v31 etc.)
    if [ "${AAR_API29_FIXUPS:-1}" = 1 ] && [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      # androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in ColorStateListItem: an own attr
      # named android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that core's code reads
      grep -rl 'name="android:lStar"' "$d/res" 2>/dev/null | xargs -r sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' || true
    fi
    # scope marker: only main AARs take part in resource linking
    echo "$scope" > "$d/.scope"; touch "$stamp" "$cstamp"
  done
done

overlays=(); libdirs=(); libpkgs=(); assets=()
# Libraries in a stable (sorted) order; app resources go last so they win.
for d in $(ls -d "$AAR"/*/ 2>/dev/null | sort); do
  name=$(basename "$d")
  [ "$(cat "$d/.scope" 2>/dev/null)" = main ] || continue
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && { libdirs+=("$d"); libpkgs+=("$p"); }
  fi
  # AAR assets (e.g. ThreeTenABP's TZDB.dat) go into the apk as manifest merging would put them
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out=$WORK/flat/$name.zip
    if [ ! -f "$out" ] || [ -n "$(find "$d/res" -newer "$out" -print -quit)" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$out"
    fi
    overlays+=(-R "$out")
  fi
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
overlays+=(-R "$WORK/flat/app.zip")

extra=$(echo "$EXTRA_OWN" | tr ':' '\n' | grep -v "^$PKG\$" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$RJAVA"; mkdir -p "$RJAVA"
# App R (and the project's own extra packages) with every symbol; final ids.
"$AAPT2" link -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" \
  --java "$RJAVA" --custom-package "$PKG" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$WORK/R.txt" \
  --min-sdk-version 21 \
  $([ -d "$BASE/src/main/assets" ] && echo "-A $BASE/src/main/assets") "${assets[@]}" \
  ${AAPT2_LINK_ARGS:-} \
  -o "$TARGET/resources.ap_"
# One R per AAR package, with only the symbols in that package's R.txt files (as AGP does): small and
# fast to compile. AARs sharing a package get one R with the union of their symbols.
rm -rf "$WORK/rtxt"; mkdir -p "$WORK/rtxt"
for i in "${!libdirs[@]}"; do
  d=${libdirs[$i]}; p=${libpkgs[$i]}
  [ -s "$d/R.txt" ] && [ "$p" != "$PKG" ] && cat "$d/R.txt" >> "$WORK/rtxt/$p"
done
nlib=0
for f in "$WORK/rtxt"/*; do
  [ -e "$f" ] || continue
  p=$(basename "$f"); out=$RJAVA/$(echo "$p" | tr . /)/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" -f "$BASE/tools/lib-r.awk" "$f" "$WORK/R.txt" > "$out"
  nlib=$((nlib+1))
done

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: linked $(( ${#overlays[@]} / 2 )) resource sets; R for $PKG ${extra:+and $extra} (all symbols) + $nlib library packages (R.txt symbols)"
