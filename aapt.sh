#!/bin/bash
# Unpacks each AAR's classes into target/classes and links all resources with the app's into R and an apk.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r
# The R of each of the programs' own packages that the code imports, beside the app's.
res=(-S src/main/res) pk=(com.briteto.roamtool com.belbevan.gamestore com.android.common)
for a in $t/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  # Kotlin finds an AAR's top-level functions (core-ktx's View.isVisible, ...) through its META-INF/*.kotlin_module.
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true)
  if [ -d $d/res ] && [ -f $d/AndroidManifest.xml ]; then
    res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
# Debian's aapt reads neither <id> tags, a format on an android: attribute, nor an @id named before its @+id: rewrite them in the AARs.
python3 - $t/aar/*/res/values*/*.xml $t/aar/*/res/layout*/*.xml <<'P'
import re, sys
for f in sys.argv[1:]:
    s = open(f, encoding='utf-8').read()
    n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
    n = n.replace('"@id/', '"@+id/')
    if n != s:
        open(f, 'w', encoding='utf-8').write(n)
P
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  ${extra:+--extra-packages $extra} -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.briteto.gamestore\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
