#!/usr/bin/env bash
# Finds the sources that compile: compiles in build dir $1 (default target-shrink), adds every file that
# fails to $1/excluded.txt and compiles again until the build is green. Starts from build/excluded-sources.txt
# unless $2=fresh. Each round's log: $1/round-N.log. With --write, the result replaces build/excluded-sources.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
D=$(realpath -m "${1:-target-shrink}"); mkdir -p "$D"
if [ "${2:-}" = fresh ]; then : > "$D/excluded.txt"; else grep -v '^\s*#' build/excluded-sources.txt | sed '/^\s*$/d' > "$D/excluded.txt"; fi
for n in $(seq 1 30); do
  mvn -q -Dbuild.dir="$D" -Dexcludes.file="$D/excluded.txt" compile > "$D/round-$n.log" 2>&1 && { echo "green after $n rounds; $(wc -l < "$D/excluded.txt") files left out"; break; }
  new=$(grep -oE "$D/src/[^:]+\.(kt|java)" "$D/round-$n.log" | sed "s#$D/src/##" | sort -u)
  [ -z "$new" ] && { echo "failed without a file error: $D/round-$n.log"; tail -20 "$D/round-$n.log"; exit 1; }
  echo "round $n: $(echo "$new" | wc -l) files fail"
  echo "$new" >> "$D/excluded.txt"; sort -u -o "$D/excluded.txt" "$D/excluded.txt"
done
if [ "${3:-}" = --write ] || [ "${2:-}" = --write ]; then
  { echo "# Files of src/main/java left out of the build (each with its reason in README.md); made by build/shrink.sh"; cat "$D/excluded.txt"; } > build/excluded-sources.txt
fi
