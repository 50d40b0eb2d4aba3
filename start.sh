#!/bin/sh
# Starts the app in its host, Robolectric, beside the sites stand-in (stubs/). The user's touches
# come as lines on standard input; see README.md. Builds first when a source is newer than the build.
cd "$(dirname "$0")" || exit 1
if [ ! -f target/classpath.txt ] || [ -n "$(find pom.xml src start stubs -newer target/classpath.txt | head -n 1)" ]; then
  mvn -B -q process-test-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2 || exit 1
fi
exec java -Dfile.encoding=UTF-8 -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" com.melvirex.Start
