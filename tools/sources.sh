#!/usr/bin/env bash
# Mirrors src/main/java into $1 (hard links), leaving out the files and folders that build-excluded.txt lists:
# the sources that do not compile yet.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
rm -rf "$out"; mkdir -p "$(dirname "$out")"
cp -al src/main/java "$out" 2>/dev/null || cp -a src/main/java "$out"
sed -e '/^\s*#/d' -e '/^\s*$/d' build-excluded.txt | while read -r p; do rm -rf "${out:?}/$p"; done
