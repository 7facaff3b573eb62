#!/usr/bin/env bash
# Copies src/main/java to <build-dir>/src-main, less what build/excluded.txt lists:
# one path a line, relative to src/main/java; a folder takes everything under it; '#' starts a comment.
# ALL_SOURCES=1 in the environment ignores the list (to see every compile error at once);
# KEPT_OUT_ONLY=1 reads only the list's first part, the files left out for good.
set -euo pipefail
base=$1; target=$2
src=$base/src/main/java; out=$target/src-main; list=$base/build/excluded.txt
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f -name '*.kt' -o -type f -name '*.java') | sed 's#^\./##' | sort > "$target/all-sources.txt"
if [ -f "$list" ] && [ -z "${ALL_SOURCES:-}" ]; then
  if [ -n "${KEPT_OUT_ONLY:-}" ]; then sed '/^# -- not compiling yet/,$d' "$list"; else cat "$list"; fi |
    sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' | sed 's#/$##' > "$target/excluded-paths.txt"
else
  : > "$target/excluded-paths.txt"
fi
python3 - "$target/all-sources.txt" "$target/excluded-paths.txt" "$target/included-sources.txt" <<'PY'
import sys
files = open(sys.argv[1]).read().split()
ex = set(open(sys.argv[2]).read().split())
def out(f):
    parts = f.split('/')
    return any('/'.join(parts[:i]) in ex for i in range(1, len(parts) + 1))
open(sys.argv[3], 'w').write(''.join(f + '\n' for f in files if not out(f)))
PY
tar -C "$src" -cf - -T "$target/included-sources.txt" | tar -C "$out" -xf -
echo "sources.sh: $(wc -l < "$target/included-sources.txt") of $(wc -l < "$target/all-sources.txt") source files in the build"
