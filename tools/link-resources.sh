#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven fetched into target/aars, puts their
# classes into target/classes (Maven puts no AAR on a class path; the output directory is on every
# class path), links the app's and the AARs' resources with Debian's aapt into
# target/resources.apk, and writes the R classes of every package to target/generated-sources/r.
# The committed com.renrifen.editor.R and com.cydadex.ad.R are kept: their ids are handed to aapt
# as public ids, and aapt's own copies of them are dropped.
set -euo pipefail
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
RES=$ROOT/src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

# 1. Unpack each AAR once, put its classes into target/classes, and make its res/ readable by aapt1.
mkdir -p "$T/aar" "$T/classes"
for aar in "$T"/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -f "$dir/.done" ] && [ -f "$T/classes/.aar-classes" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$dir/res" ] || { touch "$dir/.done"; continue; }
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  touch "$dir/.done"
done
touch "$T/classes/.aar-classes"

# 2. The committed R classes' ids as public ids (attr, anim and styleable cannot keep theirs with
#    aapt1: see BUILD-NOTES.md). Every id of theirs is declared; other types only where the
#    resource exists in src/main/res.
mkdir -p "$T/gen-res/values"
public=$T/gen-res/values/public.xml
ids=$T/gen-res/values/ids.xml
echo '<?xml version="1.0" encoding="utf-8"?><resources>' > "$public"
echo '<?xml version="1.0" encoding="utf-8"?><resources>' > "$ids"
defined() { # type name
  compgen -G "$RES/$1/$2.*" >/dev/null || compgen -G "$RES/$1-*/$2.*" >/dev/null \
    || grep -qsE "<$1 name=\"$2\"|type=\"$1\" name=\"$2\"" "$RES"/values*/*.xml
}
seen=" "
for rfile in "$ROOT/src/main/java/com/renrifen/editor/R.java" "$ROOT/src/main/java/com/cydadex/ad/R.java"; do
  type=""
  while IFS= read -r line; do
    if [[ $line =~ class[[:space:]]+([a-z]+)[[:space:]]*\{ ]]; then type=${BASH_REMATCH[1]}; continue; fi
    [[ $line =~ int[[:space:]]+([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0x[0-9a-fA-F]+|[0-9]+)\; ]] || continue
    case $type in attr|anim|styleable|"") continue;; esac
    name=${BASH_REMATCH[1]}; id=$(printf '0x%08x' "${BASH_REMATCH[2]}")
    case $seen in *" $type/$name "*) continue;; esac
    seen="$seen$type/$name "
    if [ "$type" = id ]; then
      echo "<item type=\"id\" name=\"$name\"/>" >> "$ids"
    elif ! defined "$type" "$name"; then
      continue
    fi
    echo "<public type=\"$type\" name=\"$name\" id=\"$id\"/>" >> "$public"
  done < "$rfile"
done
echo '</resources>' >> "$public"
echo '</resources>' >> "$ids"

# 3. Link. The app's res/ comes first and overrides the libraries'.
args=(-S "$RES" -S "$T/gen-res")
[ -d "$ROOT/src/main/assets" ] && args+=(-A "$ROOT/src/main/assets")
packages=com.cydadex.library:com.cydadex.pay:com.belralix.videoclipeditviewtest:com.xiaowu.privacyagreement:com.belralix.hd.editor:com.cydadex.ad
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
  --extra-packages "$packages" -J "$GEN" -F "$T/resources.apk"
rm -f "$GEN/com/renrifen/editor/R.java" "$GEN/com/cydadex/ad/R.java"
