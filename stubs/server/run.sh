#!/usr/bin/env bash
# Stand-in for the app's API server (not the real server): compiles and starts it on 127.0.0.1.
# Usage: stubs/server/run.sh [PORT] [DATA_FILE]   (PORT 0 = a free port; the bound port is printed)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
port="${1:-8089}"
data="${2:-$here/data.json}"
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
if [ ! -f "$gson" ]; then
  mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 >&2
fi
out="$root/build/stub-server"
mkdir -p "$out"
javac -d "$out" -cp "$gson" "$here"/java/stubs/server/*.java
exec java -cp "$out:$gson" stubs.server.StubServer --port "$port" --data "$data"
