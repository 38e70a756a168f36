#!/usr/bin/env bash
# Starts the program as a phone would: MainApplication and MainActivity launched under Robolectric, with the
# stand-ins of stubs/ running; writes target/start/screen.png and prints the texts on screen.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! grep -qx 'cz/beldavik/prinenix/app/main/system/MainActivity.kt' build/sources.txt; then
  echo "The program is not yet in the build: MainApplication and MainActivity do not compile yet"
  echo "(build/sources.txt lists $(grep -c . build/sources.txt) of the source files)."
  exit 1
fi
mvn -B -q verify -Dtest=ProgramStartTest -Dsurefire.failIfNoSpecifiedTests=false -Dprogram.start=true
