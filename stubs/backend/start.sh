#!/bin/sh
# Starts the backend stand-in (stubs/backend/src/stubs/backend/Backend.kt) on 127.0.0.1:${1:-8080}.
# Point the app at it with -Dbackend.url=http://127.0.0.1:${1:-8080}/
set -e
cd "$(dirname "$0")/../.."
mvn -q test-compile
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/backend.classpath
exec java -cp "target/test-classes:$(cat target/backend.classpath)" stubs.backend.BackendKt "${1:-8080}"
