#!/usr/bin/env bash
# Link app resources + every unpacked AAR's resources with aapt (v1, Debian package "aapt").
# Usage: android-res.sh <basedir> <build-dir> <app-package> <maven-local-repo> [<classes-dir>]
# In:  src/main/AndroidManifest.xml, src/main/res, src/main/assets,
#      <build-dir>/aars.txt (':'-separated AAR paths, from dependency:build-classpath)
# Out: <build-dir>/generated-sources/r/**/R.java (app package + one R per library package with resources)
#      <build-dir>/android/{resources.ap_,AndroidManifest.xml,assets/}
#      <classes-dir> (if given): emptied, then filled with every AAR's classes.jar + libs/*.jar (minus META-INF)
set -euo pipefail
base=$1; target=$2; pkg=$3; repo=${4%/}; classes=${5:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

gen=$target/generated-sources/r
out=$target/android
mkdir -p "$out" "$target/aars"

# unzip each AAR to target/aars/<group>.<artifact>-<version>/ (maven-dependency-plugin's unpack goals
# know no "aar" archiver); drop dirs of AARs no longer in the list
keep=" "
while IFS= read -r aar; do
  rel=${aar#"$repo"/}                                   # androidx/core/core/1.6.0/core-1.6.0.aar
  group=$(dirname "$(dirname "$(dirname "$rel")")")
  name=${group//\//.}.$(basename "$aar" .aar)           # androidx.core.core-1.6.0
  keep+="$name "
  dir=$target/aars/$name
  [ "$dir/.stamp" -nt "$aar" ] && continue
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  # aapt 1 cannot read two things newer AGP versions write into an AAR's values:
  #   <id name="x"/>                          -> <item type="id" name="x"/>
  #   <attr format="float" name="android:alpha"/> inside a styleable -> "already defined"; drop the format
  #   (the sed lines below; they run once per AAR, when it is unzipped)
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #   a forward reference "@id/x" to an id declared later in the same layout -> "@+id/x"
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  # its classes, unzipped once (copied to <classes-dir> below)
  mkdir -p "$dir/.classes"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qo "$j" -x 'META-INF/*' -d "$dir/.classes"
      # Kotlin finds top-level functions (viewModels, isVisible, ...) through the module files
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$dir/.classes" 2>/dev/null || true
    fi
  done
  touch "$dir/.stamp"
done < <(tr ':' '\n' < "$target/aars.txt" | grep . | sort)
for dir in "$target"/aars/*/; do
  name=$(basename "$dir"); case "$keep" in *" $name "*) ;; *) rm -rf "$dir" ;; esac
done

# <classes-dir> := the AARs' classes and nothing else, on every build: kapt must not find the previous build's
# own classes there (Dagger does not regenerate a Foo_Factory it finds on the class path, and
# maven-compiler-plugin deletes its previous output before recompiling -> "cannot find symbol Foo_Factory")
if [ -n "$classes" ]; then
  rm -rf "$classes"; mkdir -p "$classes"
  for d in "$target"/aars/*/.classes; do cp -r "$d/." "$classes/"; done
fi

# up to date? (nothing in src/main/{res,assets,AndroidManifest.xml}, the AAR list or this script is newer than the .ap_)
inputs=("$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aars.txt" "$0")
if [ -d "$base/src/main/assets" ]; then inputs+=("$base/src/main/assets"); fi
if [ -f "$out/resources.ap_" ] && [ -d "$gen" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$out/resources.ap_" -print -quit)" ]; then
  echo "android-res.sh: resources up to date"; exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"

res=(-S "$base/src/main/res")      # first -S wins: the app overrides libraries
extra=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  # a library needs its own R class (aapt --extra-packages) only if its classes use it:
  # its classes.jar names "<pkg path>/R$..." (checked once per AAR, cached in .uses-r)
  if [ ! -f "$dir/.uses-r" ]; then
    uses=no
    if [ -n "$lib" ] && [ -f "$dir/classes.jar" ] &&
       (set +o pipefail; unzip -p "$dir/classes.jar" '*.class' | grep -a -q "${lib//.//}/R\\\$"); then uses=yes; fi
    echo $uses > "$dir/.uses-r"
  fi
  if [ "$(cat "$dir/.uses-r")" = yes ] && [ "$lib" != "$pkg" ]; then extra+=("$lib"); fi
done < <(find "$target/aars" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)

extra_pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"   # no library-manifest merging
rm -rf "$out/assets"; mkdir -p "$out/assets"                         # merged assets: libraries, then the app
for a in "$target"/aars/*/assets "$base/src/main/assets"; do if [ -d "$a" ]; then cp -r "$a/." "$out/assets/"; fi; done

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" \
  -I "$fw" \
  "${res[@]}" \
  -A "$out/assets" \
  -J "$gen" --extra-packages "$extra_pkgs" \
  -F "$out/resources.ap_"
