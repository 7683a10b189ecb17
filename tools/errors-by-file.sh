#!/usr/bin/env bash
# Compiles every file of src/main/java (with stubs/ and R), not only the admitted part, and prints
# the compiler errors grouped per file, files with the most errors first. Kotlin is compiled first;
# when it fails, javac is run alone as well, so that the Java errors are listed too (Java code that
# uses Kotlin classes then sees those of the last admitted build).
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B -Pall -DskipTests compile > target/all-kotlin.log 2>&1
if grep -q 'kotlin-maven-plugin.*compile.*failed\|\.kt:\[' target/all-kotlin.log; then
    mvn -B -Pall,java-only -DskipTests compile > target/all-java.log 2>&1
else
    : > target/all-java.log
fi
python3 - target/all-kotlin.log target/all-java.log <<'PY'
import re, sys, collections
errors = collections.OrderedDict()
pattern = re.compile(r'^\[ERROR\] (/\S+\.(?:kt|java)):\[(\d+),(\d+)\] (.*)$')
root = None
for log in sys.argv[1:]:
    for line in open(log, errors='replace'):
        m = pattern.match(line.rstrip())
        if m:
            path = re.sub(r'^.*?/(src/main/java|stubs|target/generated-sources/r)/', r'\1/', m.group(1))
            errors.setdefault(path, set()).add(f"  {m.group(2)}:{m.group(3)} {m.group(4)}")
for path, lines in sorted(errors.items(), key=lambda kv: -len(kv[1])):
    print(f"{path}: {len(lines)} error(s)")
    print("\n".join(sorted(lines, key=lambda l: int(l.split(':')[0]))))
print(f"{sum(len(v) for v in errors.values())} error(s) in {len(errors)} file(s)")
PY
