#!/usr/bin/env bash
# The run command: the stand-in API server, then the app under Robolectric from its launcher, played
# by user steps from STEPS_FILE (or stdin when none or "-"). See AppRun.java for the steps and
# tools/run-app.example.txt for an example. Options go to the JVM: RUN_APP_OPTS="-Dapprun.log=true".
set -euo pipefail
cd "$(dirname "$0")/.."
STEPS=${1:--}
[ "$STEPS" = - ] || STEPS=$(realpath "$STEPS")
CP_FILE=build/android/test-classpath.txt
MVN=${MVN:-mvn}
# build when test classes are missing or older than a source, resource or the pom
if [ ! -f target/test-classes/com/mivenia/android/run/AppRun.class ] || \
   [ -n "$(find src stubs pom.xml build-excluded.txt -newer target/test-classes/com/mivenia/android/run/AppRun.class -type f -print -quit)" ]; then
  echo "run: building (mvn test-compile)" >&2
  $MVN -B -q -o -Dstyle.color=never test-compile >&2
fi
if [ ! -s "$CP_FILE" ] || [ pom.xml -nt "$CP_FILE" ] || [ android-deps.txt -nt "$CP_FILE" ]; then
  $MVN -B -q -o -Dstyle.color=never dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$CP_FILE" >&2
fi
# the device clock agent (AppRun's `later` step moves java.util.Date and Calendar): a jar that only names it
AGENT=build/android/device-clock.jar
if [ ! -f "$AGENT" ]; then
  printf 'Premain-Class: com.mivenia.android.run.DeviceClock\nCan-Retransform-Classes: true\n' > build/android/device-clock.mf
  jar --create --file "$AGENT" --manifest build/android/device-clock.mf
fi
exec java -Xmx4g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -javaagent:"$AGENT" \
  ${RUN_APP_OPTS:-} -cp "target/test-classes:target/classes:$(cat "$CP_FILE")" \
  com.mivenia.android.run.AppRun "$STEPS"
