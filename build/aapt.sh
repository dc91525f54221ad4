#!/usr/bin/env bash
# Makes R.java (for the app and each library whose code reads its own R) and the
# resource table that Robolectric loads, with Debian's aapt over src/main/res and
# the libraries' res/ unpacked by build/fetch-deps.sh into target/aars.
# Folders this aapt can't read (API 30+ qualifiers) and library translations are
# left out of what it reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -d "$T/aars" ] || { echo "aapt.sh: run build/fetch-deps.sh first" >&2; exit 1; }
RES=$T/aapt-res; OUT_R=$T/generated-sources/r
stamp=$T/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/aapt.sh -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$RES" "$OUT_R"; mkdir -p "$RES" "$OUT_R" "$T/aapt-manifest" "$T/test-classes/com/android/tools"
# A library the dependency list names as a jar (coil-core-android) came without its res/; its
# AAR in the local repository supplies them.
find "${HOME}/.m2/repository" -name '*.aar' > "$T/repo-aars.txt"
for j in "$T"/deps/*.jar; do
  n=$(basename "$j" .jar); [ -d "$T/aars/$n" ] && continue
  aar=$(grep "/$n.aar\$" "$T/repo-aars.txt" | head -1 || true)
  if [ -n "$aar" ] && unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    mkdir -p "$T/aars/$n" && unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$T/aars/$n"
  fi
done
args=(-S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)   # assets go into the resource table Robolectric loads
pkgs=()
for aar in "$T"/aars/*/; do
  n=$(basename "$aar")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    mkdir -p "$RES/$n"
    for d in "$aar"/res/*/; do
      q=$(basename "$d")
      case "$q" in
        *-v3[0-9]*|*-v[4-9][0-9]*) continue ;;                  # API 30+ folders
        values-[a-z][a-z]|values-[a-z][a-z][a-z]|values-[a-z][a-z]-*|values-b+*) # translations
          case "$q" in values-night*|values-land*|values-large*|values-xlarge*|values-port*|values-sw*|values-h[0-9]*|values-w[0-9]*|values-ldrtl*|values-hdpi*|values-xhdpi*|values-xxhdpi*|values-mdpi*|values-watch*|values-television*|values-notround*|values-v[0-9]*) ;; *) continue ;; esac ;;
      esac
      cp -r "$d" "$RES/$n/$q"
    done
    # attributes this aapt doesn't know
    grep -rlE 'android:(lStar|appComponentFactory)' "$RES/$n" 2>/dev/null | xargs -r sed -i -E '/android:(lStar)/d' || true
    # @macro/ references are replaced by the macro's value
    grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$RES/$n" 2>/dev/null |
      sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#' > "$T/macros.sed" || true
    [ -s "$T/macros.sed" ] && grep -rl '@macro/' "$RES/$n" | xargs -r sed -i -f "$T/macros.sed"
    # values this aapt can't read: <id> tags, <macro> tags, an attribute twice in one styleable
    for v in "$RES/$n"/values*/*.xml; do
      [ -f "$v" ] || continue
      sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; /<macro /d; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#; s#<attr format="[^"]*" name="android:#<attr name="android:#' "$v"
      awk '/<declare-styleable/ {delete seen} /<attr name="[^"]*" *\/>/ {if (seen[$0]++) next} {print}' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
    done
    # an @id/ used before its @+id/ in the same layout
    grep -rl '"@id/' "$RES/$n" --include='*.xml' --exclude-dir='values*' | xargs -r sed -i 's#"@id/#"@+id/#g' || true
    args+=(-S "$RES/$n")
  fi
  [ -n "$p" ] && [ -d "$aar/res" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^dev\.pribevia\.v2box$' | paste -sd: -)
# foregroundServiceType names of API 34 (specialUse) are unknown to this aapt's framework: it reads
# the manifest without that attribute (Robolectric reads src/main/AndroidManifest.xml itself)
sed -E 's/ *android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$T/aapt-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/aapt-manifest/AndroidManifest.xml" "${args[@]}" -I "$FRAMEWORK" \
  -J "$OUT_R" -F "$T/resources.ap_" --extra-packages "$extra"
# android:lStar (API 31) is unknown to this framework-res, so the styleable keeps only the
# library's own lStar attribute; the android: index the library code reads points at it.
find "$OUT_R" -name R.java -exec sed -i -E 's/^( *public static final int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \2;/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_custom_package=dev.pribevia.v2box
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
touch "$stamp"
