#!/usr/bin/env bash
# The start: builds, then launches the app under Robolectric with the game server stand-in and
# plays the Unity game's side from standard input, one call a line (GameExample; the README lists
# the calls). Maven gets no input, so that every line reaches the game, and its output goes to
# standard error, so that the game's output starts with the app's first line.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.ixnevio.gamecenter.GameExample
