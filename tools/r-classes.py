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

# Android attributes newer than aapt2's framework (android:lStar, API 31) were taken out of the AARs' styleables
# before linking; the libraries still read them (androidx.core's ColorStateListItem_android_lStar), so each goes
# back into its styleable with the id that the AAR's R.txt gives, in sorted place, as a newer framework would link it.
for d in aar_dirs:
    rtxt = os.path.join(d, 'R.txt')
    if not os.path.exists(rtxt): continue
    arrays, children = {}, {}
    for line in open(rtxt):
        m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line.strip())
        if m: arrays[m.group(1)] = [int(x, 16) for x in m.group(2).replace(' ', '').split(',') if x]
        m = re.match(r'int styleable (\w+) (\d+)', line.strip())
        if m: children[m.group(1)] = int(m.group(2))
    for name, idx in children.items():
        parent = next((p for p in arrays if name.startswith(p + '_android_')), None)
        if parent is None or ('styleable', name) in table or ('styleable', parent) not in table: continue
        attr = arrays[parent][idx]
        ids = [int(x, 16) for x in table[('styleable', parent)][1].strip('{} ').replace(' ', '').split(',') if x]
        if attr in ids: continue
        pos = sum(1 for x in ids if x < attr)
        ids.insert(pos, attr)
        table[('styleable', parent)] = ('int[]', '{ ' + ', '.join(hex(x) for x in ids) + ' }')
        for sibling in (c for c in children if c.startswith(parent + '_')):
            jt, v = table.get(('styleable', sibling), (None, None))
            if jt == 'int' and int(v) >= pos:
                table[('styleable', sibling)] = (jt, str(int(v) + 1))
        table[('styleable', name)] = ('int', str(pos))
        order.insert(order.index(('styleable', parent)) + 1, ('styleable', name))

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
