#!/usr/bin/env bash
# Resolves the Android libraries for the build (see README "Build").
# 1. Copies the dependency closure of build/deps-pom.xml into target/deps.
#    Where a library's pom names an AAR as a plain jar, the AAR's classes.jar is
#    placed in the local repository as that jar, and resolution is tried again.
# 2. Unpacks every AAR (classes, res/, manifest) into target/aars for aapt.
# 3. Merges all classes into one jar, installed as dev.pribevia:v2box-android-libs:1.0.
# 4. Does the same missing-jar repair for the main pom's test class path (androidx.test).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
MVN="mvn -B -q"
T=$ROOT/target
mkdir -p "$T"

# Places the classes.jar of each AAR named in $1 (lines g:a:v) as g:a:v.jar.
place_jars() {
  local list=$1 tmp=$T/aar-fetch
  rm -rf "$tmp"; mkdir -p "$tmp"
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < "$list"
    echo '</dependencies></project>'
  } > "$tmp/pom.xml"
  $MVN -f "$tmp/pom.xml" dependency:copy-dependencies -DoutputDirectory="$tmp/aars" -Dmdep.useRepositoryLayout=true
  while IFS=: read -r g a v; do
    local dir=$REPO/${g//.//}/$a/$v src=$tmp/aars/${g//.//}/$a/$v/$a-$v.aar
    mkdir -p "$dir"
    rm -f "$dir/$a-$v.jar.lastUpdated"
    if unzip -l "$src" classes.jar >/dev/null 2>&1; then
      unzip -p "$src" classes.jar > "$dir/$a-$v.jar"
    else # an AAR with no classes
      (cd "$tmp" && rm -rf empty && mkdir -p empty/META-INF && jar cf "$dir/$a-$v.jar" -C empty .)
    fi
    grep -qs "^$a-$v.jar>=" "$dir/_remote.repositories" || echo "$a-$v.jar>=" >> "$dir/_remote.repositories"
  done < "$list"
}

# Runs "$@" until no jar is missing that an AAR can stand for.
resolve_with_repair() {
  local log=$T/resolve.log
  for _ in 1 2 3 4 5 6; do
    if "$@" > "$log" 2>&1; then return 0; fi
    grep -E 'could not be resolved|Could not find artifact|was not found' "$log" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' |
      grep -E '^[^ :]+:[^ :]+:jar:[^ :]+$' | awk -F: '{print $1":"$2":"$4}' | grep -v '^dev\.pribevia:' | sort -u > "$T/missing.txt"
    [ -s "$T/missing.txt" ] || { cat "$log"; return 1; }
    place_jars "$T/missing.txt"
  done
  cat "$log"; return 1
}

rm -rf "$T/deps"
resolve_with_repair mvn -B -f build/deps-pom.xml dependency:copy-dependencies -DoutputDirectory="$T/deps"

# Unpack AARs and merge all classes.
rm -rf "$T/aars" "$T/merged"; mkdir -p "$T/aars" "$T/merged"
for f in "$T"/deps/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aars/$n"
  unzip -q -o "$f" -d "$T/aars/$n"
done
for j in "$T"/deps/*.jar "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -q -n "$j" -d "$T/merged" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
done
(cd "$T/merged" && jar cf "$T/v2box-android-libs.jar" .) && rm -rf "$T/merged"
$MVN install:install-file -Dfile="$T/v2box-android-libs.jar" -DgroupId=dev.pribevia -DartifactId=v2box-android-libs -Dversion=1.0 -Dpackaging=jar

# The main pom's own closure (Robolectric names androidx.test AARs as jars).
resolve_with_repair mvn -B -f pom.xml dependency:resolve dependency:resolve-plugins
echo "fetch-deps: $(ls "$T"/deps | wc -l) artifacts, $(ls "$T"/aars | wc -l) AARs"
