#!/usr/bin/env bash
# Lays out build/android/src: links to every file of src/main/java and stubs/java except those that
# build-excluded.txt names (one path a line, relative to the package root, then " # reason").
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=build/android/src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -as "$PWD/src/main/java/." "$PWD/stubs/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-excluded.txt | while IFS= read -r f; do
  [ -n "$f" ] && rm -f "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build"
