#!/usr/bin/env bash
# Builds the native stand-ins of this folder (see standin_config.h) for this machine into DIR (default
# target/native), as lib<name>.so, so that the JVM finds them with -Djava.library.path=DIR.
# Usage: stubs/native/build.sh [DIR]     (needs gcc and a JDK's include/jni.h)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-$here/../../target/native}"
mkdir -p "$out"
java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
for src in "$here"/*.c; do
  name="$(basename "$src" .c)"
  gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" -o "$out/lib$name.so" "$src"
done
echo "native stand-ins in $out: $(cd "$out" && ls lib*.so | tr '\n' ' ')"
