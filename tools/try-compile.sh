#!/usr/bin/env bash
# Tries to compile a wider set of source files than the build's list and prints the errors by file, without failing.
# Usage: tools/try-compile.sh LIST [OUT]
#   LIST: a file of source paths, one a line, relative to src/main/java or starting with src/main/java/
#         (e.g. build/sources.txt plus the files to try)
#   OUT:  where the errors go (default target/try/errors.txt); the raw Maven log is beside it
# Kotlin is compiled first; Java errors show only once the Kotlin files of the set compile. The stand-ins of stubs/
# are always compiled too. TRY_HEAP sets Maven's heap (at least 7g; the whole tree needs about 10g).
set -uo pipefail
cd "$(dirname "$0")/.."
list=$1; out=${2:-target/try/errors.txt}
mkdir -p "$(dirname "$out")"
norm="$(dirname "$out")/sources.txt"
sed -e 's#^src/main/java/##' -e '/^\s*#/d' -e '/^\s*$/d' "$list" | sort -u > "$norm"
log="${out%.txt}.log"
# At most three compilers run at once on this machine (24 GiB), each in its own JVM (a shared Kotlin daemon thrashes
# when several large compiles share its heap): wait for a free slot
exec 9>/dev/null
while :; do
  for i in 1 2 3; do
    exec 9>"/tmp/try-compile.slot.$i"
    if flock -n 9; then break 2; fi
  done
  sleep 10
done
# classes of an earlier, wider try would hide what this set lacks: start from the AARs' classes alone
rm -rf target/classes
heap=${TRY_HEAP:-7g}; [ "${heap%g}" -lt 7 ] 2>/dev/null && heap=7g
MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx$heap" mvn -B -o compile -Dkotlin.compiler.daemon=false -Dsources.list="$PWD/$norm" > "$log" 2>&1
python3 - "$log" "$out" <<'PY'
import re, sys, collections
log, out = sys.argv[1], sys.argv[2]
errs = collections.defaultdict(list); last = None
for line in open(log, errors='replace'):
    line = line.rstrip('\n')
    s = re.match(r'\s+(symbol|location):\s+(.*)', line)  # javac names the missing symbol on the next lines
    if s and last: errs[last][-1] += f' [{s.group(1)} {s.group(2)}]'; continue
    m = (re.match(r'\[ERROR\] (?:e: )?(?:file://)?\S*?/target/src/(\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]? (.*)', line)
         or re.match(r'e: (?:file://)?\S*?/target/src/(\S+?\.(?:kt|java)):(\d+):(\d+) (.*)', line))
    if m: errs[m.group(1)].append(f'{m.group(2)}:{m.group(3)} {m.group(4)}'); last = m.group(1)
    elif not s: last = None
with open(out, 'w') as f:
    for k in sorted(errs):
        f.write(k + '\n' + ''.join(f'    {e}\n' for e in errs[k]))
n = sum(len(v) for v in errs.values())
print(f'{len(errs)} files with {n} errors -> {out}' if errs else
      ('no errors' if 'BUILD SUCCESS' in open(log, errors='replace').read() else f'build failed without file errors: see {log}'))
PY
