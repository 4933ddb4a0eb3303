#!/usr/bin/env bash
# Unpacks the AAR dependencies, rewrites their resources for Debian's aapt v1, puts their classes on the class paths,
# and runs aapt to make the resource apk (for Robolectric) and the R classes of the app and of every library.
set -euo pipefail
T=target
APP=com.torlatec.jus
FW=/usr/share/android-framework-res/framework-res.apk
jet() { java -cp "$T/jetifier/*" src/build/Jetify.java "$@"; }

sanitize() { # aapt v1 rewrites, in an unpacked res dir
  local d=$1
  find "$d" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  find "$d" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
    s#<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
    s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;'
  find "$d" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
}

# the sources the compilers see: src/main/java less the files listed in src/build/excluded-sources.txt
rm -rf $T/src-main && mkdir -p $T/src-main && cp -al src/main/java/. $T/src-main/
grep -v '^#' src/build/excluded-sources.txt | while read -r f; do [ -n "$f" ] && rm -f "$T/src-main/${f#src/main/java/}"; done || true

res_dirs=()
pkgs=()
for scope in main test; do
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$T/aar/$scope/$name
    if [ ! -d "$out" ]; then
      src=$aar
      case "$name" in androidx.*|com.google.android.material*) ;; *)
        if unzip -p "$aar" classes.jar > $T/aar/probe.jar 2>/dev/null && mkdir -p $T/aar/probe && rm -rf $T/aar/probe/* \
           && unzip -q -o $T/aar/probe.jar -d $T/aar/probe 2>/dev/null && grep -rl 'android/support/' $T/aar/probe >/dev/null; then
          jet "$aar" $T/aar/$name.jetified.aar >/dev/null 2>&1 && src=$T/aar/$name.jetified.aar
        fi;;
      esac
      mkdir -p "$out" && unzip -q -o "$src" -d "$out"
      [ -d "$out/res" ] && sanitize "$out/res"
      dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
      mkdir -p $dest
      [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d $dest -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
      for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $dest -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    fi
    if [ $scope = main ]; then
      [ -d "$out/res" ] && res_dirs+=(-S "$out/res")
      if [ -s "$out/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
      fi
    fi
  done
done
mkdir -p $T/generated-sources/r $T/assets
pkgs+=(com.hjq.shape com.view.text com.jd.jdsdk com.bigkoo.pickerview)  # R copies for the stand-ins in stubs/sdk
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/app.ap_ ${extra:+--extra-packages $extra} --custom-package $APP
