#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): puts the unpacked AARs' classes on the class path (target/classes),
# links the app's res with the AARs' res through Debian's aapt (R classes, resources.ap_), writes BuildConfig and
# Robolectric's test_config.properties, and copies the sources that enter the build to target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
EXCLUDES=${2:-build/excluded-sources.txt}
case "$T" in "$PWD"/target*) ;; *) echo "prepare.sh: the build dir must be $PWD/target*, not $T" >&2; exit 1;; esac
FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.fp.stickerbox

# 1. sources: src/main/java less the files listed in build/excluded-sources.txt
rm -rf $T/src && mkdir -p $T/src
grep -v '^\s*#' "$EXCLUDES" | sed '/^\s*$/d' > $T/excluded.lst || true
tar -C src/main/java --exclude-from=$T/excluded.lst -cf - . | tar -C $T/src -xf -
[ -d stubs/java ] && cp -r stubs/java/. $T/src/

# 2. AAR classes on the class path
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $T/aar/$n ] || { mkdir -p $T/aar/$n && unzip -qo "$f" -d $T/aar/$n; }
done
mkdir -p $T/classes
if [ "$(ls $T/aar-files)" != "$(cat $T/aar-classes.stamp 2>/dev/null)" ]; then
  for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' '*.SF' '*.RSA' || true
    [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  done
  ls $T/aar-files > $T/aar-classes.stamp
fi

# 3. resources: the AARs' res rewritten for this older aapt (one version of each artifact: Maven keeps one)
R=$T/aar-res; rm -rf $R; mkdir -p $R
PKGS=()
RES_ARGS=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$R/$n"
  find "$R/$n" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
    -e '/android:lStar/d'
  find "$R/$n" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g' -e '/android:lStar/d'
  python3 build/dedupe_attrs.py "$R/$n"
  RES_ARGS+=(-S "$R/$n")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v "^$PKG\$" | paste -sd: -)
G=$T/generated-sources/aapt; rm -rf $G; mkdir -p $G
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages $EXTRA} -I $FW -F $T/resources.ap_ $( [ -d src/main/assets ] && echo -A src/main/assets )
# the android:lStar entries dropped above go back into the R classes the libraries' code reads
python3 build/fix_lstar.py $G ColorStateListItem

# 4. BuildConfig
mkdir -p $G/com/fp/stickerbox
cat > $G/com/fp/stickerbox/BuildConfig.java <<JAVA
package com.fp.stickerbox;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String CONTENT_PROVIDER_AUTHORITY_SERVER = "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer";
}
JAVA

# 5. Robolectric reads the resource APK, manifest and assets from here
C=$T/robolectric-config/com/android/tools; mkdir -p $C src/main/assets
cat > $C/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
PROPS
