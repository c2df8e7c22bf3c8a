#!/bin/bash
# Unpacks the AAR dependencies and runs aapt. Called by Maven (exec-maven-plugin, generate-sources).
#   $1 = project basedir, $2 = project build dir (target),
#   $3 = file written by dependency:build-classpath (the .aar paths, ':'-separated, in POM order),
#   $4 = the app's package (R class).
# Out: target/classes/**            classes of every AAR (classes.jar + libs/*.jar)
#      target/generated-sources/r   R.java for the app package and every AAR package that has resources
#      target/android/resources.ap_ the resource APK (binary manifest + resources.arsc + res/ + assets/)
set -euo pipefail
base=$1; out=$2; list=$3; pkg=$4
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

aars=$out/android/aars; gen=$out/generated-sources/r; stamp=$out/android/prep.stamp
# res/values/public.xml pins each id that app/base/ViewIds names and the app's res declares to its ViewIds number
# (R.id.x == ViewIds.x); it is rewritten only when that set changes.
python3 - "$base" <<'PY'
import os, re, sys
base = sys.argv[1]; res = base + '/src/main/res'
ids = dict(re.findall(r'\b(\w+) = (\d+)', open(base + '/src/main/java/app/base/ViewIds.java').read()))
used = set()
for d in os.listdir(res):
    if d.split('-')[0] in ('layout', 'menu', 'xml'):
        for f in os.listdir(res + '/' + d):
            used |= set(re.findall(r'@\+id/(\w+)', open(res + '/' + d + '/' + f).read()))
pins = sorted((n for n in used if n in ids), key=lambda n: int(ids[n]))
xml = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/android-prep.sh: the ids ViewIds names, at its numbers. -->\n<resources>\n'
xml += ''.join('    <item type="id" name="%s" />\n' % n for n in pins)
xml += ''.join('    <public type="id" name="%s" id="0x%08x" />\n' % (n, int(ids[n])) for n in pins) + '</resources>\n'
p = res + '/values/public.xml'
if not os.path.exists(p) or open(p).read() != xml:
    open(p, 'w').write(xml)
PY
# Up to date? (same AAR list, marker still in target/classes, no res/manifest/assets/script change since the last run)
if [ -f "$stamp" ] && [ -f "$out/classes/.android-prep" ] && [ -f "$gen/${pkg//.//}/R.java" ] \
   && cmp -s "$list" "$out/android/aars.prev" \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$0" \
              $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets") -newer "$stamp" -print -quit)" ]; then
  echo "android-prep: up to date"; exit 0
fi
# full run: target/classes is cleared too, so no stale library class survives a change of the list
rm -rf "$aars" "$gen" "$stamp" "$out/classes"; mkdir -p "$aars" "$gen" "$out/classes"

res_args=(-S "$base/src/main/res")      # first -S wins: the app's own res, then libraries, dependents before dependencies
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
pkgs=()
IFS=: read -r -a files < "$list" || true
files+=("$out"/android/unlisted/*.aar)   # copied by the pom, not declared (see unlisted-aars)
i=0
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  i=$((i+1)); d=$aars/$(printf %03d "$i")-$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  # aapt 1 does not read two things that newer AARs' values contain: <id name="x"/> (aapt2 shorthand) and a
  # format on a framework attribute inside <declare-styleable> (<attr format="float" name="android:alpha"/>).
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt 1 does not resolve a forward @id/x to an @+id/x later in the same file: make every reference create it.
    find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
  fi
done
# FirebaseMessaging needs a configured FirebaseApp and Google Play services, so stubs/ holds a stand-in for it:
# drop the AAR's own class file so that the stand-in is the only copy (the rest of firebase-messaging stays).
rm -f "$out/classes/com/google/firebase/messaging/FirebaseMessaging.class"
rm -f "$out/classes/module-info.class" "$out"/classes/META-INF/*.SF "$out"/classes/META-INF/*.RSA "$out"/classes/META-INF/*.DSA
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# (aapt warns "nothing matches overlay file ..., for flavor watch-v20" for play-services-base: harmless, filtered)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$pkg" --extra-packages "$extra" \
  -J "$gen" -F "$out/android/resources.ap_" \
  2> >(grep -v 'nothing matches overlay file' >&2)
touch "$out/classes/.android-prep"; cp "$list" "$out/android/aars.prev"; touch "$stamp"
echo "android-prep: $i AARs unpacked, R for $pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages, $out/android/resources.ap_"
