#!/usr/bin/env python3
"""Finds the largest set of source files that compiles (files with errors are dropped until none are left)
and writes it into pom.xml's <excludes>. Run after `mvn compile` has laid out target/ (AAR classes, R).
Usage: build/compile-set.py [--keep]   (--keep: start from the current excludes instead of all files)"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp_file = "target/classpath.txt"
if not os.path.exists(cp_file):
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file], check=True)
cp = open(cp_file).read().strip() + ":target/aar-classes:" + os.path.expanduser("~/.m2/repository/org/projectlombok/lombok/1.18.24/lombok-1.18.24.jar")
roots = ["src/main/java", "stubs", "target/generated-sources/r"]
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith(".java")]
pom = open("pom.xml").read()
m = re.search(r"<!-- EXCLUDES-BEGIN -->(.*?)\s*<!-- EXCLUDES-END -->", pom, re.S)
if "--keep" in sys.argv:
    old = set(re.findall(r"<exclude>(.*?)</exclude>", m.group(1)))
    files = [f for f in files if not (f.startswith("src/main/java/") and f[len("src/main/java/"):] in old)]


def references(paths):
    """Approximate reference graph (imports, same-package and qualified names) of the given source files."""
    fq = {}
    for p in paths:
        r = p.split("/", 3)[3] if p.startswith("src/main/java/") else p.split("/", 1)[1]
        if p.startswith("target/"):
            r = p.split("/", 3)[3]
        fq[p] = r[:-5].replace("/", ".")
    byfq = {v: k for k, v in fq.items()}
    bypkg = {}
    for p, q in fq.items():
        pk, _, sn = q.rpartition(".")
        bypkg.setdefault(pk, {})[sn] = p
    graph = {}
    for p in paths:
        try:
            src = re.sub(r'"(?:\\.|[^"\\\n])*"', '""', open(p, errors="replace").read())
            src = re.sub(r"//[^\n]*|/\*.*?\*/", "", src, flags=re.S)
        except OSError:
            continue
        pk = fq[p].rpartition(".")[0]
        idents = set(re.findall(r"\b([A-Z]\w*)\b", src))
        out = {bypkg[pk][n] for n in idents if n in bypkg.get(pk, {})}
        for name, star in re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?\s*;", src, re.M):
            if star:
                out |= {bypkg[name][n] for n in idents if n in bypkg.get(name, {})}
            else:
                parts = name.split(".")
                for i in range(len(parts), 0, -1):
                    if ".".join(parts[:i]) in byfq:
                        out.add(byfq[".".join(parts[:i])])
                        break
        out |= {byfq[q] for q in re.findall(r"\b((?:[a-z]\w*\.)+[A-Z]\w*)", src) if q in byfq}
        out.discard(p)
        graph[p] = out
    return graph

cand = set(files)
graph = references(files)
rdeps = {}
for p, outs in graph.items():
    for q in outs:
        rdeps.setdefault(q, set()).add(p)
out = tempfile.mkdtemp()
rnd = 0
while True:
    rnd += 1
    cand = {f for f in cand if os.path.exists(f)}
    with open(out + "/files", "w") as fh:
        fh.write("\n".join(sorted(cand)))
    p = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "11", 
                        "-cp", cp, "-sourcepath", "build/empty", "-d", out + "/cls", "-Xmaxerrs", "1000000",
                        "-XDshould-stop.ifError=FLOW", "-processorpath", cp, "@" + out + "/files"],
                       capture_output=True, text=True)
    if os.environ.get("CS_DEBUG"):
        open(f"/tmp/cs-round-{rnd}.err", "w").write(p.stderr)
    bad = set()
    for line in p.stderr.splitlines():
        mm = re.match(r"^(\S+\.java):\d+: error:", line)
        if mm:
            bad.add(os.path.relpath(mm.group(1)))
    bad &= cand
    print(f"round {rnd}: {len(cand)} files, {len(bad)} with errors", flush=True)
    if "-v" in sys.argv:
        print("  " + "\n  ".join(sorted(bad)[:40]))
    if not bad and "file not found" in p.stderr:
        continue
    if not bad:
        if p.returncode != 0:
            sys.exit("javac failed without file errors:\n" + p.stderr[-3000:])
        break
    if any(b.startswith("target/") for b in bad):
        print("errors in generated R:", sorted(b for b in bad if b.startswith("target/"))[:20])
    # drop the files with errors and everything that refers to them
    stack = list(bad)
    while stack:
        f = stack.pop()
        if f in cand:
            cand.discard(f)
            stack.extend(rdeps.get(f, ()))
alls = set(files) | set(os.path.join(d, f) for r in ("src/main/java", "stubs") for d, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
ex = sorted(set(f.split("/", 3)[3] if f.startswith("src/main/java/") else f.split("/", 1)[1]
                for f in alls if not f.startswith("target/") and f not in cand))
body = "".join(f"\n                        <exclude>{e}</exclude>" for e in ex)
pom = re.sub(r"<!-- EXCLUDES-BEGIN -->.*?<!-- EXCLUDES-END -->",
             "<!-- EXCLUDES-BEGIN -->" + body + "\n                        <!-- EXCLUDES-END -->", open("pom.xml").read(), flags=re.S)
open("pom.xml", "w").write(pom)
print(f"compiling: {len(cand)}; excluded: {len(ex)}")
