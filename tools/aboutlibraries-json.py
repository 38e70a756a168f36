#!/usr/bin/env python3
"""Write src/main/res/raw/aboutlibraries.json (the open-source licences screen's data, read by app.di7.DefinitionProvider)
from the app's direct libraries in android-deps.txt: each library's name and licences as its pom (or a parent's) in
~/.m2 declares them, the licences keyed by their SPDX id where the pom names a known one (else by the pom's name), the
Apache License 2.0's text from Debian's /usr/share/common-licenses. Test libraries and the MQTT broker stand-in's
(Artemis) are left out. Usage: python3 tools/aboutlibraries-json.py (from the project root; re-run after editing
android-deps.txt)."""
import json, os, xml.etree.ElementTree as ET

M = os.path.expanduser('~/.m2/repository')
SPDX = {'Apache': ('Apache-2.0', 'Apache License 2.0', 'https://www.apache.org/licenses/LICENSE-2.0'),
        'BSD 3': ('BSD-3-Clause', 'BSD 3-Clause "New" or "Revised" License', 'https://opensource.org/licenses/BSD-3-Clause'),
        'BSD-2': ('BSD-2-Clause', 'BSD 2-Clause "Simplified" License', 'https://opensource.org/licenses/BSD-2-Clause'),
        'MIT': ('MIT', 'MIT License', 'https://opensource.org/licenses/MIT'),
        'Eclipse Public License - Version 2.0': ('EPL-2.0', 'Eclipse Public License 2.0', 'https://www.eclipse.org/legal/epl-2.0')}


def pom(g, a, v, depth=0):
    """The pom's name and licences (name, url), the licences from its parents when it declares none."""
    p = f"{M}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p):
        return None, []
    root = ET.parse(p).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}', 1)[-1]
    licences = [(l.findtext('name'), l.findtext('url')) for l in root.findall('licenses/license')]
    parent = root.find('parent')
    if not licences and parent is not None and depth < 4:
        licences = pom(parent.findtext('groupId'), parent.findtext('artifactId'), parent.findtext('version'), depth + 1)[1]
    return root.findtext('name'), licences


libraries, licences = [], {}
for line in open('android-deps.txt'):
    line = line.split('#')[0].strip()
    if not line or line.endswith(' test'):
        continue
    g, a, v = line.split()[0].split(':')
    if g == 'org.apache.artemis':
        continue
    name, declared = pom(g, a, v)
    keys = []
    for licence_name, url in declared:
        spdx = next((s for p, s in SPDX.items() if p in licence_name), None)
        key, licence_name, url = spdx or (licence_name, licence_name, url)
        entry = {'name': licence_name, 'url': url}
        if spdx:
            entry['spdxId'] = key
        if key == 'Apache-2.0':
            entry['content'] = open('/usr/share/common-licenses/Apache-2.0').read()
        licences[key] = entry
        keys.append(key)
    libraries.append({'uniqueId': f'{g}:{a}', 'artifactVersion': v, 'name': name or a, 'licenses': keys})
json.dump({'metadata': {}, 'libraries': libraries, 'licenses': licences},
          open('src/main/res/raw/aboutlibraries.json', 'w'), indent=2)
