#!/usr/bin/env python3
"""Flatten an Android dependency tree (POMs that omit <type>aar</type>) into one list.
Conflict rule: highest requested version wins (like Gradle), raised to the lowest
version the registry serves; PINS override. Prints <dependency> XML for the pom."""
import os, re, subprocess, sys, json, tempfile
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
M2 = os.path.expanduser('~/.m2/repository')
TOP = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]  # g:a v
PINS = {}
for g_a, v in TOP:
    if v.startswith('='): PINS[g_a] = v[1:]
SKIP = re.compile(r'^(.*:\*|org\.jetbrains\.kotlinx:kotlinx-coroutines-core|org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains\.kotlin:kotlin-(android-extensions-runtime|parcelize-runtime))$')
def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        out.append((0, int(p), '') if p.isdigit() else (-1, 0, p))
    return out
def pomfile(g,a,v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def metafile(g,a): return f"{M2}/{g.replace('.','/')}/{a}/maven-metadata-central.xml"
def fetch_meta(gas):
    gas = [ga for ga in gas if not os.path.exists(metafile(*ga.split(':')))]
    if not gas: return
    d = tempfile.mkdtemp()
    deps = ''.join(f"<dependency><groupId>{ga.split(':')[0]}</groupId><artifactId>{ga.split(':')[1]}</artifactId><version>[0,999)</version><type>pom</type></dependency>" for ga in gas)
    open(d+'/pom.xml','w').write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>y</artifactId><version>1</version><dependencies>{deps}</dependencies></project>")
    subprocess.run(['mvn','-q','-f',d+'/pom.xml','dependency:resolve','-DexcludeTransitive=true'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
def served(ga):
    f = metafile(*ga.split(':'))
    if not os.path.exists(f): return []
    return [v for v in re.findall(r'<version>([^<]+)</version>', open(f).read())]
def fetch_pom(gav):
    g,a,v = gav
    if not os.path.exists(pomfile(g,a,v)):
        subprocess.run(['mvn','-q','dependency:get',f'-Dartifact={g}:{a}:{v}:pom','-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
def parse(g,a,v):
    t = open(pomfile(g,a,v)).read()
    t = re.sub(r'\s(xmlns(:\w+)?|xsi:\w+)="[^"]*"', '', t)
    r = ET.fromstring(t)
    pk = r.findtext('packaging') or 'jar'
    deps = []
    for d in r.findall('./dependencies/dependency'):
        sc = d.findtext('scope') or 'compile'
        if sc not in ('compile','runtime') or (d.findtext('optional') or '') == 'true': continue
        dv = (d.findtext('version') or '').strip('[]')
        deps.append((d.findtext('groupId'), d.findtext('artifactId'), dv))
    return pk, deps
req = {}     # ga -> set of requested versions
for g_a, v in TOP: req.setdefault(g_a, set()).add(v.lstrip('='))
done = {}    # ga -> chosen version processed
info = {}
while True:
    todo = [ga for ga in req if not SKIP.match(ga)]
    fetch_meta(todo)
    chosen = {}
    for ga in todo:
        if ga in PINS: chosen[ga] = PINS[ga]; continue
        gp = PINS.get(ga.split(':')[0] + ':*')
        if gp and gp in served(ga): chosen[ga] = gp; continue
        want = max(req[ga], key=vkey)
        sv = sorted(served(ga), key=vkey)
        ok = [x for x in sv if vkey(x) >= vkey(want) and not re.search(r'alpha|beta|rc|-dev', x, re.I)]
        chosen[ga] = want if want in sv else (ok[0] if ok else want + '?NOT-SERVED')
    new = [(ga, v) for ga, v in chosen.items() if done.get(ga) != v and '?' not in v]
    if not new: break
    with ThreadPoolExecutor(4) as ex: list(ex.map(fetch_pom, [tuple(ga.split(':')) + (v,) for ga, v in new]))
    for ga, v in new:
        done[ga] = v
        try: pk, deps = parse(*ga.split(':'), v)
        except Exception as e: info[ga] = (v, 'POM-ERROR '+str(e)); continue
        info[ga] = (v, pk)
        for dg, da, dv in deps:
            req.setdefault(f'{dg}:{da}', set()).add(dv)
for ga in sorted(chosen):
    v = chosen[ga]; pk = info.get(ga, (v, '?'))[1]
    asked = ','.join(sorted(req[ga], key=vkey))
    print(f'{ga}\t{v}\t{pk}\tasked:{asked}')
