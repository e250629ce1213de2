#!/bin/sh
# Prepares the Android parts of the Maven build (run by maven-antrun-plugin at generate-sources):
# stages the sources less build-excludes.txt, unpacks the AARs and makes R and the resource
# table with Debian's aapt.  Arguments: the project folder and the build folder.
set -e
base="$1"; out="$2"
cd "$base"

# 1. the sources that are in the build: src/main/java and stubs/java, less build-excludes.txt
#    (which may name files of either folder)
rm -rf "$out/src"; mkdir -p "$out/src"
cp -rp src/main/java/. "$out/src/"
[ -d stubs/java ] && cp -rp stubs/java/. "$out/src/"
if [ -f build-excludes.txt ]; then
  grep -v '^\s*#' build-excludes.txt | grep -v '^\s*$' | while read -r f; do
    f="${f#src/main/java/}"; rm -f "$out/src/${f#stubs/java/}"
  done
fi

# 2. the AARs: classes (and libs/*.jar) into the class folder, res folders for aapt
mkdir -p "$out/aar" "$out/classes"
res=""; pkgs="com.loper7.base:com.zlsoft.nananhealth:com.netease.nim.uikit"
for a in "$out"/aar-files/*.aar; do
  n=$(basename "$a" .aar); d="$out/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
    done
    rm -rf "$out/classes/META-INF"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
  fi
done

# 3. R for the app and every package that reads its own R, and the resource table
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$pkgs" \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

# 4. aapt also writes a Manifest.java (the manifest's <permission>s) for each package; the app's own
#    one is checked in under src/main/java, so its generated copy is dropped
rm -f "$out/generated-sources/r/com/dw/chopstickshealth/Manifest.java"
