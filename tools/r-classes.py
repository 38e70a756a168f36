#!/usr/bin/env python3
"""Writes the R classes from aapt2's symbol table (R.txt): the app's R packages get every symbol, as AGP gives an
app; each AAR package gets only the symbols that its own R.txt lists, with the app's final ids (AGP's rule), so that
the library R classes stay small.
Usage: r-classes.py <full R.txt> <out dir> <app packages, ':'-joined> <aar dir>...
"""
import os, re, sys

full_txt, out, app_pkgs, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3].split(':'), sys.argv[4:]
table = {}   # (type, name) -> (java type, value)
order = []
for line in open(full_txt):
    m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
    if m:
        key = (m.group(2), m.group(3))
        table[key] = (m.group(1), m.group(4)); order.append(key)

def write(pkg, keys, final):
    by_type = {}
    for k in keys:
        by_type.setdefault(k[0], []).append(k)
    mod = 'public static final' if final else 'public static'
    lines = [f'package {pkg};', '', 'public final class R {']
    for t in sorted(by_type):
        lines.append(f'  public static final class {t} {{')
        for _, name in by_type[t]:
            jt, v = table[(t, name)]
            lines.append(f'    {mod} {jt} {name} = {"new int[]" + v if jt == "int[]" else v};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')

for pkg in app_pkgs:
    write(pkg, order, True)
done = set(app_pkgs)
for d in aar_dirs:
    manifest = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(manifest): continue
    m = re.search(r'package="([^"]+)"', open(manifest).read())
    if not m or m.group(1) in done: continue
    done.add(m.group(1))
    keys = []
    rtxt = os.path.join(d, 'R.txt')
    if os.path.exists(rtxt):
        for line in open(rtxt):
            mm = re.match(r'(int\[\]|int) (\w+) (\w+) ', line.strip() + ' ')
            if mm and (mm.group(2), mm.group(3)) in table: keys.append((mm.group(2), mm.group(3)))
    write(m.group(1), keys, False)
