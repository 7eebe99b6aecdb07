#!/usr/bin/env bash
# Team helper: compiles a snapshot of the work tree in /tmp/build-<name>, so that several people can
# build at once without sharing target/ directories. Usage: check.sh NAME [maven goals/options]
set -uo pipefail
name="${1:?name}"; shift
src="$(cd "$(dirname "$0")/.." && pwd)"
dst="/tmp/build-$name"
mkdir -p "$dst"
rsync -a --delete --exclude .git --exclude target "$src"/ "$dst"/
cd "$dst"
goals=("$@"); [ ${#goals[@]} -eq 0 ] && goals=(test-compile)
log="$dst/build.log"
mvn -o -B "${goals[@]}" > "$log" 2>&1; rc=$?
grep -E "^e: |\[ERROR\].*\.(java|kt)|ERROR: |error: |Tests run:|FAIL|BUILD SUCCESS|BUILD FAILURE|aapt|Exception" "$log" | grep -v "^\[INFO\]" | head -${CHECK_LINES:-200}
if [ $rc -eq 0 ]; then echo "BUILD OK"; else echo "BUILD FAILED (full log: $log)"; fi
exit $rc
