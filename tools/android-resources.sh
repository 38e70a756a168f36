#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt2 into target/resources.ap_, and writes R.java for
# the app's R packages and for every AAR package (the AARs' classes reference their own R classes).
# Usage: tools/android-resources.sh <target dir>   (run from the project root; called by maven-antrun-plugin)
set -euo pipefail
T=$1
APP_RES=src/main/res
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian's android-framework-res
# Packages that the code imports R from, besides the manifest's own package
APP_R_PACKAGES=app:com.e:app.network2:app.resources:app.shared4:localization:privorio:com.brinovia.kontocloud.uicomponents:app.ui11:com.app.markdown:app.textfield:app.resources.files
# Nothing to do when no resource, manifest or AAR is newer than the last result
if [ -f "$T/resources.ap_" ] && [ -f "$T/classes/app/R.class" ] && \
   [ -z "$(find "$APP_RES" "$MANIFEST" "$T/aar-files" tools -newer "$T/resources.ap_" -print -quit)" ]; then
  exit 0
fi
rm -rf "$T/aars" "$T/res-flat" "$T/generated-sources/r" && mkdir -p "$T/aars/main" "$T/aars/test" "$T/res-flat" "$T/generated-sources/r" "$T/assets"
for scope in main test; do            # AAR files copied by maven-dependency-plugin
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] && unzip -q -o "$f" -d "$T/aars/$scope/$(basename "$f" .aar)"
  done
done
# The framework is API 29: AAR resources for API 30 and later (qualifier -v30 and up) reference framework
# resources that it lacks, so they are left out; the older variants of the same resources stay.
find "$T/aars" -type d -regex '.*/res/[a-z-]*-v\(3[0-9]\)\(-.*\)?' -prune -exec rm -rf {} +
# android:lStar (API 31) is not in the API-29 framework: core's ColorStateListItem styleable goes without it
grep -rl '<attr name="android:lStar"/>' "$T/aars" --include='values.xml' | xargs -r sed -i '/<attr name="android:lStar"\/>/d'
# aapt2 10 crashes on @android:drawable/ references to resources that are not public in the framework
grep -rl '@android:drawable/sym_def_app_icon' "$T/aars" --include='*.xml' | xargs -r sed -i 's#@android:drawable/sym_def_app_icon#@android:mipmap/sym_def_app_icon#g'

# aapt2 10 predates the <macro> resource type (material 1.12): each @macro/name is replaced by its value
python3 - "$T/aars" <<'PY'
import glob, re, sys
for values in glob.glob(sys.argv[1] + '/*/*/res/values/values.xml'):
    text = open(values, encoding='utf-8').read()
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    if not macros: continue
    res = values[:-len('/values/values.xml')]
    for f in glob.glob(res + '/**/*.xml', recursive=True):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        for _ in range(3):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        if t != s: open(f, 'w', encoding='utf-8').write(t)
PY
overlays=()
for d in "$T"/aars/main/*/ "$T"/aars/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    flat="$T/res-flat/$(basename "$d").zip"
    aapt2 compile --dir "$d/res" -o "$flat"
    overlays+=(-R "$flat")
  fi
done
aapt2 compile --dir "$APP_RES" -o "$T/res-flat/app.zip"

aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" \
  --min-sdk-version 26 --target-sdk-version 34 \
  --auto-add-overlay "${overlays[@]}" -R "$T/res-flat/app.zip" \
  --output-text-symbols "$T/R.txt" -o "$T/resources.ap_"
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
python3 tools/r-classes.py "$T/R.txt" "$T/generated-sources/r" "$manifest_pkg:$APP_R_PACKAGES" "$T"/aars/main/*/ "$T"/aars/test/*/
# R is compiled here, before Kotlin, so that kotlinc and javac read it as classes instead of parsing its sources
mkdir -p "$T/classes"
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
