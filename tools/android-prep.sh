#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files(-test) into target/aars(-test)/<name>/,
# links the app's res/ and every unpacked AAR's res/ with Debian's aapt (v1) against the
# API 29 framework-res.apk, into target/app.ap_, and writes R.java for every library
# package to target/generated-sources/r. The app's R.java is hand-kept in src/main/java:
# ids are pinned by a public.xml made from it, and the generated one is only compared.
# Run from the project root (Maven does, via antrun in generate-sources).
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.midalor.teacher
HAND_R=src/main/java/${APP_PKG//.//}/R.java
GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 0. unpack every AAR into its own folder (fresh each run, so removed or bumped ones leave nothing)
unpack() { # $1 = folder of .aar files, $2 = destination
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$OLDPWD/$f"); fi
  done
}
unpack $T/aar-files $T/aars
unpack $T/aar-files-test $T/aars-test
# aapt v1 reads no <id name=".."/> (aapt2 short form, lifecycle 2.6, savedstate 1.2) and takes
# <attr format=".." name="android:x"/> inside a styleable as a second definition (constraintlayout 2.0.4)
# and, unlike aapt2, it rejects forward @id/ references in layouts (material 1.4.0): make them @+id/
# intercom 14 sets MaterialDivider attrs that material 1.4.0 lacks: drop them
find $T/aars -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g; s/\s*app:divider(Color|Thickness)="[^"]*"//g' {} +
find $T/aars -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
  's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +

# 1. stage the app's res/ in target/res-app: aapt v1 knows no res/navigation, so graphs move to
#    res/xml (forward @id/ refs made @+id/) and each gets a navigation-type alias to its xml entry;
#    public.xml made from the hand-kept R.java pins every id listed there
STAGE=$T/res-app
rm -rf $STAGE && mkdir -p $STAGE && cp -r src/main/res/. $STAGE/
mkdir -p $STAGE/values
find $STAGE ! -path "$STAGE/values*" -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for nd in $STAGE/navigation*; do
    [ -d "$nd" ] || continue
    xd=$STAGE/xml${nd#$STAGE/navigation}; mkdir -p "$xd"
    for f in "$nd"/*.xml; do
      n=$(basename "$f" .xml)
      cp "$f" "$xd/$n.xml"
      [ "$nd" = "$STAGE/navigation" ] && echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    rm -rf "$nd"
  done
  echo '</resources>'; } > $STAGE/values/zz_navigation_aliases.xml
perl -ne '$c=$1 if /static final class (\w+)/;
  if ($c ne "styleable" && /public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/) {
    my ($n, $v) = ($1, $2); $v = hex($v) if $v =~ /^0x/i; printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $c, $n, $v }' \
  "$HAND_R" | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } \
  > $STAGE/values/zz_public.xml
# aapt v1 checks <public> before it sees the @+id/ of layouts: declare every R.id in values too
perl -ne '$c=$1 if /static final class (\w+)/;
  print "  <item type=\"id\" name=\"$1\"/>\n" if $c eq "id" && /public static int (\w+)\s*=/' "$HAND_R" \
  | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; } \
  > $STAGE/values/zz_ids.xml

# 2. resource dirs (app first = highest priority) and library packages
args=(-S $STAGE)
pkgs=(com.midalor)
for d in $T/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && pkgs+=("$p")
done
rm -rf $GEN && mkdir -p $GEN
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${args[@]}" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/app.ap_ -J $GEN

# 3. the hand-kept R must agree with the table; then drop the generated app R
ids() { perl -ne '$c=$1 if /static final class (\w+)/;
  if (/public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/) { my ($n, $v) = ($1, $2); $v = hex($v) if $v =~ /^0x/i; print "$c.$n=$v\n" }' "$1" | sort; }
missing=$(comm -23 <(ids "$HAND_R") <(ids $GEN/${APP_PKG//.//}/R.java))
if [ -n "$missing" ]; then echo "R.java disagrees with the resource table:" >&2; echo "$missing" >&2; exit 1; fi
mv $GEN/${APP_PKG//.//}/R.java $T/app-R.generated.java

# 4. tell Robolectric where the resources are
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$APP_PKG
EOP
