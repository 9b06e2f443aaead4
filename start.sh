#!/bin/sh
# The app's start (README "Start"): the stand-in server with stubs/seed.json, then the app under
# Robolectric from its manifest (start/StartApp); screens are logged and saved as target/start-*.png.
cd "$(dirname "$0")" && exec mvn -q test -Dtest=StartApp "$@"
