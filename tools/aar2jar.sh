#!/usr/bin/env bash
# The AAR step, run before Maven: fetches every AAR of tools/aars.txt, installs each one's classes.jar
# (with its libs/*.jar) into the local Maven repository as the plain jar aar.<group>:<artifact>:<version>,
# and writes the aggregator POM aar.generated:android-libs:1 that names them all.
# The libraries' R classes are made by tools/AarRes.java (aapt) in the Maven build.
set -euo pipefail
cd "$(dirname "$0")/.."
list=${1:-tools/aars.txt}
repo=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
work=$(mkdir -p "${AAR_WORK:-target/aar-work}" && cd "${AAR_WORK:-target/aar-work}" && pwd)
stamp="$repo/aar/generated/android-libs/1/.stamp"
sum=$(sha256sum "$list" "$0" | sha256sum | cut -c1-64)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ]; then echo "aar2jar: up to date"; exit 0; fi
coords=$(grep -v '^\s*#' "$list" | grep -v '^\s*$')
mkdir -p "$work"
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>aar.work</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>'
  for c in $coords; do IFS=: read -r g a v <<<"$c"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > "$work/pom.xml"
mvn -q -B -Dmaven.repo.local="$repo" -f "$work/pom.xml" dependency:resolve -DincludeTypes=aar
deps=""
for c in $coords; do IFS=: read -r g a v <<<"$c"
  aar="$repo/${g//.//}/$a/$v/$a-$v.aar"
  dir="$repo/aar/${g//.//}/$a/$v"; x="$work/x/$g.$a"
  rm -rf "$x"; mkdir -p "$x" "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$x" 2>/dev/null || true
  jar="$dir/$a-$v.jar"
  if [ -f "$x/classes.jar" ]; then cp "$x/classes.jar" "$jar"; else (cd "$x" && jar cf "$jar" -C "$x" . 2>/dev/null) || true; fi
  if ls "$x"/libs/*.jar >/dev/null 2>&1; then   # merge the AAR's own libs into its jar
    mkdir -p "$x/m"; for l in "$x"/libs/*.jar; do (cd "$x/m" && unzip -q -o "$l" -x 'META-INF/*' 2>/dev/null || true); done
    jar uf "$jar" -C "$x/m" .
  fi
  cat > "$dir/$a-$v.pom" <<P
<project><modelVersion>4.0.0</modelVersion><groupId>aar.$g</groupId><artifactId>$a</artifactId><version>$v</version></project>
P
  deps="$deps<dependency><groupId>aar.$g</groupId><artifactId>$a</artifactId><version>$v</version></dependency>"
done
mkdir -p "$(dirname "$stamp")"
cat > "$(dirname "$stamp")/android-libs-1.pom" <<P
<project><modelVersion>4.0.0</modelVersion><groupId>aar.generated</groupId><artifactId>android-libs</artifactId>
<version>1</version><packaging>pom</packaging><dependencies>$deps</dependencies></project>
P
echo "$sum" > "$stamp"
echo "aar2jar: $(echo "$coords" | wc -l) AARs installed"
