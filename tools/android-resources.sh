#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path and
# runs aapt over the app's resources and theirs (R.java into the gen dir, target/resources.ap_).
set -euo pipefail
target=$1; gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; unpacked=$target/aar-unpacked; classes=$target/classes
stamp=$target/aar-unpacked.stamp
mkdir -p "$classes" "$gen"
missing=0
for aar in "$aars"/*.aar; do [ -d "$unpacked/$(basename "$aar" .aar)" ] || missing=1; done
if [ ! -f "$stamp" ] || [ "$missing" = 1 ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$unpacked"; mkdir -p "$unpacked"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir=$unpacked/$name
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    # support-compat is there for its classes (uCrop 2.2.0 calls ContextCompat); its resources are
    # androidx core's under older formats, which aapt rejects beside core's.
    case $name in support-compat-*) rm -rf "$dir/res";; esac
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA'; done
    if [ -d "$dir/res" ]; then
      # aapt1 rejects <id name="x"/> in values, a format on an android: attr inside a
      # declare-styleable, and "@id/" references to ids declared nowhere before them.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name=/<item type="id" name=/g;
        s{(<declare-styleable\b.*?</declare-styleable>)}{ my $s=$1; my %seen;
          $s =~ s{<attr\s[^>]*?name="(android:[^"]+)"[^>]*?(/>|>.*?</attr>)}{ $seen{$1}++ ? "" : "<attr name=\"$1\"/>" }gse; $s }gse;'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    fi
  done
  touch "$stamp"
fi
resargs=(); packages=()
for dir in "$unpacked"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resargs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${resargs[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  --extra-packages "$extra" --non-constant-id
