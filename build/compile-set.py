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
cand = set(files)
out = tempfile.mkdtemp()
rnd = 0
while True:
    rnd += 1
    with open(out + "/files", "w") as fh:
        fh.write("\n".join(sorted(cand)))
    p = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "11", 
                        "-cp", cp, "-sourcepath", "build/empty", "-d", out + "/cls", "-Xmaxerrs", "1000000",
                        "-XDshould-stop.ifError=FLOW", "-processorpath", cp, "@" + out + "/files"],
                       capture_output=True, text=True)
    bad = set()
    for line in p.stderr.splitlines():
        mm = re.match(r"^(\S+\.java):\d+: error:", line)
        if mm:
            bad.add(os.path.relpath(mm.group(1)))
    bad &= cand
    print(f"round {rnd}: {len(cand)} files, {len(bad)} with errors", flush=True)
    if not bad:
        if p.returncode != 0:
            sys.exit("javac failed without file errors:\n" + p.stderr[-3000:])
        break
    if any(b.startswith("target/") for b in bad):
        print("errors in generated R:", sorted(b for b in bad if b.startswith("target/"))[:20])
    cand -= bad
alls = set(files) | set(os.path.join(d, f) for r in ("src/main/java", "stubs") for d, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
ex = sorted(set(f.split("/", 3)[3] if f.startswith("src/main/java/") else f.split("/", 1)[1]
                for f in alls if not f.startswith("target/") and f not in cand))
body = "".join(f"\n                        <exclude>{e}</exclude>" for e in ex)
pom = re.sub(r"<!-- EXCLUDES-BEGIN -->.*?<!-- EXCLUDES-END -->",
             "<!-- EXCLUDES-BEGIN -->" + body + "\n                        <!-- EXCLUDES-END -->", open("pom.xml").read(), flags=re.S)
open("pom.xml", "w").write(pom)
print(f"compiling: {len(cand)}; excluded: {len(ex)}")
