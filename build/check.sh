#!/bin/bash
# Compiles the whole tree (all of src/main/java, stubs/, generated R) into a private folder and prints the
# errors of the files under the given path prefixes (default: all), with a count per file.
# Needs target/ laid out once by `mvn compile` (AAR classes, R, target/classpath.txt).
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' \
    | grep -v -E '/R\$[a-z]+\.java$|LayoutBinderMapper\.[0-9]+\.java$' > $tmp/files
cp="$(cat target/classpath.txt):target/aar-classes"
javac -nowarn -encoding UTF-8 --release 11 -cp "$cp" -processorpath "$cp" -sourcepath build/empty -d $tmp/cls \
    -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW @$tmp/files > $tmp/err 2>&1
python3 - "$tmp/err" "$@" <<'PY'
import sys, re, collections
lines = open(sys.argv[1], errors="replace").read().splitlines()
pre = sys.argv[2:]
cnt = collections.Counter(); out = []
i = 0
while i < len(lines):
    m = re.match(r"^(\S+\.java):\d+: error:", lines[i])
    if m:
        f = m.group(1)
        j = i + 1
        while j < len(lines) and not re.match(r"^\S+\.java:\d+: (error|warning):", lines[j]) and not re.match(r"^\d+ errors?$", lines[j]):
            j += 1
        if not pre or any(f.startswith(p) for p in pre):
            cnt[f] += 1; out.append("\n".join(lines[i:j]))
        i = j
    else:
        i += 1
print("\n".join(out))
print("---- errors per file ----")
for f, n in sorted(cnt.items()):
    print(n, f)
print("TOTAL", sum(cnt.values()), "errors in", len(cnt), "files")
PY
rm -rf $tmp
