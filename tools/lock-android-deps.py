#!/usr/bin/env python3
"""Expand android-deps.txt into an explicit, flat dependency list in pom.xml (between LOCK-BEGIN/LOCK-END).

Why: androidx/KMP poms are written for Gradle. Their transitive deps often say type jar for what is an AAR,
use exact ranges like [1.7.6] that Maven cannot resolve (Central's metadata for androidx is partial), and
jar/aar declarations of the same module conflict with each other. So we let Maven *collect* the graph
(maven-dependency-plugin 3.8.1 tree = collection only, no artifact download), take the highest version of each
groupId:artifactId (Gradle's rule), read each pom's <packaging> to get the real type, and write every module
as a direct dependency with <exclusions>*</exclusions>. Kotlin stdlib / kotlinx are left to the hand-written pom.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
SKIP_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'org.jetbrains:annotations', 'junit:junit', 'org.hamcrest')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [(int(x), '') if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]

direct = []
for line in open(os.path.join(ROOT, 'android-deps.txt')):
    line = line.split('#')[0].strip()
    if not line: continue
    parts = line.split()
    g, a, v = parts[0].split(':')
    direct.append((g, a, v, 'test' if len(parts) > 1 and parts[1] == 'test' else 'compile'))

chosen = {}   # (g,a) -> version
scope = {}    # (g,a) -> compile|test
for g, a, v, s in direct:
    chosen[(g, a)] = v
    scope[(g, a)] = s

missing = set(); seen = {}
def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

work = os.path.join(ROOT, 'target', 'lock'); os.makedirs(work, exist_ok=True)
def run_tree():
    mgmt = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>'
                   for (g, a), v in chosen.items() for t in ('jar', 'aar', 'pom'))
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><scope>{s}</scope></dependency>'
                   for g, a, v, s in direct)
    open(os.path.join(work, 'pom.xml'), 'w').write(
        f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>lock</groupId>'
        f'<artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(work, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose=true',
                        '-DoutputFile=' + os.path.join(work, 'tree.txt')], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

for it in range(30):
    rc, out = run_tree()
    changed = False
    for g, a, t, v in re.findall(r'No versions available for ([\w.\-]+):([\w.\-]+):(\w+):\[([^\],]+)\]', out):
        if (g, a) not in chosen or vkey(v) > vkey(chosen[(g, a)]):
            chosen[(g, a)] = v; changed = True
    for conf in re.findall(r'Could not resolve version conflict among \[(.*?)\] ->', out):
        toks = re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):\[?([\w.\-]+)', conf.split(', ')[0].split(' -> ')[-1])
        g, a = toks[0][0], toks[0][1]
        for g2, a2, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):\[?([\w.\-]+)', conf):
            if (g2, a2) == (g, a) and ((g, a) not in chosen or vkey(v) > vkey(chosen[(g, a)])):
                chosen[(g, a)] = v; changed = True
    if rc != 0 and not changed:
        sys.exit('maven failed:\n' + out[-4000:])
    if rc == 0:
        tree = open(os.path.join(work, 'tree.txt')).read()
        # g:a:type:version:scope, plus "version managed from X" / "omitted for conflict with X"
        for line in tree.splitlines()[1:]:
            m = re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)', line)
            if not m: continue
            g, a, t, v, s = m.groups()
            if g.startswith(SKIP_GROUPS) or f'{g}:{a}'.startswith(SKIP_GROUPS): continue
            vs = [v] + re.findall(r'(?:managed from|conflict with) ([\w.\-]+)', line)
            for x in vs:
                seen.setdefault((g, a), set()).add(x)
                if ((g, a) not in chosen or vkey(x) > vkey(chosen[(g, a)])) and (g, a, x) not in missing:
                    chosen[(g, a)] = x; changed = True
            new_s = 'compile' if s in ('compile', 'runtime', 'provided', 'system') else 'test'
            if scope.get((g, a)) != 'compile' and scope.get((g, a)) != new_s:
                scope[(g, a)] = new_s; changed = True
    # Gradle metadata aligns the modules of one androidx group (constraints); do the same for equal major.minor
    best = {}
    for (g, a), v in chosen.items():
        if g.startswith('androidx.'):
            mm = (g, tuple(v.split('.')[:2]))
            if mm not in best or vkey(v) > vkey(best[mm]): best[mm] = v
    for (g, a), v in list(chosen.items()):
        if g.startswith('androidx.'):
            b = best[(g, tuple(v.split('.')[:2]))]
            if b != v and (g, a, b) not in missing:
                chosen[(g, a)] = b; changed = True
    for (g, a), v in list(chosen.items()):   # a version that is not served: fall back to the highest served one seen
        if rc == 0 and not os.path.exists(pom_path(g, a, v)):
            missing.add((g, a, v))
            ok = [x for x in seen.get((g, a), ()) if os.path.exists(pom_path(g, a, x))]
            if ok:
                chosen[(g, a)] = max(ok, key=vkey); changed = True
    print(f'iteration {it}: {len(chosen)} modules', file=sys.stderr)
    if not changed: break

entries = []
for (g, a), v in sorted(chosen.items()):
    pom = os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
    packaging = 'jar'
    if os.path.exists(pom):
        packaging = ET.parse(pom).getroot().findtext(NS + 'packaging') or 'jar'
    else:
        print(f'warning: no pom for {g}:{a}:{v}, left out', file=sys.stderr); continue
    if packaging == 'pom': continue
    t = 'aar' if packaging == 'aar' else 'jar'
    s = scope.get((g, a), 'compile')
    entries.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{t}</type><scope>{s}</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')
p = open(os.path.join(ROOT, 'pom.xml')).read()
p = re.sub(r'(<!-- LOCK-BEGIN[^\n]*\n).*?(\s*<!-- LOCK-END)', lambda m: m.group(1) + ''.join(entries).rstrip('\n') + m.group(2), p, flags=re.S)
open(os.path.join(ROOT, 'pom.xml'), 'w').write(p)
print(f'wrote {len(entries)} locked dependencies', file=sys.stderr)
